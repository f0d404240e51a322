// Stand-in for the content server's result callback (stark.common), written for this project.
package stark.common.base;

import androidx.annotation.Nullable;

public interface RequestCallback {

    void onResult(boolean success, String errMsg, @Nullable Object data);
}

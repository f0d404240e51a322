/*
 * Holds typed references to a dialog's back and confirm text views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogGoOnStyleBinding extends ViewDataBinding {

    @NonNull
    public final TextView backImage;
    @NonNull
    public final TextView confirmImage;

    /**
     * The subclass passes tvBack first and tvConfirm second; swapping them would silently cross
     * the two fields.
     */
    public DialogGoOnStyleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView tvBack, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = tvBack;
        this.confirmImage = tvConfirm;
    }
}

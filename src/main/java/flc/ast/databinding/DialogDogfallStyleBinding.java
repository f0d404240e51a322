/*
 * Holds typed references to two text views of a dialog layout so callers can reach them without
 * findViewById.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDogfallStyleBinding extends ViewDataBinding {

    @NonNull
    public final TextView exitImage;
    @NonNull
    public final TextView goOnImage;

    /**
     * Views arrive already found by the subclass; the field count goes straight to
     * ViewDataBinding.
     */
    public DialogDogfallStyleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView tvExit, TextView tvGoOn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exitImage = tvExit;
        this.goOnImage = tvGoOn;
    }
}

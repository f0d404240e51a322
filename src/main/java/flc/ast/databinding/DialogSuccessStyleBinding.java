/*
 * Holds typed references to a dialog's cancel and confirm text views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSuccessStyleBinding extends ViewDataBinding {

    @NonNull
    public final TextView ivCancel;
    @NonNull
    public final TextView ivConfirm;

    /**
     * Takes cancel before confirm; the subclass supplies them from slots 2 and 1, reversing the
     * id-map order.
     */
    public DialogSuccessStyleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView ivCancel, TextView ivConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCancel = ivCancel;
        this.ivConfirm = ivConfirm;
    }
}

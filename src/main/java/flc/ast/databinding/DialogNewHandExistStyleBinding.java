/*
 * Exposes a dialog's back and confirm text views as typed, non-null fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogNewHandExistStyleBinding extends ViewDataBinding {

    @NonNull
    public final TextView backImage;
    @NonNull
    public final TextView confirmImage;

    /**
     * Views come in already found by the subclass, in back-then-confirm order; the count is
     * forwarded to ViewDataBinding.
     */
    public DialogNewHandExistStyleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView tvBack, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = tvBack;
        this.confirmImage = tvConfirm;
    }
}

/*
 * Binding holder for a two-button dialog: the constructor stores tvCancel in cancelImage and
 * tvConfirm in confirmImage, in that parameter order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBackStyleBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelImage;
    @NonNull
    public final TextView confirmImage;

    public DialogBackStyleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView tvCancel, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelImage = tvCancel;
        this.confirmImage = tvConfirm;
    }
}

/*
 * Binding holder for an ad dialog's two text views: the constructor stores tvAd in adImage and
 * tvCancel in cancelImage, in that parameter order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAdStyleBinding extends ViewDataBinding {

    @NonNull
    public final TextView adImage;
    @NonNull
    public final TextView cancelImage;

    public DialogAdStyleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView tvAd, TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adImage = tvAd;
        this.cancelImage = tvCancel;
    }
}

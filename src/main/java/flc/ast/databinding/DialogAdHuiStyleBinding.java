/*
 * Holds typed references to the two views of the DialogAdHui layout, an image and a close button,
 * assigned once through the constructor by ivAd and ivClose.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAdHuiStyleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView adImage;

    @NonNull
    public final ImageView closeButton;

    public DialogAdHuiStyleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView ivAd, ImageView ivClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adImage = ivAd;
        this.closeButton = ivClose;
    }
}

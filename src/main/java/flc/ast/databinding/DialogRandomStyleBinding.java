/*
 * Holds typed references to a dialog's root FrameLayout and its background image view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRandomStyleBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView backgroundImage;

    /**
     * container receives the root from slot 0 and backgroundImage the view mapped from ivBg, slot
     * 1.
     */
    public DialogRandomStyleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout container, ImageView ivBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.backgroundImage = ivBg;
    }
}

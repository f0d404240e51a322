/*
 * Gives a dialog layout's root LinearLayout a typed field, container; no other view is tracked.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogNewHandStyleBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    /**
     * Container is the root view, taken from slot 0.
     */
    public DialogNewHandStyleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}

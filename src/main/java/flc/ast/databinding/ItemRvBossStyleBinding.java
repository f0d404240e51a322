/*
 * Holds typed references to an item layout's image view and name text view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvBossStyleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivThumb;
    @NonNull
    public final TextView tvName;

    /**
     * ivThumb and tvName come from slots 1 and 2 of the subclass's bindings array.
     */
    public ItemRvBossStyleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView ivThumb, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivThumb = ivThumb;
        this.tvName = tvName;
    }
}

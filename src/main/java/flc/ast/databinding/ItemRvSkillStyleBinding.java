/*
 * Holds a skill row's thumbnail image, description text and name text. The generated subclass
 * passes them in this order, and each is stored once in a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvSkillStyleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivThumb;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvName;

    public ItemRvSkillStyleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView ivThumb, TextView tvDesc, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivThumb = ivThumb;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
    }
}

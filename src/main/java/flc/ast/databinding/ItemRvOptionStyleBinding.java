/*
 * Keeps a list item's single option text in a final field, set from the TextView the generated
 * subclass finds in the layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvOptionStyleBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvOption;

    public ItemRvOptionStyleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView tvOption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvOption = tvOption;
    }
}

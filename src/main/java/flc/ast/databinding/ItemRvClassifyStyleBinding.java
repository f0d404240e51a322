/*
 * Holds the single image of a classify list item. The view passed in as ivClassify, found under
 * that id, is stored in the field classifyImage.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvClassifyStyleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView classifyImage;

    public ItemRvClassifyStyleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView ivClassify) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classifyImage = ivClassify;
    }
}

/*
 * Holds a list item's piece image and count text in final fields, each set once from the views the
 * generated subclass finds.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvChiStyleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivPiece;
    @NonNull
    public final TextView tvCount;

    public ItemRvChiStyleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView ivPiece, TextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPiece = ivPiece;
        this.tvCount = tvCount;
    }
}

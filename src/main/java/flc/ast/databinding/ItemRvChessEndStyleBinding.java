/*
 * Holds the views of a chess-end list item: a background image, a lock image and a name text. The
 * generated subclass finds them in the inflated layout and hands them to the constructor, which
 * stores each in a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvChessEndStyleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivLock;
    @NonNull
    public final TextView tvName;

    public ItemRvChessEndStyleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView ivBg, ImageView ivLock, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
        this.ivLock = ivLock;
        this.tvName = tvName;
    }
}

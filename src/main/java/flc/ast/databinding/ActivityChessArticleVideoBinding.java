/*
 * Holds typed references to the views of the article-video screen layout. The implementing
 * subclass fills them once through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityChessArticleVideoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView titleImage;
    @NonNull
    public final StkRelativeLayout ev1Container;

    /**
     * The views arrive already found and cast by the subclass, so these final fields are set
     * exactly once. They hold non-null views as long as the layout contains them.
     */
    public ActivityChessArticleVideoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout flFragment, ImageView ivBack, ImageView ivTitle, StkRelativeLayout rlEv1Container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = ivBack;
        this.titleImage = ivTitle;
        this.ev1Container = rlEv1Container;
    }
}

/*
 * Holds typed references to the end-game list screen: a back button, a container layout, and two
 * recycler views for categories and games. The implementing subclass sets them once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityChessEndGameBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final StkRelativeLayout ev1Container;

    @NonNull
    public final StkRecycleView classifyList;

    @NonNull
    public final StkRecycleView gameList;

    /**
     * The recycler view arguments named rvClassify and rvList are exposed as classifyList and
     * gameList.
     */
    public ActivityChessEndGameBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView ivBack, ImageView ivTitle, StkRelativeLayout rlEv1Container, StkRecycleView rvClassify, StkRecycleView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = ivBack;
        this.ev1Container = rlEv1Container;
        this.classifyList = rvClassify;
        this.gameList = rvList;
    }
}

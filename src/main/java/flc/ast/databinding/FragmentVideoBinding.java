/*
 * Exposes the video list, a StkRecycleView serving as the layout's root, as a typed field.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentVideoBinding extends ViewDataBinding {

    @NonNull
    public final StkRecycleView rvVideo;

    /**
     * The subclass supplies the root from slot 0 as rvVideo.
     */
    public FragmentVideoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, StkRecycleView rvVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvVideo = rvVideo;
    }
}

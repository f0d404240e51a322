/*
 * Exposes the skill list, a StkRecycleView that is also the layout's root, as a typed field.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentArticleBinding extends ViewDataBinding {

    @NonNull
    public final StkRecycleView rvSkill;

    /**
     * The subclass passes the root itself, slot 0, as rvSkill.
     */
    public FragmentArticleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, StkRecycleView rvSkill) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSkill = rvSkill;
    }
}

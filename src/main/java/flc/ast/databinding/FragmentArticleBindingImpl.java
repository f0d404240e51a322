/*
 * Binds a layout made of a single StkRecycleView root. mapBindings with a null id map fills a
 * one-slot array, and the private constructor stores that view as rvSkill, clears its layout tag,
 * registers the binding and schedules a first rebind.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public class FragmentArticleBindingImpl extends FragmentArticleBinding {

    public FragmentArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 1: only the root is collected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private FragmentArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (StkRecycleView) bindings[0]
        );
        this.rvSkill.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id while storing nothing; there are no variables to set.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Set to 0x1 by the constructor's invalidateAll and to 0 by executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Finds the NewHandChess layout's seven ids plus its root and passes the views to the abstract
 * binding. Because the layout has no variables or observable fields, the binding methods only set,
 * test and clear one dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jjxiangq.learns.R;
import com.valtaza.chess.core.GameBoardView;

import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityNewHandChessBindingImpl extends ActivityNewHandChessBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is kept for the root scroll view, so the mapped ids start at 1. An id missing
        // from the layout would leave its slot null and pass null to a field marked NonNull.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.rvAi, 2);
        sViewsWithIds.put(R.id.gbvChess, 3);
        sViewsWithIds.put(R.id.rvMine, 4);
        sViewsWithIds.put(R.id.ivReplay, 5);
        sViewsWithIds.put(R.id.flRegret, 6);
        sViewsWithIds.put(R.id.rlEv5Container, 7);
    }

    public ActivityNewHandChessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 8: the root plus seven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityNewHandChessBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The first argument is bindings[6], because the abstract constructor takes flRegret first
        // rather than following slot order.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[6]
                , (GameBoardView) bindings[3]
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (StkRelativeLayout) bindings[7]
                , (StkRecycleView) bindings[2]
                , (StkRecycleView) bindings[4]
        );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // This must come after the fields are set. It overwrites the all-ones initial mDirtyFlags
        // with 0x1 and asks for a rebind.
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
            // Nonzero means a rebind is still pending, as it is right after the constructor or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        {
            return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: there are no observed fields whose change could require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

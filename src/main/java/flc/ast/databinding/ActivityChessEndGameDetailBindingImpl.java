/*
 * Resolves the end-game detail layout's views into the abstract binding's fields. The id table
 * drives mapBindings, and the private constructor casts the resulting slots. The remaining methods
 * track only one dirty flag, because the layout has no variables or observable fields.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jjxiangq.learns.R;
import com.valtaza.chess.core.GameBoardView;

import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityChessEndGameDetailBindingImpl extends ActivityChessEndGameDetailBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // tvTitle is taken from the stark.common.api R class instead of the app's own, and it
        // fills slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.rlEv1Container, 2);
        sViewsWithIds.put(stark.common.api.R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.gbvChess, 4);
        sViewsWithIds.put(R.id.ivReplay, 5);
        sViewsWithIds.put(R.id.flRegret, 6);
        sViewsWithIds.put(R.id.rlEv5Container, 7);
    }

    public ActivityChessEndGameDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root scroll view in slot 0 plus the seven mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityChessEndGameDetailBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Argument order differs from slot order: bindings[6] (flRegret) comes first, bindings[4]
        // (gbvChess) second, and the title text from slot 3 comes last.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[6]
                , (GameBoardView) bindings[4]
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (StkRelativeLayout) bindings[2]
                , (StkRelativeLayout) bindings[7]
                , (TextView) bindings[3]
        );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // At this point mDirtyFlags holds all ones from its initializer. invalidateAll replaces
        // that with 0x1 and requests a rebind, after which executeBindings sets it back to 0.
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

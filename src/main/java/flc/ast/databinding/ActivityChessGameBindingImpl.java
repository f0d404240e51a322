/*
 * Maps the chess game layout's eleven ids and its root to the abstract binding's fields.
 * mapBindings fills a twelve-slot array from the id table, and the private constructor casts each
 * slot into place. The dirty-flag methods keep a single bit, because the layout declares no
 * variables or observable fields.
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
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityChessGameBindingImpl extends ActivityChessGameBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 11 follow this table. Slot 0 is not listed because it holds the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivTitle, 2);
        sViewsWithIds.put(R.id.tvDuration, 3);
        sViewsWithIds.put(R.id.rvAi, 4);
        sViewsWithIds.put(R.id.gbvChess, 5);
        sViewsWithIds.put(R.id.rvMine, 6);
        sViewsWithIds.put(R.id.flCover, 7);
        sViewsWithIds.put(R.id.tvCountDownTime, 8);
        sViewsWithIds.put(R.id.ivReplay, 9);
        sViewsWithIds.put(R.id.flRegret, 10);
        sViewsWithIds.put(R.id.rlEv5Container, 11);
    }

    public ActivityChessGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the eleven mapped ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityChessGameBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // bindings[0], the root StkNestedScrollView, is passed as the scrollView argument, so the
        // field and the root are the same object.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[7]
                , (FrameLayout) bindings[10]
                , (GameBoardView) bindings[5]
                , (ImageView) bindings[1]
                , (ImageView) bindings[9]
                , (ImageView) bindings[2]
                , (StkNestedScrollView) bindings[0]
                , (StkRelativeLayout) bindings[11]
                , (StkRecycleView) bindings[4]
                , (StkRecycleView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
        );
        // Clearing the root's tag through the field works because the field is the root.
        // setRootTag then stores this binding on it.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, which here only clears the flag because nothing
        // is bound.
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
            // Returns true for every variable id without storing the value, so setting a variable
            // never fails and never changes the views.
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

/*
 * Concrete binding for the chess play fragment layout: a static table maps each view id to a slot,
 * mapBindings fills an eight-slot array from the inflated root, and the private constructor casts
 * each slot to its field. The dirty flag only records whether a rebind is pending, since the
 * layout binds no variables.
 */
package com.valtaza.chess.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jjxiangq.learns.R;
import com.valtaza.chess.core.GameBoardView;

import stark.common.basic.view.container.StkLinearLayout;

public class FragmentChessPlayBindingImpl extends FragmentChessPlayBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivBgm, 2);
        sViewsWithIds.put(R.id.ivSet, 3);
        sViewsWithIds.put(R.id.gbvChess, 4);
        sViewsWithIds.put(R.id.btnReplay, 5);
        sViewsWithIds.put(R.id.btnRegret, 6);
        sViewsWithIds.put(R.id.rlEv1Container, 7);
    }

    public FragmentChessPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentChessPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super arguments follow the base constructor's order rather than slot order, so slots
        // 6 and 5 come first as the regret and replay buttons.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (Button) bindings[5]
            , (GameBoardView) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[7]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

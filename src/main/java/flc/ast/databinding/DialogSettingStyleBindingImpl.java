/*
 * Binds the settings dialog layout, whose root is a ScrollView. The public constructor has
 * mapBindings collect sixteen views into an array, with the root in slot 0 and each id-mapped view
 * in the slot sViewsWithIds gives it. The private constructor then reorders those slots into the
 * base class's alphabetical parameter list. After tagging the root it invalidates once, and
 * because no variables or observed fields exist, each rebind only clears mDirtyFlags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jjxiangq.learns.R;

import stark.common.basic.view.container.StkRecycleView;

public class DialogSettingStyleBindingImpl extends DialogSettingStyleBinding {

    /**
     * Slots 1 to 15 follow the order the ids are listed here, and each slot from 1 to 15 is used
     * exactly once.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvOption, 1);
        sViewsWithIds.put(R.id.rvOption, 2);
        sViewsWithIds.put(R.id.tvAudioOpen, 3);
        sViewsWithIds.put(R.id.tvAudioClose, 4);
        sViewsWithIds.put(R.id.tvBgMusicOpen, 5);
        sViewsWithIds.put(R.id.tvBgMusicClose, 6);
        sViewsWithIds.put(R.id.tvComputerGo, 7);
        sViewsWithIds.put(R.id.tvComputerNoGo, 8);
        sViewsWithIds.put(R.id.llPersonalRecommend, 9);
        sViewsWithIds.put(R.id.tvPersonalRecommendOpen, 10);
        sViewsWithIds.put(R.id.tvPersonalRecommendClose, 11);
        sViewsWithIds.put(R.id.tvFeedback, 12);
        sViewsWithIds.put(R.id.tvAbout, 13);
        sViewsWithIds.put(R.id.tvUserDeal, 14);
        sViewsWithIds.put(R.id.tvPolicy, 15);
    }

    public DialogSettingStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 16 is the root plus the fifteen mapped ids; a new id needs a new slot and a larger
        // size here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private DialogSettingStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot to fit the base parameter order. For example, tvAbout,
        // third in that list, comes from slot 13, and tvOption from slot 1.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[9]
                , (StkRecycleView) bindings[2]
                , (TextView) bindings[13]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[12]
                , (TextView) bindings[1]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
        );
        ((ScrollView) bindings[0]).setTag(null);
        // Registers this binding on the root only after the ScrollView's layout tag is cleared.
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

    public long mDirtyFlags = 0xffffffffffffffffL;
}

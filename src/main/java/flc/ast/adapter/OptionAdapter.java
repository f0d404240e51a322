/*
 * Lists string options and marks as selected the row whose adapter position equals
 * selectedPosition, so that row shows its selected-state styling.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.jjxiangq.learns.R;

import flc.ast.databinding.ItemRvOptionStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class OptionAdapter extends BaseDBRVAdapter<String, ItemRvOptionStyleBinding> {
    /**
     * Defaults to 0, so the first row starts selected. After changing it, the affected rows must
     * be rebound before the display updates.
     */
    public int selectedPosition;

    public OptionAdapter() {
        super(R.layout.item_rv_option_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvOptionStyleBinding> holder, String item) {
        super.convert(holder, item);
        ItemRvOptionStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.tvOption.setSelected(selectedPosition == holder.getAdapterPosition());
        dataBinding.tvOption.setText(item);
    }
}

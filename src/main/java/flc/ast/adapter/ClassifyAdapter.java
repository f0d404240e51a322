/*
 * Recycler adapter for the end-game tier buttons, where each item is a drawable id; selectedTier
 * holds the position that is drawn as selected.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.jjxiangq.learns.R;

import flc.ast.databinding.ItemRvClassifyStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * The end-game tier buttons; each item is the tier's selector image, the selected tier drawn selected.
 */
public class ClassifyAdapter extends BaseDBRVAdapter<Integer, ItemRvClassifyStyleBinding> {

    public int selectedTier;

    public ClassifyAdapter() {
        super(R.layout.item_rv_classify_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvClassifyStyleBinding> holder, Integer item) {
        super.convert(holder, item);
        ItemRvClassifyStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.classifyImage.setImageResource(item);
        // Only the row whose holder position equals selectedTier is marked selected; changing the
        // field redraws nothing until the rows are bound again.
        dataBinding.classifyImage.setSelected(selectedTier == holder.getAdapterPosition());
    }
}

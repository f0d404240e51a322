/*
 * Binds each StkResBean to a boss-style list row. Glide loads the item's thumbnail URL into the
 * row's image view, and the item's name is shown as text.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.jjxiangq.learns.R;

import flc.ast.databinding.ItemRvBossStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class BossAdapter extends BaseDBRVAdapter<StkResBean, ItemRvBossStyleBinding> {
    public BossAdapter() {
        super(R.layout.item_rv_boss_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvBossStyleBinding> holder, StkResBean item) {
        // The base convert runs first, then the image and name are set, overwriting whatever a
        // recycled row showed for its previous item.
        super.convert(holder, item);
        ItemRvBossStyleBinding dataBinding = holder.getDataBinding();
        Glide.with(getContext()).load(item.getThumbUrl()).into(dataBinding.ivThumb);
        dataBinding.tvName.setText(item.getName());
    }
}

/*
 * Binds each StkResBean to a skill row. The name and description are shown as text, and Glide
 * loads the thumbnail URL into the image view.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.jjxiangq.learns.R;

import flc.ast.databinding.ItemRvSkillStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class SkillAdapter extends BaseDBRVAdapter<StkResBean, ItemRvSkillStyleBinding> {
    public SkillAdapter() {
        super(R.layout.item_rv_skill_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvSkillStyleBinding> holder, StkResBean item) {
        // All three views are set on every bind, so a recycled row keeps no text or image from its
        // previous item.
        super.convert(holder, item);
        ItemRvSkillStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.tvName.setText(item.getName());
        dataBinding.tvDesc.setText(item.getDesc());
        Glide.with(getContext()).load(item.getThumbUrl()).into(dataBinding.ivThumb);
    }
}

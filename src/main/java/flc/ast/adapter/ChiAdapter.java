/*
 * Shows one row per map entry. The board view turns the entry's key into a piece bitmap, Glide
 * loads that bitmap into the row, and the entry's value is shown as a count.
 */
package flc.ast.adapter;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.jjxiangq.learns.R;
import com.valtaza.chess.core.GameBoardView;

import flc.ast.databinding.ItemRvChiStyleBinding;

import java.util.Map;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ChiAdapter extends BaseDBRVAdapter<Map.Entry<Integer, Integer>, ItemRvChiStyleBinding> {
    /**
     * Must be set before the first bind, because convert calls it for every row.
     */
    public GameBoardView boardView;

    public ChiAdapter() {
        super(R.layout.item_rv_chi_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvChiStyleBinding> holder, Map.Entry<Integer, Integer> item) {
        super.convert(holder, item);
        ItemRvChiStyleBinding dataBinding = holder.getDataBinding();
        Bitmap bitmap = boardView.getPieceBitmap(item.getKey());
        Glide.with(getContext()).load(bitmap).into(dataBinding.ivPiece);
        // An entry whose value is 3 shows the text "3".
        dataBinding.tvCount.setText(String.valueOf(item.getValue()));
    }
}

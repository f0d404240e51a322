/*
 * Renders end-game rows as locked or unlocked. On each bind, unlockTier picks one of three unlock
 * managers, and the row's adapter position is the index that manager checks. The manager's answer
 * selects one of two style methods, which set the background, lock icon and name color.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.jjxiangq.learns.R;
import com.valtaza.chess.endgame.ChessEndGame;

import flc.ast.databinding.ItemRvChessEndStyleBinding;
import flc.ast.manager.BasicManager;
import flc.ast.manager.MiddleManager;
import flc.ast.manager.SpecialtyManager;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ChessEndGameAdapter extends BaseDBRVAdapter<ChessEndGame, ItemRvChessEndStyleBinding> {
    /**
     * Read on every bind, so a change reaches rows already on screen only after they are rebound.
     */
    public int unlockTier; //0为初级 1为中级 2为高级

    public ChessEndGameAdapter() {
        super(R.layout.item_rv_chess_end_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvChessEndStyleBinding> holder, ChessEndGame
            item) {
        super.convert(holder, item);
        ItemRvChessEndStyleBinding dataBinding = holder.getDataBinding();

        // A name needs at least two characters, because its second-to-last character is read. For
        // a name like "abs3" that character is 's', so the jiang_text string resource is appended.
        String gameName = item.getName();
        if (gameName.charAt(gameName.length() - 2) == 's') {
            dataBinding.tvName.setText(item.getName() + getContext().getResources().getString(R.string.jiang_text));
        } else {
            dataBinding.tvName.setText(item.getName());
        }

        // The adapter position is the index the managers check. An unlockTier other than 0, 1 or 2
        // matches no case and leaves the row styled as it was when last bound.
        int i = holder.getAdapterPosition();
        switch (unlockTier) {
            case 1:
                if (MiddleManager.getInstance().isUnlock(i)) {
                    setUnlockedStyle(dataBinding);
                } else {
                    setLockedStyle(dataBinding);
                }
                break;
            case 2:
                if (SpecialtyManager.getInstance().isUnlock(i)) {
                    setUnlockedStyle(dataBinding);
                } else {
                    setLockedStyle(dataBinding);
                }
                break;
            case 0:
                if (BasicManager.getInstance().isUnlock(i)) {
                    setUnlockedStyle(dataBinding);
                } else {
                    setLockedStyle(dataBinding);
                }
                break;
        }
    }

    /**
     * Both style methods set the same three properties, so a recycled row keeps nothing of the
     * other style.
     */
    public final void setLockedStyle(ItemRvChessEndStyleBinding dataBinding) {
        dataBinding.ivBg.setImageResource(R.drawable.aaxx1);
        dataBinding.ivLock.setImageResource(R.drawable.ajiesuo);
        dataBinding.tvName.setTextColor(Color.parseColor("#FFF4D6AB"));
    }

    public final void setUnlockedStyle(ItemRvChessEndStyleBinding dataBinding) {
        dataBinding.ivBg.setImageResource(R.drawable.aaxx2);
        dataBinding.tvName.setTextColor(Color.parseColor("#FF354C0D"));
        dataBinding.ivLock.setImageResource(R.drawable.ajin);
    }
}

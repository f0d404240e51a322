/*
 * Lists end-game puzzles split into three difficulty tiers: a background task cuts the provider's
 * sorted catalogue into three consecutive slices, a three-item tab row picks the slice shown, and
 * tapping a game either opens its detail screen or, when that tier's manager reports it locked,
 * shows an ad dialog. mAllBeans, mClassifyAdapter.selectedTier and mEndGameAdapter.unlockTier
 * together keep the tab and the list in step, and mSelPos remembers the last opened game so
 * onResume can refresh the row after it.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jjxiangq.learns.R;
import com.valtaza.chess.endgame.ChessEndGame;
import com.valtaza.chess.endgame.ChessEndGameProvider;

import flc.ast.BaseAc;
import flc.ast.adapter.ChessEndGameAdapter;
import flc.ast.adapter.ClassifyAdapter;
import flc.ast.databinding.ActivityChessEndGameBinding;
import flc.ast.dialog.AdDialog;
import flc.ast.manager.BasicManager;
import flc.ast.manager.MiddleManager;
import flc.ast.manager.SpecialtyManager;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class ChessEndGameActivity extends BaseAc<ActivityChessEndGameBinding> {

    ClassifyAdapter mClassifyAdapter;
    ChessEndGameAdapter mEndGameAdapter;
    List<List<ChessEndGame>> mAllBeans;

    /**
     * -1 means no game has been opened yet, which onResume treats as nothing to refresh.
     */
    int mSelPos = -1;
    /**
     * 分类数据
     */
    private List<Integer> getClassifyData() {
        // The order of these drawables fixes the tier index: 0 basic, 1 middle, 2 high, matching
        // the switch in onItemClickCallback and the three-column grid.
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.basic_selector);
        list.add(R.drawable.middle_selector);
        list.add(R.drawable.high_selector);
        return list;
    }

    private void loadEndGameDatas() {
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<List<ChessEndGame>>>() {
            @Override
            public void accept(List<List<ChessEndGame>> beans) {
                dismissDialog();
                // accept receives the three slices from doBackground; mAllBeans was created in
                // initView, and the first slice is shown with unlock tier 0.
                mAllBeans.addAll(beans);
                mEndGameAdapter.unlockTier = 0;
                mEndGameAdapter.setList(mAllBeans.get(0));
            }

            @Override
            public void doBackground(ObservableEmitter<List<List<ChessEndGame>>> emitter) {
                List<List<ChessEndGame>> destList = new ArrayList<>();
                // The slices taken below are subList views over this cached provider list, so they
                // share its elements and order rather than copying them.
                final List<ChessEndGame> chessEndGames = ChessEndGameProvider.getChessEndGames();
                int size = chessEndGames.size();
                // step is size divided by three, rounded up: with 10 games it is 4, giving slices
                // 0-4, 4-8 and 8-10, so the last tier holds the remainder.
                int step = (size + 2) / 3;

                for (int i = 0; i < 3; i++) {
                    int start = i * step;
                    int end = Math.min(start + step, size);
                    destList.add(chessEndGames.subList(start, end));
                }
                emitter.onNext(destList);
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_chess_end_game;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.ev1Container);
        mAllBeans = new ArrayList<>();

        mClassifyAdapter = new ClassifyAdapter();
        mDataBinding.classifyList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.classifyList.setAdapter(mClassifyAdapter);
        // Both adapters report clicks to this activity, which tells them apart by type in
        // onItemClickCallback.
        mClassifyAdapter.setOnItemClickListener(this);
        mClassifyAdapter.setList(getClassifyData());

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mDataBinding.gameList.setLayoutManager(manager);
        mEndGameAdapter = new ChessEndGameAdapter();
        mEndGameAdapter.setOnItemClickListener(this);
        mDataBinding.gameList.setAdapter(mEndGameAdapter);
        mDataBinding.backButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        loadEndGameDatas();
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            int i = v.getId();
            if (i == R.id.ivBack) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof ClassifyAdapter) {
            // A tier tap updates both the highlighted tab and the unlock tier the game adapter
            // uses, then swaps in that tier's slice from mAllBeans.
            mClassifyAdapter.selectedTier = position;
            mClassifyAdapter.notifyDataSetChanged();
            mEndGameAdapter.unlockTier = position;
            mEndGameAdapter.setList(mAllBeans.get(position));
        } else if (adapter instanceof ChessEndGameAdapter) {
            // Each tier asks its own manager about the position within the current slice, so the
            // same position in two tiers is checked by different managers.
            switch (mClassifyAdapter.selectedTier) {
                case 0:
                    if (BasicManager.getInstance().isUnlock(position)) {
                        mSelPos = position;
                        ChessEndGameDetailActivity.start(mContext, mEndGameAdapter.getItem(position), position);
                    } else {
                        showUnlockDialog(position);
                    }
                    break;
                case 1:
                    if (MiddleManager.getInstance().isUnlock(position)) {
                        mSelPos = position;
                        ChessEndGameDetailActivity.start(mContext, mEndGameAdapter.getItem(position), position);
                    } else {
                        showUnlockDialog(position);
                    }
                    break;
                case 2:
                    if (SpecialtyManager.getInstance().isUnlock(position)) {
                        mSelPos = position;
                        ChessEndGameDetailActivity.start(mContext, mEndGameAdapter.getItem(position), position);
                    } else {
                        showUnlockDialog(position);
                    }
                    break;
                // Any other selectedTier value opens the game without an unlock check.
                default:
                    mSelPos = position;
                    ChessEndGameDetailActivity.start(mContext, mEndGameAdapter.getItem(position), position);
                    break;
            }
        }
    }

    private void showUnlockDialog(int position) {
        AdDialog dialog = new AdDialog(mContext);
        // The listener carries the activity and the tapped position, so it knows which row the
        // dialog was opened for.
        dialog.setListener(new UnlockListener(this, position));
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a row that has a successor is refreshed: with 5 games, mSelPos 2 rebinds row 3,
        // while mSelPos 4 is the last row and does nothing.
        if (mSelPos >= 0 && mSelPos < mEndGameAdapter.getItemCount() - 1) {
            int nextPos = mSelPos + 1;
            mEndGameAdapter.notifyItemChanged(nextPos);
        }
    }
}

/*
 * Holds typed references to the chess game screen's twelve views. These are the board, the rvAi
 * and rvMine recycler views, the cover and regret frames, back, replay and title images, countdown
 * and duration texts, a container layout and the scroll view. The implementing subclass fills them
 * once through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.chess.core.GameBoardView;

import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityChessGameBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout coverLayout;

    @NonNull
    public final FrameLayout regretLayout;

    @NonNull
    public final GameBoardView chessBoard;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView replayButton;

    @NonNull
    public final ImageView titleImage;

    /**
     * Receives the same object as the layout root in the implementing subclass, so it is the
     * screen's outermost view.
     */
    @NonNull
    public final StkNestedScrollView scrollView;

    @NonNull
    public final StkRelativeLayout ev5Container;

    @NonNull
    public final StkRecycleView aiList;

    @NonNull
    public final StkRecycleView mineList;

    @NonNull
    public final TextView countDownText;

    @NonNull
    public final TextView durationText;

    /**
     * Parameter names differ from field names in several places; for example, tvCountDownTime
     * becomes countDownText, rvMine becomes mineList and flCover becomes coverLayout.
     */
    public ActivityChessGameBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout flCover, FrameLayout flRegret, GameBoardView gbvChess, ImageView ivBack, ImageView ivReplay, ImageView ivTitle, StkNestedScrollView scrollView, StkRelativeLayout rlEv5Container, StkRecycleView rvAi, StkRecycleView rvMine, TextView tvCountDownTime, TextView tvDuration) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverLayout = flCover;
        this.regretLayout = flRegret;
        this.chessBoard = gbvChess;
        this.backButton = ivBack;
        this.replayButton = ivReplay;
        this.titleImage = ivTitle;
        this.scrollView = scrollView;
        this.ev5Container = rlEv5Container;
        this.aiList = rvAi;
        this.mineList = rvMine;
        this.countDownText = tvCountDownTime;
        this.durationText = tvDuration;
    }
}

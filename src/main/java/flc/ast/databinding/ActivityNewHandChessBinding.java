/*
 * Holds typed references to the NewHandChess screen's views: the board, the rvAi and rvMine
 * recycler views, the flRegret frame, back and replay buttons, and one container layout. The
 * implementing subclass sets them once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.chess.core.GameBoardView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityNewHandChessBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout regretLayout;

    @NonNull
    public final GameBoardView chessBoard;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView replayButton;

    @NonNull
    public final StkRelativeLayout ev5Container;

    @NonNull
    public final StkRecycleView aiList;

    @NonNull
    public final StkRecycleView mineList;

    /**
     * The subclass must pass every view already cast to these types. The fields are final, so none
     * of them is reassigned after this constructor.
     */
    public ActivityNewHandChessBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout flRegret, GameBoardView gbvChess, ImageView ivBack, ImageView ivReplay, StkRelativeLayout rlEv5Container, StkRecycleView rvAi, StkRecycleView rvMine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.regretLayout = flRegret;
        this.chessBoard = gbvChess;
        this.backButton = ivBack;
        this.replayButton = ivReplay;
        this.ev5Container = rlEv5Container;
        this.aiList = rvAi;
        this.mineList = rvMine;
    }
}

/*
 * Holds typed references to the end-game detail screen: the chess board view, back and replay
 * buttons, the flRegret frame, two container layouts and a title text view. All are passed in once
 * by the implementing subclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.chess.core.GameBoardView;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityChessEndGameDetailBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout regretLayout;

    @NonNull
    public final GameBoardView chessBoard;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView replayButton;

    @NonNull
    public final StkRelativeLayout ev1Container;

    @NonNull
    public final StkRelativeLayout ev5Container;

    @NonNull
    public final TextView titleText;

    /**
     * Each field is final and marked non-null, so the subclass must find every view in the layout
     * before calling this. The gbvChess argument becomes chessBoard, and tvTitle becomes
     * titleText.
     */
    public ActivityChessEndGameDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout flRegret, GameBoardView gbvChess, ImageView ivBack, ImageView ivReplay, StkRelativeLayout rlEv1Container, StkRelativeLayout rlEv5Container, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.regretLayout = flRegret;
        this.chessBoard = gbvChess;
        this.backButton = ivBack;
        this.replayButton = ivReplay;
        this.ev1Container = rlEv1Container;
        this.ev5Container = rlEv5Container;
        this.titleText = tvTitle;
    }
}

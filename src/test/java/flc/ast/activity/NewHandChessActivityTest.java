/*
 * Besides its own test, this supplies the idle, tap and waitComputer helpers shared by the other
 * activity tests. The test plays one capture and lets the computer reply, then leaves through the
 * exit dialog. Leaving stores the position under the "game" key and the two capture lists in their
 * managers. It then enters twice more: once to go on from the stored game, once to start over,
 * which clears what was stored. Before each check of a stored capture list, the managers'
 * singletons are reset, so the lists must come from storage.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.jjxiangq.learns.R;
import com.valtaza.chess.core.GameLogic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import flc.ast.dialog.NewHandDialog;
import flc.ast.dialog.NewHandExistDialog;
import flc.ast.dialog.NewHandGoOnDialog;
import flc.ast.manager.ChiCollectManager;
import flc.ast.manager.CollectListManager;

/**
 * The beginner game starts after its splash, saves on leaving and offers to go on or start over.
 */
@RunWith(RobolectricTestRunner.class)
public class NewHandChessActivityTest {
    private static final String START = "rnbakabnr/9/1c5c1/p1p1p1p1p/9/9/P1P1P1P1P/1C5C1/9/RNBAKABNR w";

    public static void idle(long ms) {
        // Moves the paused main looper's clock ahead by ms and runs every task that falls due;
        // idle(0) runs only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A tap on a square of the board view (row * 9 + file, row 0 at the top). */
    public static void tap(View board, int sq) {
        // A cell is the smaller of width / 9 and height / 10, so a 9 × 10 grid fits, and the
        // leftover is split evenly on both sides. For example, in a 900 × 1200 view the cell is
        // 100 and the top margin 100, so square 64 (file 1, row 7) is tapped at x = 150, y = 850.
        int cell = Math.min(board.getWidth() / 9, board.getHeight() / 10);
        float x = (board.getWidth() - cell * 9) / 2 + (sq % 9 + 0.5f) * cell;
        float y = (board.getHeight() - cell * 10) / 2 + (sq / 9 + 0.5f) * cell;
        // Down and up share one time and point, a tap with no movement.
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    static void waitComputer(GameLogic logic) throws InterruptedException {
        // Up to 100 rounds of 10 ms looper time and a 50 ms real sleep, stopping as soon as the
        // search has ended.
        for (int i = 0; i < 100; i++) {
            idle(10);
            if (!logic.isThinking()) {
                break;
            }
            Thread.sleep(50);
        }
        idle(10);
    }

    /** A new entry: the offered dialog shows while the screen is created (the splash fades as it is drawn). */
    private static NewHandChessActivity enter(Class<? extends Dialog> offered) {
        // Built only to create, so the dialog shown during creation can be checked before start
        // and resume run.
        ActivityController<NewHandChessActivity> controller = Robolectric.buildActivity(NewHandChessActivity.class).create();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(offered.isInstance(dialog) && dialog.isShowing());
        return controller.start().postCreate(null).resume().visible().get();
    }

    @Test
    public void leavingSavesAndComingBackGoesOnOrStartsOver() throws Exception {
        NewHandChessActivity first = enter(NewHandDialog.class);
        idle(1600);
        assertEquals(START, first.mGameLogic.getCurrentFen());
        View board = first.findViewById(R.id.gbvChess);
        // Square 64 is red's cannon at (1, 7) and square 1 is black's knight at (1, 0); the FEN
        // shows the cannon on the knight's square with black to move.
        tap(board, 64);
        tap(board, 1);
        String played = first.mGameLogic.getCurrentFen();
        assertEquals("rCbakabnr/9/1c5c1/p1p1p1p1p/9/9/P1P1P1P1P/7C1/9/RNBAKABNR b", played);
        waitComputer(first.mGameLogic);
        String saved = first.mGameLogic.getCurrentFen();
        // The computer has answered, so the position changed and red is to move.
        assertTrue(saved, !saved.equals(played) && saved.endsWith(" w"));
        List<Map.Entry<Integer, Integer>> mine = new ArrayList<>(first.mGameLogic.getMineEatingMap().entrySet());
        List<Map.Entry<Integer, Integer>> computer = new ArrayList<>(first.mGameLogic.getSideEatingMap().entrySet());
        assertEquals(Integer.valueOf(1), first.mGameLogic.getMineEatingMap().get(19));
        assertEquals(1, ((RecyclerView) first.findViewById(R.id.rvMine)).getAdapter().getItemCount());

        first.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof NewHandExistDialog);
        exit.findViewById(R.id.tvConfirm).performClick();
        assertTrue(first.isFinishing());
        // Confirming the exit finishes the screen and stores the current FEN under "game".
        assertEquals(saved, SPUtils.getInstance().getString("game"));
        ChiCollectManager.instance = null;
        CollectListManager.instance = null;
        assertEquals(mine, ChiCollectManager.getInstance().getCollectList());
        assertEquals(computer, CollectListManager.getInstance().getCollectList());
        assertEquals(Integer.valueOf(19), ChiCollectManager.getInstance().getCollectList().get(0).getKey());

        // With a game stored, entry offers the go-on dialog; confirming restores the stored
        // position.
        NewHandChessActivity goOn = enter(NewHandGoOnDialog.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        idle(10);
        assertEquals(saved, goOn.mGameLogic.getCurrentFen());

        NewHandChessActivity over = enter(NewHandGoOnDialog.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvBack).performClick();
        idle(10);
        assertEquals(START, over.mGameLogic.getCurrentFen());
        // Starting over stores an empty string under "game" and empties both reloaded capture
        // lists.
        assertEquals("", SPUtils.getInstance().getString("game"));
        ChiCollectManager.instance = null;
        CollectListManager.instance = null;
        assertTrue(ChiCollectManager.getInstance().getCollectList().isEmpty());
        assertTrue(CollectListManager.getInstance().getCollectList().isEmpty());
    }
}

/*
 * Drives ChessGameActivity in random and professional mode with fixed screen qualifiers and native
 * graphics. start() launches through the activity's own start helper, then checks the splash and
 * title images for the mode. Helpers tap squares by (file, row) and wait in three ways: on
 * main-looper tasks, on the computer's search, and on the game clock, which runs in real time. The
 * tests cover both clocks, capture popups, undo through an ad, replay, the per-move and whole-game
 * time-outs, check, mate, a loss and a draw by repetition.
 */
package flc.ast.activity;

import static flc.ast.activity.NewHandChessActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jjxiangq.learns.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import flc.ast.dialog.AdHuiDialog;
import flc.ast.dialog.BackDialog;
import flc.ast.dialog.DogfallDialog;
import flc.ast.dialog.FailureDialog;
import flc.ast.dialog.RandomDialog;
import flc.ast.dialog.SuccessDialog;
import flc.ast.popup.ChiPopup;
import flc.ast.popup.JiangJunPopup;
import flc.ast.popup.JueShaPopup;
import flc.ast.popup.TimeSuperPopup;
import in.allario.countdowntimer.CountDownTimer2;

/**
 * The random and professional games, played through taps on the board and clicks on the
 * screen's buttons and dialogs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChessGameActivityTest {
    /**
     * The standard opening position, with red ('w') to move.
     */
    private static final String START = "rnbakabnr/9/1c5c1/p1p1p1p1p/9/9/P1P1P1P1P/1C5C1/9/RNBAKABNR w";
    private ChessGameActivity activity;

    private void start(boolean random) {
        ChessGameActivity.start(RuntimeEnvironment.getApplication(), random);
        // The helper fires its intent on the application, so the intent is taken from the
        // application's shadow and used to build the activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        activity = Robolectric.buildActivity(ChessGameActivity.class, intent).setup().get();
        idle(0);
        // The first dialog ever shown is the splash, and it is already hidden once the looper has
        // idled.
        Dialog splash = ShadowDialog.getShownDialogs().get(0);
        assertTrue(splash instanceof RandomDialog && !splash.isShowing());
        // getCreatedFromResId tells which drawable resource an image came from; each mode has its
        // own splash and title pair.
        assertEquals(random ? R.drawable.asuijixiangqi : R.drawable.zhuanyeqishi,
                shadowOf(((ImageView) splash.findViewById(R.id.ivBg)).getDrawable()).getCreatedFromResId());
        assertEquals(random ? R.drawable.asuijixiangqi2 : R.drawable.azhuanyeqishi2,
                shadowOf(((ImageView) activity.findViewById(R.id.ivTitle)).getDrawable()).getCreatedFromResId());
    }

    private void until(BooleanSupplier done) {
        // Runs one main-looper task at a time and stops as soon as done holds, at most 300 tasks,
        // so a check can catch a short-lived state, such as a popup just shown, that a fixed idle
        // could step past.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    /** The search's time limit reads the test clock, so the clock moves along while waiting. */
    private void waitComputer() throws InterruptedException {
        // Up to 200 rounds of 50 ms looper time and a 50 ms real sleep, about 10 s at most; the
        // final idle(0) runs what the search's end posted.
        for (int i = 0; i < 200 && activity.mGameLogic.isThinking(); i++) {
            idle(50);
            Thread.sleep(50);
        }
        idle(0);
    }

    /** The 10-minute clock ticks on a Timer thread in real time. */
    private void waitDuration(String mmss) throws InterruptedException {
        String want = activity.getString(R.string.time_1) + mmss;
        // Polls for up to 150 × 20 ms, about 3 s of real time, then asserts, so a clock that never
        // reaches mmss fails here.
        for (int i = 0; i < 150 && !want.equals(text(R.id.tvDuration)); i++) {
            Thread.sleep(20);
            idle(0);
        }
        assertEquals(want, text(R.id.tvDuration));
    }

    private void tap(int x, int y) {
        // x is the file (0 to 8, left to right) and y the row (0 to 9, top down); for example (1,
        // 7) is square 64.
        NewHandChessActivityTest.tap(activity.findViewById(R.id.gbvChess), y * 9 + x);
    }

    private void move(int x1, int y1, int x2, int y2) {
        tap(x1, y1);
        // Lets the first tap's selection be handled before the target square is tapped.
        idle(0);
        tap(x2, y2);
    }

    private void click(int id) {
        idle(600);
        activity.findViewById(id).performClick();
        idle(0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int count(int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    private View popup(Class<?> type) {
        // Popups are added as children of the content frame; this returns the first child of the
        // given type, or null.
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (type.isInstance(content.getChildAt(i))) {
                return content.getChildAt(i);
            }
        }
        return null;
    }

    private boolean shown(Class<?> type) {
        return popup(type) != null;
    }

    private Dialog dialog(Class<?> type) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails unless the latest dialog is of the given type and still showing.
        assertTrue(type.isInstance(dialog) && dialog.isShowing());
        return dialog;
    }

    private int level() throws Exception {
        Field field = ChessGameActivity.class.getDeclaredField("mAiLevel");
        field.setAccessible(true);
        return field.getInt(activity);
    }

    @Test
    public void randomGamePlaysWithClocksUndoReplayTimeOutAndBack() throws Exception {
        start(true);
        Set<Integer> levels = new HashSet<>();
        // Random mode picks the computer's level anew on each loadSetConfig; after 40 picks the
        // set must be exactly {2, 3, 4}. If the three levels were equally likely, one would be
        // missed with chance about 3 × (2/3)^40, near 3e-7.
        for (int i = 0; i < 40; i++) {
            activity.loadSetConfig();
            levels.add(level());
        }
        assertEquals(new HashSet<>(Arrays.asList(2, 3, 4)), levels);
        assertEquals("30", text(R.id.tvCountDownTime));
        waitDuration("10:00");
        // One second of looper time moves only the 30 s move clock; the game clock runs separately
        // in real time and is awaited on its own.
        idle(1000);
        assertEquals("29", text(R.id.tvCountDownTime));
        waitDuration("09:59");

        // The cannon takes the knight; while the computer thinks both clocks stand still.
        move(1, 7, 1, 0);
        // Once the cover is gone the computer is searching: the move clock is blank, the capture
        // popup is up and rvMine lists one piece.
        until(() -> activity.findViewById(R.id.flCover).getVisibility() == View.GONE);
        assertTrue(activity.mGameLogic.isThinking());
        assertEquals("", text(R.id.tvCountDownTime));
        assertTrue(shown(ChiPopup.class));
        assertEquals(1, count(R.id.rvMine));
        // The game clock's remaining milliseconds at this point; the display must still show them
        // after the 1.1 s sleep and the search, so the clock was paused. For example, 599000 ms
        // gives "09:59".
        long left = activity.mCountDownTimerSupport.remaining;
        Thread.sleep(1100);
        waitComputer();
        waitDuration(String.format("%02d:%02d", left / 60000, left / 1000 % 60));
        assertTrue(activity.mGameLogic.getCurrentFen().endsWith(" w"));
        // Red is to move again and the computer's capture is listed.
        assertEquals(1, count(R.id.rvAi));  // the rook takes the cannon back

        click(R.id.ivReplay);
        // Replay restores the opening position, empties both capture lists and resets both clocks.
        assertEquals(START, activity.mGameLogic.getCurrentFen());
        assertEquals(0, count(R.id.rvMine) + count(R.id.rvAi));
        assertEquals("30", text(R.id.tvCountDownTime));
        waitDuration("10:00");

        move(7, 7, 4, 7);
        waitComputer();
        // The position after the computer's first reply, which the undo must bring back.
        String afterFirst = activity.mGameLogic.getCurrentFen();
        move(7, 9, 6, 7);
        waitComputer();
        click(R.id.flRegret);
        dialog(AdHuiDialog.class).findViewById(R.id.ivAd).performClick();
        idle(0);
        // The undo takes back the player's move and the computer's reply, and the move clock
        // restarts at 30.
        assertEquals(afterFirst, activity.mGameLogic.getCurrentFen());
        assertEquals("30", text(R.id.tvCountDownTime));

        // 29 s of looper time leaves "1". The next tick to 0 shows the time-out popup, which is
        // gone after another 1.6 s, leaving the failure dialog.
        idle(29_000);
        assertEquals("1", text(R.id.tvCountDownTime));
        until(() -> shown(TimeSuperPopup.class));
        assertEquals("0", text(R.id.tvCountDownTime));
        idle(1600);
        assertFalse(shown(TimeSuperPopup.class));
        dialog(FailureDialog.class);

        click(R.id.ivBack);
        Dialog back = dialog(BackDialog.class);
        assertFalse(activity.isFinishing());
        back.findViewById(R.id.tvConfirm).performClick();
        // Only confirming in the back dialog finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gameClockRunsOutOnZero() throws Exception {
        start(true);
        CountDownTimer2 clock = activity.mCountDownTimerSupport;
        // Restarts the running clock with 2000 ms left by writing its fields directly, so the
        // whole game runs out after about 2 s of real time.
        clock.cancelTimer();
        clock.duration = clock.remaining = 2000;
        clock.state = 3;
        clock.startTimer();
        // Waits up to 300 × 20 ms, about 6 s, for the timer field to be cleared on expiry.
        for (int i = 0; i < 300 && clock.timer != null; i++) {
            Thread.sleep(20);
        }
        Thread.sleep(100);  // the expiry's reset posts the time-out after clearing the timer
        idle(0);
        assertEquals(activity.getString(R.string.time_1) + "00:00", text(R.id.tvDuration));
        dialog(FailureDialog.class);
    }

    @Test
    public void professionalGameShowsCheckMateWinLossAndDraw() throws Exception {
        start(false);
        // Professional mode always uses level 2, unlike the random pick.
        assertEquals(2, level());

        // Black king at (3, 0), red rook at (8, 5), red king at (4, 9). The rook checks along row
        // 0. The king's only reply is (3, 1): (4, 0) stays on the rook's row, and (4, 1) would
        // face the red king on an open file. The FEN asserted below shows that reply.
        activity.mGameLogic.restart(false, "3k5/9/9/9/9/8R/9/9/9/4K4 w");
        move(8, 5, 8, 0);
        until(() -> shown(JiangJunPopup.class));
        assertTrue(shown(JiangJunPopup.class));
        waitComputer();
        assertEquals("8R/3k5/9/9/9/9/9/9/9/4K4 w", activity.mGameLogic.getCurrentFen());

        // Same position with a second rook on row 1, so after the rook checks on row 0 the king
        // has no square left and it is mate.
        activity.mGameLogic.restart(false, "3k5/R8/9/9/9/8R/9/9/9/4K4 w");
        move(8, 5, 8, 0);
        until(() -> shown(JueShaPopup.class));
        ArrayList<View> mate = new ArrayList<>();
        popup(JueShaPopup.class).findViewsWithText(mate, activity.getString(R.string.checkmate), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, mate.size());
        idle(0);
        dialog(SuccessDialog.class);

        // The only useful move left is a pawn step; the computer's rook then mates.
        activity.mGameLogic.restart(false, "5k1r1/9/9/P8/9/9/9/9/8r/3K5 w");
        move(0, 3, 0, 2);
        waitComputer();
        dialog(FailureDialog.class);

        // The black king can only shuttle d10-e10; the third repetition is a draw.
        activity.mGameLogic.restart(false, "3k5/R8/9/9/9/9/9/9/9/5K3 w");
        // The rook on row 1 alternates between files 0 and 1: i = 0 plays (0, 1) to (1, 1) and i =
        // 1 plays it back. After four such moves and the king's replies, the position has come
        // round a third time.
        for (int i = 0; i < 4; i++) {
            move(i % 2, 1, 1 - i % 2, 1);
            waitComputer();
        }
        dialog(DogfallDialog.class).findViewById(R.id.tvExit).performClick();
        assertTrue(activity.isFinishing());
    }
}

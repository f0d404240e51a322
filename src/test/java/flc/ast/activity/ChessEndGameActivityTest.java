/*
 * Every test starts from cleared tier progress, builds the list activity and polls until its rows
 * have loaded. Whether a row is locked is read only from its name's text colour. The first test
 * switches tiers and unlocks rows through the ad dialog. The second follows the list's started
 * intent into the detail screen, wins by board taps, and checks the next row's lock after coming
 * back. It also checks that a lose message leaves the following row locked. The helpers idle, tap
 * and waitComputer come from NewHandChessActivityTest.
 */
package flc.ast.activity;

import static flc.ast.activity.NewHandChessActivityTest.idle;
import static flc.ast.activity.NewHandChessActivityTest.tap;
import static flc.ast.activity.NewHandChessActivityTest.waitComputer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.jjxiangq.learns.R;
import com.valtaza.chess.endgame.ChessEndGame;
import com.valtaza.chess.endgame.ChessEndGameProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import flc.ast.dialog.AdDialog;
import flc.ast.dialog.EndChessDialog;
import flc.ast.manager.BasicManager;
import flc.ast.manager.MiddleManager;
import flc.ast.manager.SpecialtyManager;

/**
 * The tiered end-game list, unlocking through the reward ad, and playing an end game from its FEN.
 */
@RunWith(RobolectricTestRunner.class)
public class ChessEndGameActivityTest {
    /**
     * The exact colour of a locked row's name; locked() compares against it, so any other colour
     * counts as unlocked.
     */
    private static final int LOCKED = Color.parseColor("#FFF4D6AB");
    private ActivityController<ChessEndGameActivity> controller;
    private ChessEndGameActivity list;

    /** The tier managers are process singletons and SPUtils keeps its files across tests: start each test locked. */
    @Before
    public void openList() throws Exception {
        // Parallel arrays: index i pairs a tier's SPUtils file with its manager class, and the
        // loop bound 3 must match both lengths.
        String[] files = {"BasicChessEndGame", "MiddleChessEndGame", "SpecialtyChessEndGame"};
        Class<?>[] managers = {BasicManager.class, MiddleManager.class, SpecialtyManager.class};
        for (int i = 0; i < 3; i++) {
            SPUtils.getInstance(files[i]).clear(true);
            // Clears the static sInstance field through reflection, so the next getInstance call
            // builds a manager from the file just cleared instead of keeping rows unlocked by an
            // earlier test.
            Field instance = managers[i].getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        controller = Robolectric.buildActivity(ChessEndGameActivity.class).setup();
        list = controller.get();
        // Polls for up to 100 rounds, each a 20 ms real sleep plus 10 ms of looper time, until
        // mAllBeans is filled; if it stays empty the loop just ends and the later assertions fail.
        for (int i = 0; i < 100 && list.mAllBeans.isEmpty(); i++) {
            Thread.sleep(20);
            idle(10);
        }
        idle(10);
    }

    private View row(int id, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // works only for rows on screen; the tests use positions 0 to 2.
        return ((RecyclerView) list.findViewById(id)).findViewHolderForAdapterPosition(position).itemView;
    }

    private boolean locked(int position) {
        return ((TextView) row(R.id.rvList, position).findViewById(R.id.tvName)).getCurrentTextColor() == LOCKED;
    }

    private String name(int position) {
        return ((TextView) row(R.id.rvList, position).findViewById(R.id.tvName)).getText().toString();
    }

    @Test
    public void tiersListTheirRowsAndTheAdUnlocksALockedRow() {
        List<ChessEndGame> games = ChessEndGameProvider.getChessEndGames();
        // A tier shows three rows; after the reset only the first is unlocked.
        assertEquals(3, list.mEndGameAdapter.getItemCount());
        assertEquals(games.get(0).getName(), name(0));
        assertTrue(!locked(0) && locked(1) && locked(2));

        row(R.id.rvList, 2).performClick();
        // A locked row starts no activity and shows the ad dialog instead.
        assertNull(shadowOf(list).getNextStartedActivity());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad instanceof AdDialog && ad.isShowing());
        ad.findViewById(R.id.tvAd).performClick();
        idle(10);
        // The ad unlocks the clicked row only: row 2 opens while row 1 stays locked, so rows need
        // not be unlocked in order.
        assertTrue(!locked(0) && locked(1) && !locked(2));

        row(R.id.rvClassify, 1).performClick();
        idle(10);
        assertTrue(row(R.id.rvClassify, 1).findViewById(R.id.ivClassify).isSelected());
        // The second tier's first row is games.get(3), so the provider's list holds the first
        // tier's three games ahead of it.
        assertEquals(games.get(3).getName(), name(0));
        // The unlock done in the first tier does not carry over; each tier keeps its own locks.
        assertTrue(!locked(0) && locked(1) && locked(2));
        row(R.id.rvList, 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAd).performClick();
        idle(10);
        assertTrue(!locked(0) && !locked(1) && locked(2));
    }

    /** Opens a row; the intro shows while the detail is created (it fades as the screen is drawn). */
    private ChessEndGameDetailActivity open(int position, String intro) {
        row(R.id.rvList, position).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // Pausing here and resuming in comeBack takes the list through a pause and a resume around
        // the detail screen, as happens on a device.
        controller.pause();
        // Built only to create at first, so the intro dialog shown during creation can be checked
        // before the rest of the lifecycle runs.
        ActivityController<ChessEndGameDetailActivity> detail = Robolectric.buildActivity(ChessEndGameDetailActivity.class, intent).create();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof EndChessDialog && dialog.isShowing());
        assertEquals(intro, ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        ChessEndGameDetailActivity activity = detail.start().postCreate(null).resume().visible().get();
        idle(1600);
        return activity;
    }

    private void comeBack(ChessEndGameDetailActivity detail) {
        detail.finish();
        controller.resume();
        idle(10);
    }

    /** ToastUtils shows its text in a view of its own. */
    private static String toast() {
        // Reads android.R.id.message inside the latest toast's own view, not the shadow's recorded
        // text.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void winningUnlocksTheNextRowAndLosingDoesNot() throws Exception {
        ChessEndGame game = ChessEndGameProvider.getChessEndGames().get(0);
        ChessEndGameDetailActivity detail = open(0, "双车\nvs\n单士");
        assertEquals(game.getFen(), detail.mGameLogic.getCurrentFen());
        assertEquals(game.getName(), ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());

        View board = detail.findViewById(R.id.gbvChess);
        // Squares are row * 9 + file from the top: 72 is (file 0, row 8) and 76 is (file 4, row
        // 8). This makes one move, lets the computer answer, then plays 81 (file 0, row 9) to 0
        // (file 0, row 0) for the win.
        tap(board, 72);
        tap(board, 76);
        waitComputer(detail.mGameLogic);
        tap(board, 81);
        tap(board, 0);
        idle(10);
        assertEquals(detail.getString(R.string.congratulations_you_win), toast());
        comeBack(detail);
        // The win unlocks only the next row; row 2 stays locked.
        assertTrue(!locked(0) && !locked(1) && locked(2));

        detail = open(1, "单车\nvs\n单士");
        // The loss is not played out; posting the lose message directly is enough to check that
        // row 2 stays locked.
        detail.postShowMessage(R.string.you_lose_and_try_again);
        idle(10);
        assertEquals(detail.getString(R.string.you_lose_and_try_again), toast());
        comeBack(detail);
        assertTrue(locked(2));
    }
}

/*
 * Builds one home activity per test and reaches the settings dialog through its button. The first
 * test presets stored values and checks that the dialog selects them. It then checks that the
 * recommendation choice is kept, and that each page entry opens the right screen or packaged page.
 * The second test changes every choice and checks the stored keys. It then starts professional
 * games from home to see the start position, the click sound and the background music follow the
 * choices. The "set" key picks the position option, "audio" the sounds, "music" the background
 * player, and "first" whether the computer moves first.
 */
package flc.ast.dialog;

import static flc.ast.activity.NewHandChessActivityTest.idle;
import static flc.ast.activity.NewHandChessActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.jjxiangq.learns.R;
import com.valtaza.more.MoreUiUtil;
import com.valtaza.more.about.DefAboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import flc.ast.HomeActivity;
import flc.ast.activity.ChessGameActivity;
import stark.common.basic.base.BaseWebviewActivity;

/**
 * The settings dialog from home shows and stores the choices, the next game follows them, and its pages open.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingDialogTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets a fresh home
     * activity.
     */
    private final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

    private SettingDialog openSettings() {
        home.findViewById(R.id.tvSetting).performClick();
        idle(0);
        // The cast fails if the latest dialog is not a SettingDialog.
        return (SettingDialog) ShadowDialog.getLatestDialog();
    }

    private static void assertSelected(SettingDialog dialog, int... ids) {
        for (int id : ids) {
            assertTrue(dialog.findViewById(id).isSelected());
        }
    }

    private static void click(SettingDialog dialog, int... ids) {
        for (int id : ids) {
            dialog.findViewById(id).performClick();
        }
    }

    /** Starts a professional game from home and waits out the splash and the computer's search. */
    private ChessGameActivity startGame() throws InterruptedException {
        home.findViewById(R.id.tvProfessional).performClick();
        ChessGameActivity game = Robolectric.buildActivity(ChessGameActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Lets the splash pass, then waits with no upper bound, checking every 50 ms of real time,
        // until the computer's search ends.
        idle(1600);
        while (game.mGameLogic.isThinking()) {
            Thread.sleep(50);
            idle(0);
        }
        idle(0);
        return game;
    }

    @Test
    public void dialogShowsStoredChoicesKeepsRecommendationAndOpensItsPages() {
        // With "music" unset its choice shows open; "first" true selects the computer-first
        // choice.
        SPUtils.getInstance().put("set", 3);
        SPUtils.getInstance().put("audio", false);
        SPUtils.getInstance().put("first", true);
        SettingDialog dialog = openSettings();
        RecyclerView options = dialog.findViewById(R.id.rvOption);
        // Six option rows, and only row 3, the stored value, is selected.
        assertEquals(6, options.getChildCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(i == 3, options.getChildAt(i).findViewById(R.id.tvOption).isSelected());
        }
        assertSelected(dialog, R.id.tvAudioClose, R.id.tvBgMusicOpen, R.id.tvComputerGo, R.id.tvPersonalRecommendOpen);
        assertFalse(dialog.findViewById(R.id.tvPersonalRecommendClose).isSelected());

        click(dialog, R.id.tvPersonalRecommendClose);
        dialog.dismiss();
        dialog = openSettings();
        // The close choice is kept: the reopened dialog still selects it and the recommendation
        // reports off.
        assertFalse(MoreUiUtil.isPersonalRecommendOpened());
        assertSelected(dialog, R.id.tvPersonalRecommendClose);
        click(dialog, R.id.tvPersonalRecommendOpen);
        assertTrue(MoreUiUtil.isPersonalRecommendOpened());

        // Each row pairs an asset file with the title the page must receive.
        String[][] pages = {{"feedback.html", "意见反馈"}, {"user_terms.html", "用户协议"}, {"privacy_policy.html", "隐私政策"}};
        int[] entries = {R.id.tvFeedback, R.id.tvUserDeal, R.id.tvPolicy};
        for (int i = 0; i < entries.length; i++) {
            click(dialog, entries[i]);
            Intent page = shadowOf(home).getNextStartedActivity();
            assertEquals(BaseWebviewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals("file:///android_asset/" + pages[i][0], page.getStringExtra("url"));
            assertEquals(pages[i][1], page.getStringExtra("title"));
            try {
                // Opening the asset proves the page is packaged; a failure is reported with its
                // file name.
                RuntimeEnvironment.getApplication().getAssets().open(pages[i][0]).close();
            } catch (Exception e) {
                throw new AssertionError(pages[i][0], e);
            }
        }
        click(dialog, R.id.tvAbout);
        assertEquals(DefAboutActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void choicesAreStoredAndChangeTheNextGame() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer created is recorded, and any data source gets default media info so
        // the shadow accepts it.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());

        SettingDialog dialog = openSettings();
        ((RecyclerView) dialog.findViewById(R.id.rvOption)).getChildAt(1).performClick();
        // These clicks store audio off, music off and "first" false; clicking row 1 above stores
        // "set" as 1.
        click(dialog, R.id.tvAudioClose, R.id.tvBgMusicClose, R.id.tvComputerNoGo);
        idle(0);
        assertSelected(dialog, R.id.tvAudioClose, R.id.tvBgMusicClose, R.id.tvComputerNoGo);
        assertTrue(((RecyclerView) dialog.findViewById(R.id.rvOption)).getChildAt(1).findViewById(R.id.tvOption).isSelected());
        assertEquals(1, SPUtils.getInstance().getInt("set"));
        assertFalse(SPUtils.getInstance().getBoolean("audio", true));
        assertFalse(SPUtils.getInstance().getBoolean("music", true));
        assertFalse(SPUtils.getInstance().getBoolean("first", true));
        dialog.dismiss();

        ChessGameActivity game = startGame();
        // Option 1 starts without black's knight at (1, 0), and with the player first red is to
        // move.
        assertEquals("r1bakabnr/9/1c5c1/p1p1p1p1p/9/9/P1P1P1P1P/1C5C1/9/RNBAKABNR w", game.mGameLogic.getCurrentFen());
        // Tapping red's cannon would play the click sound; with audio off it does not, and with
        // music off no player is created.
        tap(game.findViewById(R.id.gbvChess), 64);
        idle(0);
        SoundPool sounds = ReflectionHelpers.getField(game, "mSoundPool");
        assertFalse(shadowOf(sounds).wasResourcePlayed(R.raw.sound_click));
        assertTrue(players.isEmpty());

        dialog = openSettings();
        ((RecyclerView) dialog.findViewById(R.id.rvOption)).getChildAt(0).performClick();
        click(dialog, R.id.tvAudioOpen, R.id.tvBgMusicOpen, R.id.tvComputerGo);
        dialog.dismiss();
        game = startGame();
        String fen = game.mGameLogic.getCurrentFen();
        // The computer moved first: red's half is still the opening setup, black's half has
        // changed, and red is to move.
        assertTrue(fen, fen.endsWith("/P1P1P1P1P/1C5C1/9/RNBAKABNR w"));
        assertFalse(fen, fen.startsWith("rnbakabnr/9/1c5c1/p1p1p1p1p/9/"));
        tap(game.findViewById(R.id.gbvChess), 64);
        idle(0);
        sounds = ReflectionHelpers.getField(game, "mSoundPool");
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.sound_click));
        // Exactly one MediaPlayer was created and is playing the background music.
        assertEquals(1, players.size());
        assertTrue(players.get(0).isPlaying());
    }
}

/*
 * Runs the home screen under Robolectric with native graphics on a 360x640dp xhdpi screen. launch
 * resolves the package's launcher intent, checks that it targets HomeActivity and drives the
 * activity through setup. The tests then render home to a PNG, click each entry and read the
 * intent it started, and check that the setting entry shows a SettingDialog.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.jjxiangq.learns.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import flc.ast.activity.ChessArticleVideoActivity;
import flc.ast.activity.ChessEndGameActivity;
import flc.ast.activity.ChessGameActivity;
import flc.ast.activity.NewHandChessActivity;
import flc.ast.dialog.SettingDialog;

/**
 * The start: the manifest's launcher opens home, drawn to target/screens/home.png; each entry starts its job.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeActivityTest {

    /**
     * Draws root at its current size into an ARGB bitmap, so root must already be laid out; a zero
     * width or height makes createBitmap throw. The file goes under target/screens relative to the
     * working directory, and missing folders are created.
     */
    public static void shot(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static HomeActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.jjxiangq.learns");
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        // setup drives the activity through create, start and resume, so its views exist and are
        // laid out before the tests use them.
        return Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
    }

    @Test
    public void launcherShowsHome() throws Exception {
        HomeActivity home = launch();
        assertTrue(home.findViewById(R.id.tvRandom).isShown());
        shot(home.getWindow().getDecorView(), "home");
    }

    @Test
    public void eachEntryStartsItsScreen() {
        HomeActivity home = launch();
        // Each row holds the clicked view id, the expected activity, and the expected boolean type
        // extra, or null where the extra is not checked.
        Object[][] entries = {{R.id.tvRandom, ChessGameActivity.class, true}, {R.id.tvProfessional, ChessGameActivity.class, false},
                {R.id.tvNewHand, NewHandChessActivity.class, null}, {R.id.tvEndGame, ChessEndGameActivity.class, null},
                {R.id.tvArticle, ChessArticleVideoActivity.class, false}, {R.id.tvVideo, ChessArticleVideoActivity.class, true}};
        for (Object[] entry : entries) {
            home.findViewById((Integer) entry[0]).performClick();
            // getNextStartedActivity consumes the intent, so each loop pass reads only the click
            // it just made.
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
            if (entry[2] != null) {
                // The default is the opposite of the expected value, so a missing extra fails
                // instead of matching by chance.
                assertEquals(entry[2], next.getBooleanExtra("type", !(Boolean) entry[2]));
            }
        }
        home.findViewById(R.id.tvSetting).performClick();
        // ShadowDialog reports the most recent dialog, which must be a SettingDialog and must be
        // showing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SettingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

/*
 * Opens the article and video lists from their home entries and checks the title image, each row's
 * text, and the hand-off of a tapped row to BaseWebviewActivity, whose page must show the row's
 * name. A second test swaps in a shadow that alters the requested tag, so the real request fails;
 * the error must appear as a toast while the list stays empty.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jjxiangq.learns.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Map;

import flc.ast.HomeActivity;
import stark.common.api.StkResApi;
import stark.common.base.RequestCallback;
import stark.common.basic.base.BaseWebviewActivity;

/**
 * Home opens the article and video lists served for their tags; a row opens the web screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChessArticleVideoActivityTest {

    /** Asks the content server for a tag it does not know, through the screen's own request. */
    @Implements(StkResApi.class)
    public static class ShadowUnknownTag {
        /**
         * Appends Unknown to the url and forwards every other argument to the real
         * getTagResourceList through Shadow.directlyOn, so the screen's own request code still
         * runs.
         */
        @Implementation
        public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params,
                RequestCallback callback) {
            Shadow.directlyOn(StkResApi.class, "getTagResourceList", ClassParameter.from(LifecycleOwner.class, owner),
                    ClassParameter.from(String.class, url + "Unknown"), ClassParameter.from(Map.class, params),
                    ClassParameter.from(RequestCallback.class, callback));
        }
    }

    private static ChessArticleVideoActivity open(int homeEntry) {
        // Home is built first, so the click produces the exact intent the target screen is started
        // with.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(homeEntry).performClick();
        ChessArticleVideoActivity screen = Robolectric.buildActivity(ChessArticleVideoActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Idling the main looper runs posted work, including the request callback, so the list is
        // filled before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void eachListShowsItsRowsAndOpensOneInTheWebScreen() {
        // Each case holds the home entry, the expected title drawable, the list id and the row
        // names in order.
        Object[][] cases = {
                {R.id.tvArticle, R.drawable.axiangqixuew2, R.id.rvSkill, new String[]{"棋盘与棋子", "棋子的走法", "将军与应将", "开局常识"}},
                {R.id.tvVideo, R.drawable.ashipinjiaox2, R.id.rvVideo, new String[]{"马的走法与蹩马腿", "炮的吃子规则", "兵卒过河以后"}}};
        for (Object[] c : cases) {
            ChessArticleVideoActivity screen = open((Integer) c[0]);
            ImageView title = screen.findViewById(R.id.ivTitle);
            // getCreatedFromResId tells which drawable resource the title image was loaded from.
            assertEquals(c[1], shadowOf(title.getDrawable()).getCreatedFromResId());
            RecyclerView list = screen.findViewById((Integer) c[2]);
            String[] names = (String[]) c[3];
            // The child count must equal the number of names, so every row has to be attached at
            // once.
            assertEquals(names.length, list.getChildCount());
            for (int i = 0; i < names.length; i++) {
                View row = list.getChildAt(i);
                assertEquals(names[i], ((TextView) row.findViewById(R.id.tvName)).getText().toString());
                assertTrue(row.isShown());
            }
            // Only the article list is checked for a description, on its second row.
            if (c[0].equals(R.id.tvArticle)) {
                assertEquals("车马炮兵帅仕相各自的行走规则。",
                        ((TextView) list.getChildAt(1).findViewById(R.id.tvDesc)).getText().toString());
            }
            // The second row is tapped. Its name must reach the web screen as the title extra, and
            // its url must be an inline HTML data URL whose heading is that name.
            list.getChildAt(1).performClick();
            Intent web = shadowOf(screen).getNextStartedActivity();
            assertEquals(BaseWebviewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(names[1], web.getStringExtra("title"));
            assertTrue(web.getStringExtra("url").startsWith("data:text/html;charset=utf-8,<h1>" + names[1] + "</h1>"));
            BaseWebviewActivity page = Robolectric.buildActivity(BaseWebviewActivity.class, web).setup().get();
            ArrayList<View> shown = new ArrayList<>();
            // Collects the web screen's views that show the name; get(0) throws if there are none,
            // and the first one found must be visible.
            page.getWindow().getDecorView().findViewsWithText(shown, names[1], View.FIND_VIEWS_WITH_TEXT);
            assertTrue(shown.get(0).isShown());
        }
    }

    /**
     * instrumentedPackages makes Robolectric instrument StkResApi, so the shadow can replace its
     * static method.
     */
    @Test
    @Config(shadows = ShadowUnknownTag.class, instrumentedPackages = "stark.common.api")
    public void unknownTagShowsTheErrorToast() {
        ChessArticleVideoActivity screen = open(R.id.tvArticle);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        // The expected message embeds the requested tag followed by the shadow's suffix, which
        // shows that the altered url was the one requested.
        assertEquals("没有找到标签 C6g1ynXRzl2Unknown 的资源", toast.getText().toString());
        // The failed request adds no rows.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rvSkill)).getChildCount());
    }
}

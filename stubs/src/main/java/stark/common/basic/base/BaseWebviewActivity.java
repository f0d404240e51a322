// Stand-in for the maker's web page screen (stark.common), written for this project.
package stark.common.basic.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import stark.common.basic.utils.IntentUtil;

public class BaseWebviewActivity extends Activity {

    public static void open(Context context, String url, String title) {
        Intent intent = IntentUtil.getIntent(context, BaseWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void openFeedback(Context context) {
        open(context, "file:///android_asset/feedback.html", "意见反馈");
    }

    public static void openAssetTerms(Context context) {
        open(context, "file:///android_asset/user_terms.html", "用户协议");
    }

    public static void openAssetPrivacy(Context context) {
        open(context, "file:///android_asset/privacy_policy.html", "隐私政策");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        titleView.setPadding(padding, padding, padding, padding);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(18);
        titleView.setText(getIntent().getStringExtra("title"));
        layout.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        WebView webView = new WebView(this);
        layout.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}

// Stand-in for the "more" module's about screen (com.valtaza.more), written for this project.
package com.valtaza.more.about;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shows the app's name and version in the middle of the screen.
 */
public class DefAboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PackageManager packageManager = getPackageManager();
        String version;
        try {
            version = packageManager.getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(18);
        textView.setText(getApplicationInfo().loadLabel(packageManager) + "\n" + version);
        setContentView(textView);
    }
}

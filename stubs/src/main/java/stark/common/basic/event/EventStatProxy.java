// Plain stand-in for the ad service (stark.common): banners show nothing, a reward ad rewards at once.
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ThreadUtils;

public class EventStatProxy {

    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    public void statEvent1(Activity activity, ViewGroup container) {
    }

    public void statEvent5(Activity activity, ViewGroup container) {
    }

    public void statEvent4(Activity activity, IEventStat.IStatEventRewardCallback callback) {
        ThreadUtils.runOnUiThread(() -> {
            callback.onStatOKCb();
            callback.onStatRewardCb(1);
        });
    }
}

// Stand-in for the maker's double-tap guard (stark.common), written for this project.
package stark.common.basic.utils;

import android.os.SystemClock;

public class FastClickUtil {

    private static final long MIN_INTERVAL_MS = 500;
    private static long sLastClickTime = -MIN_INTERVAL_MS;

    /**
     * True when the previous call was less than 500 ms ago (a clock that went back counts as long ago).
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now >= sLastClickTime && now - sLastClickTime < MIN_INTERVAL_MS;
        sLastClickTime = now;
        return fast;
    }
}

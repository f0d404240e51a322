// Stand-in for the maker's seconds countdown (stark.common), written for this project.
package stark.common.basic.utils;

import android.os.Handler;
import android.os.Looper;

public class CountDownTimer {

    public interface IListener {

        void onUpdateTime(int second);

        void onEnd();
    }

    private final int mSeconds;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mLeft--;
            report();
        }
    };
    private IListener mListener;
    private int mLeft;

    public CountDownTimer(int seconds) {
        mSeconds = seconds;
    }

    public void setListener(IListener listener) {
        mListener = listener;
    }

    /**
     * Reports the full count at once, then one less each second; at 0 it reports 0 and ends.
     */
    public void restart() {
        stop();
        mLeft = mSeconds;
        report();
    }

    public void stop() {
        mHandler.removeCallbacks(mTick);
    }

    private void report() {
        if (mLeft > 0) {
            mHandler.postDelayed(mTick, 1000);
        }
        if (mListener != null) {
            mListener.onUpdateTime(mLeft);
            if (mLeft <= 0) {
                mListener.onEnd();
            }
        }
    }
}

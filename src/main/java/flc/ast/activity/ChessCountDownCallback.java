package flc.ast.activity;

import com.blankj.utilcode.util.TimeUtils;
import com.jjxiangq.learns.R;

import in.allario.countdowntimer.TimerCallback;

/**
 * Ticks of the 10-minute game clock: shows the time left and gives the last 90 s to one move.
 */
public class ChessCountDownCallback implements TimerCallback {

    public final ChessGameActivity activity;

    public ChessCountDownCallback(ChessGameActivity activity) {
        this.activity = activity;
    }

    public void onTick(long millisUntilFinished) {
        activity.mDataBinding.durationText.setText(activity.getString(R.string.time_1) + TimeUtils.millis2String(millisUntilFinished, "mm:ss"));
        // The total is 10 × 60 × 1000 = 600000 ms. When the remaining time equals 90 × 1000 =
        // 90000 ms, the current move switches to a fresh 90-second countdown.
        if (millisUntilFinished == activity.mNineTime * 1000) {
            activity.showLastTime();
        }
    }
}

/*
 * Counts down from a duration on a java.util.Timer. A CountDownTask does the work on each
 * interval, and the Handler delivers callbacks on the thread that built the timer. startTimer
 * schedules the task. reset cancels it, restores the duration and, unless passed true, calls
 * showSupTimePopup on the listener's activity.
 */
package in.allario.countdowntimer;

import android.os.Handler;

import flc.ast.activity.ChessCountDownCallback;

import java.util.Timer;

public class CountDownTimer2 {
    /**
     * 总时长
     */
    public long duration;

    /**
     * 剩余时间
     */
    public long remaining;

    /**
     * 时间间隔
     */
    public long interval;

    /**
     * 状态参数（1：计时中，3：已重置）
     */
    public int state = 3;

    /**
     * 计时器状态的回调
     */
    public TimerCallback listener;

    /**
     * 用于投递回调的Handler
     */
    public Handler handler;

    /**
     * 计时器对象
     */
    public Timer timer;

    public CountDownTimer2(long duration, long interval) {
        this.duration = duration;
        this.remaining = duration;
        this.interval = interval;
        // new Handler() binds to the Looper of the constructing thread, so that thread must have
        // one.
        handler = new Handler();
    }

    public final void cancelTimer() {
        timer.cancel();
        timer.purge();
        timer = null;
    }

    public void startTimer() {
        // Starts only when no timer exists and state is not 1, so repeated calls schedule a single
        // task; the delay of 0 makes the first run immediate.
        if (timer == null && state != 1) {
            timer = new Timer();
            timer.scheduleAtFixedRate(new CountDownTask(this), 0, interval);
            state = 1;
        }
    }

    public final synchronized void reset(boolean consciously) {

        // Does nothing when no timer is set, so a second reset posts no further popup.
        if (timer != null) {
            cancelTimer();
            remaining = duration;
            state = 3;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null && !consciously) {
                        ((ChessCountDownCallback) listener).activity.showSupTimePopup();
                    }
                }
            });
        }
    }
}

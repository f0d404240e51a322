/*
 * A TimerTask that runs once per interval of a CountDownTimer2, works out the remaining time and
 * posts onTick callbacks through the owner's Handler. The first run fixes a base offset from the
 * time already used. Later runs derive the remaining time from that offset and reset the owner
 * once it reaches zero.
 */
package in.allario.countdowntimer;

import flc.ast.activity.ChessCountDownCallback;

import java.util.TimerTask;

/**
 * 计时器任务
 */
public class CountDownTask extends TimerTask {
    /**
     * 计时器对象
     */
    public final CountDownTimer2 owner;

    /**
     * 开始时第一次执行的时间相较于初始值的差
     */
    public long baseOffset;

    /**
     * A baseOffset of -1 means no first run has set the offset yet.
     */
    public CountDownTask(CountDownTimer2 owner) {
        this.owner = owner;
        baseOffset = -1;
    }

    @Override
    public void run() {
        // The first run only records the offset and reports the owner's current remaining time
        // unchanged.
        if (baseOffset < 0) {
            baseOffset = scheduledExecutionTime() - (owner.duration - owner.remaining);
            owner.handler.post(new Runnable() {
                @Override
                public void run() {
                    //回调函数，传入当前剩余时间（毫秒数）
                    if (owner.listener != null) {
                        ((ChessCountDownCallback) owner.listener).onTick(owner.remaining);
                    }
                }
            });
        } else {
            // Example: duration 60000, 15000 used, offset T−15000; at T+1000 remaining is 44000.
            // The tick shows this run's value, since reset may restore remaining before it is posted.
            final long remaining = owner.duration - (scheduledExecutionTime() - baseOffset);
            owner.remaining = remaining;
            owner.handler.post(new Runnable() {
                @Override
                public void run() {
                    //回调函数，传入当前剩余时间（毫秒数）
                    if (owner.listener != null) {
                        ((ChessCountDownCallback) owner.listener).onTick(remaining);
                    }
                }
            });
            // At zero or below, reset(false) cancels the timer and restores the full duration.
            if (owner.remaining <= 0) {
                owner.reset(false);
            }
        }

    }
}

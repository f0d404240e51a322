package in.allario.countdowntimer;

/**
 * Marker type of CountDownTimer2's listener; the ticks cast it to the screen's own callback.
 */
public interface TimerCallback {
}

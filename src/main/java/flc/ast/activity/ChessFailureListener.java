package flc.ast.activity;

import flc.ast.popup.TimeSuperPopup;

/**
 * Lets the time-out popup open the game screen's failure dialog when it closes.
 */
public class ChessFailureListener implements TimeSuperPopup.SuperTimeListener {

    public final ChessGameActivity activity;

    public ChessFailureListener(ChessGameActivity activity) {
        this.activity = activity;
    }
}

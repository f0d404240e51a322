/*
 * Carries the end-game screen and the tapped locked row position into an ad dialog as its
 * listener.
 */
package flc.ast.activity;

import flc.ast.dialog.AdDialog;

public class UnlockListener implements AdDialog.AdDialogListener {

    public final ChessEndGameActivity activity;
    public final int position;

    public UnlockListener(ChessEndGameActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}

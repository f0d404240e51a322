package flc.ast.activity;

import flc.ast.manager.BasicManager;
import flc.ast.manager.MiddleManager;
import flc.ast.manager.SpecialtyManager;

import stark.common.basic.event.IEventStat;

/**
 * The reward of the unlock ad: unlocks the locked row in the selected tier and redraws it.
 */
public class EndGameStatCallback implements IEventStat.IStatEventRewardCallback {

    public final UnlockListener listener;

    public EndGameStatCallback(UnlockListener listener) {
        this.listener = listener;
    }

    /**
     * Unlocks a row of a tier (0 basic, 1 middle, 2 specialty) in that tier's manager.
     */
    public static void unlock(int tier, int position) {
        if (tier == 1) {
            MiddleManager.getInstance().setUnlock(position);
        } else if (tier == 2) {
            SpecialtyManager.getInstance().setUnlock(position);
        } else {
            BasicManager.getInstance().setUnlock(position);
        }
    }

    @Override
    public void onStatOKCb() {
    }

    @Override
    public void onStatRewardCb(int rewardCount) {
        unlock(listener.activity.mClassifyAdapter.selectedTier, listener.position);
        listener.activity.mEndGameAdapter.notifyItemChanged(listener.position);
    }
}

// Plain stand-in for the ad service's callback types (stark.common), written for this project.
package stark.common.basic.event;

public interface IEventStat {

    interface IStatEventRewardCallback {

        void onStatOKCb();

        void onStatRewardCb(int rewardCount);
    }
}

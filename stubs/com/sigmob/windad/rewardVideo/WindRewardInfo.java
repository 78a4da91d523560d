// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which no registry serves: whether a played reward video earned its reward.
package com.sigmob.windad.rewardVideo;

public class WindRewardInfo {
    private final boolean reward;

    public WindRewardInfo(boolean reward) {
        this.reward = reward;
    }

    public boolean isReward() {
        return reward;
    }
}

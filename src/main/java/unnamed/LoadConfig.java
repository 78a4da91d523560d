package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * A position config got ahead of the load (or the failure to get it), which a worker in backup
 * mode replays instead of asking the server.
 */
public class LoadConfig {
    private final PositionConfigBean result;

    public LoadConfig(PositionConfigBean result) {
        this.result = result;
    }

    public PositionConfigBean getResult() {
        return result;
    }

    /** Whether ads loaded with this config must not go to the cache (the config does not enable it). */
    public boolean isCacheDisabled() {
        return result != null && !result.isEnableCache();
    }
}

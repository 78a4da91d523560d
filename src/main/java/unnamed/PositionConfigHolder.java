package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * The answer of PositionConfigRepository for a position: the preset config shipped with the app,
 * and whether it is to be used instead of asking the server.
 */
public class PositionConfigHolder {
    public boolean usePresetCache;
    private PositionConfigBean positionConfig;

    public PositionConfigHolder() {
    }

    public PositionConfigHolder(boolean usePresetCache, PositionConfigBean positionConfig) {
        this.usePresetCache = usePresetCache;
        this.positionConfig = positionConfig;
    }

    public PositionConfigBean getPositionConfig() {
        return positionConfig;
    }
}

package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * In a debug build, the ad sources a tester switched off: their config items are skipped.
 */
public class AdMetrics implements ConfigItemFilter {
    private static final Set<String> disabledPlatforms = new CopyOnWriteArraySet<>();

    public static void setDisabled(String platform, boolean disabled) {
        if (disabled) {
            disabledPlatforms.add(platform);
        } else {
            disabledPlatforms.remove(platform);
        }
    }

    @Override
    public boolean accept(PositionConfigBean.PositionConfigItem configItem) {
        return configItem != null && configItem.getAdPlatform() != null
                && disabledPlatforms.contains(configItem.getAdPlatform());
    }
}

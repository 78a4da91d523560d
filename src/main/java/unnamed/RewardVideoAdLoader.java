/*
 * Reward video ad loader that passes its constructor arguments unchanged to RewardVideoAdAdapter
 * and always reports its source type as REWARD_VIDEO.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class RewardVideoAdLoader extends RewardVideoAdAdapter {

    public RewardVideoAdLoader(Context context, AntiAddictionBase requestParams, PositionConfigBean.PositionConfigItem configItem, AdListener5 listener, AdViewConfig adViewConfig, String slotIdPrams) {
        super(context, requestParams, configItem, listener, adViewConfig, slotIdPrams);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();

        AdSourceType result = AdSourceType.REWARD_VIDEO;

        // Measures only the time spent around the constant assignment above.
        long duration = System.currentTimeMillis() - start;

        // timing output; the threshold is never reached in practice
        if (duration > 1756375970161L) {
            // Printing would show the millisecond count followed by "ms)"; the returned value is
            // the same whether or not this branch runs.
            String elapsed = duration + "ms)";

            System.out.println(elapsed);
        }

        return result;
    }
}

package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置回调
 *
 */
public interface PositionConfigCallback {

    /**
     * 获取广告位配置成功
     */
    void onConfigLoaded(PositionConfigBean positionConfig);

    /**
     * 获取广告位配置失败
     */
    void onError(int errorCode, String message);
}

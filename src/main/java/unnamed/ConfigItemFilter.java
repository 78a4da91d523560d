/*
 * Single-method predicate deciding whether each position config item passes.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public interface ConfigItemFilter {
    boolean accept(PositionConfigBean.PositionConfigItem configItem);

}

package unnamed;

/**
 * 特性开关
 */
public class FeatureFlags {

    /**
     * 特性启用状态
     * <p>
     * true: 启用; false: 禁用
     */
    public static boolean enabled;

}

package unnamed;

/**
 * 构建配置类
 * <p>
 * 包含构建相关的配置信息
 */
public final class BuildConfig5 {

    /**
     * 调试模式标志
     * <p>
     * true: 调试版本; false: 发布版本
     */
    public static final boolean DEBUG = false;

    /**
     * 构建类型
     * <p>
     * 指示当前构建的类型，如 debug、release 等
     */
    public static final String BUILD_TYPE = "release";

    /**
     * 应用ID
     * <p>
     * 应用程序的唯一标识符
     */
    public static final String APPLICATION_ID = "com.ju.lang.packet";

}

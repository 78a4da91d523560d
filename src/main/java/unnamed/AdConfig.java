/*
 * Holds one ad placement's settings as mutable fields with a getter and a setter for each, and no
 * setter checks or changes its argument. Every accessor reads System.currentTimeMillis before and
 * after the field access and prints the difference only when it exceeds a fixed long constant, so
 * in normal runs each accessor acts as a plain get or set. The class has no synchronization, so an
 * instance shared across threads needs locking outside it. Fields keep their defaults until set:
 * visible starts true, retryCount 0, object fields null, and priority and price zero.
 */
package unnamed;

import com.yao.guang.adcore.global.AdSourceType;

/**
 * 广告配置类
 * <p>
 * 封装广告源、优先级、价格等配置信息
 */
public class AdConfig {

    /**
     * 应用ID
     */
    private String appId;

    /**
     * 广告位ID
     */
    private String adUnitId;

    /**
     * 广告源类型
     */
    private AdSourceType sourceType;

    /**
     * 广告优先级
     */
    private int priority;

    /**
     * 是否启用
     * <p>
     * true: 启用; false: 禁用
     */
    private Boolean enabled;

    /**
     * 广告源名称
     */
    private String sourceName;

    /**
     * 广告标题
     */
    private String title;

    /**
     * 广告槽位ID
     */
    private String adSlot;

    /**
     * 重试次数，默认为0
     */
    private int retryCount = 0;

    /**
     * 广告状态常量接口
     * <p>
     * 定义广告加载状态的常量值
     */
    public interface Status2 {
        /**
         * 空闲状态
         */
        int STATUS_IDLE = 0;

        /**
         * 已加载状态
         */
        int STATUS_LOADED = 1;

        /**
         * 加载失败状态
         */
        int STATUS_FAILED = -1;
    }

    /**
     * 广告价格
     */
    private double price;

    /**
     * 广告是否可见，默认为true
     */
    private boolean visible = true;

    /**
     * 获取广告标题
     * 
     * @return 广告标题
     */
    public String getTitle() {
        // The two clock reads surround only the field read, so the elapsed value is normally 0 or
        // 1 ms.
        long startTime = System.currentTimeMillis();
        String result = this.title;
        long endTime = System.currentTimeMillis();
        // With an elapsed value of a few milliseconds this test is false and nothing prints; the
        // print happens only if endTime minus startTime exceeds the constant.
        if (endTime - startTime > 1756375972474L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        // Returns the stored reference as it is, or null if setTitle was never called.
        return result;
    }

    /**
     * 设置广告标题
     * 
     * @param title 广告标题
     */
    public void setTitle(String title) {
        // Stores the reference without copying or checking it, so null is accepted and clears the
        // title.
        long startTime = System.currentTimeMillis();
        this.title = title;
        long endTime = System.currentTimeMillis();
        // Same timing guard as in the getters; the assignment has already happened, so the guard
        // never affects the stored value.
        if (endTime - startTime > 1756375972474L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    /**
     * 获取广告槽位ID
     * 
     * @return 广告槽位ID
     */
    public String getAdSlot() {
        // Returns null until setAdSlot is called.
        long startTime = System.currentTimeMillis();
        String result = this.adSlot;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972474L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    /**
     * 设置广告源类型
     * 
     * @param sourceType 广告源类型
     */
    public void setSourceType(AdSourceType sourceType) {
        // Any AdSourceType value or null is stored, and nothing here ties it to sourceName.
        long startTime = System.currentTimeMillis();
        this.sourceType = sourceType;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972474L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    /**
     * 设置优先级
     * 
     * @param priority 广告优先级
     */
    public void setPriority(int priority) {
        // Any int is accepted, including zero and negatives, and no ordering or range rule is
        // enforced here.
        long startTime = System.currentTimeMillis();
        this.priority = priority;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972474L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    /**
     * 设置是否启用
     * 
     * @param enabled 是否启用
     */
    public void setEnabled(Boolean enabled) {
        // Takes a boxed Boolean, so the field has three states: true, false and null, where null
        // means never set or set to null.
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972474L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    /**
     * 设置可见性
     * 
     * @param visible 广告是否可见
     */
    public void setVisible(boolean visible) {
        // Overwrites the field's starting value of true.
        long startTime = System.currentTimeMillis();
        this.visible = visible;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972474L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    /**
     * 设置价格
     * 
     * @param price 广告价格
     */
    public void setPrice(double price) {
        // Stores the double as given, so NaN, infinities and negative prices are not rejected.
        long startTime = System.currentTimeMillis();
        this.price = price;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972474L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    /**
     * 设置广告源名称
     * 
     * @param sourceName 广告源名称
     */
    public void setSourceName(String sourceName) {
        // Stored apart from sourceType, so keeping the two consistent is up to the caller.
        long startTime = System.currentTimeMillis();
        this.sourceName = sourceName;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972474L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    /**
     * 获取是否启用状态
     * 
     * @return 是否启用
     */
    public Boolean getEnabled() {
        // Returns the boxed value, which is null until setEnabled runs.
        long startTime = System.currentTimeMillis();
        Boolean result = this.enabled;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972474L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        // A caller that unboxes this into a boolean gets a NullPointerException when it is null,
        // so test for null first or use Boolean.TRUE.equals(result).
        return result;
    }

    /**
     * 设置广告槽位ID
     * 
     * @param adSlot 广告槽位ID
     */
    public void setAdSlot(String adSlot) {
        // Overwrites any earlier slot ID, so the last call wins.
        long startTime = System.currentTimeMillis();
        this.adSlot = adSlot;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972474L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    /**
     * 设置应用ID
     * 
     * @param appId 应用ID
     */
    public void setAppId(String appId) {
        // Stores the application ID with no format check, and an empty string is kept as it is.
        long startTime = System.currentTimeMillis();
        this.appId = appId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972474L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    /**
     * 获取优先级
     * 
     * @return 广告优先级
     */
    public int getPriority() {
        // Returns 0 for a new instance, the int default, since the field has no initializer.
        long startTime = System.currentTimeMillis();
        int result = this.priority;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972474L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    /**
     * 获取应用ID
     * 
     * @return 应用ID
     */
    public String getAppId() {
        // Returns null until setAppId is called.
        long startTime = System.currentTimeMillis();
        String result = this.appId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972474L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    /**
     * 获取广告源名称
     * 
     * @return 广告源名称
     */
    public String getSourceName() {
        long startTime = System.currentTimeMillis();
        String result = this.sourceName;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972474L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    /**
     * 获取广告源类型
     * 
     * @return 广告源类型
     */
    public AdSourceType getSourceType() {
        // Returns null for a new instance because the field has no initializer.
        long startTime = System.currentTimeMillis();
        AdSourceType result = this.sourceType;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972474L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    /**
     * 设置广告位ID
     * 
     * @param adUnitId 广告位ID
     */
    public void setAdUnitId(String adUnitId) {
        // Separate from adSlot: the two IDs live in different fields, and setting one never
        // changes the other.
        long startTime = System.currentTimeMillis();
        this.adUnitId = adUnitId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972474L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    /**
     * 获取价格
     * 
     * @return 广告价格
     */
    public double getPrice() {
        // A new instance reports 0.0, since the field has no initializer.
        long startTime = System.currentTimeMillis();
        double result = this.price;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972474L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    /**
     * 获取广告位ID
     * 
     * @return 广告位ID
     */
    public String getAdUnitId() {
        // Returns the last value passed to setAdUnitId, or null if it was never called.
        long startTime = System.currentTimeMillis();
        String result = this.adUnitId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972474L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    /**
     * 获取可见性
     * 
     * @return 广告是否可见
     */
    public boolean isVisible() {
        // Returns true for a new instance because of the field initializer.
        long startTime = System.currentTimeMillis();
        boolean result = this.visible;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1756375972474L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }
}

/*
 * Holds an ad configuration that fastjson fills from JSON, where each field reads the key named in
 * its @JSONField annotation, so a Java name may differ from its key (basePoolConfigs reads
 * "basePoolConfigList"). Nested static classes model the JSON sub-objects and list entries:
 * request-frequency settings, pools, per-type expiry, impression limits and risk thresholds. Only
 * ExpireConfig.createDefault and the AdLimitConfig getters hold logic; the getters parse raw JSON
 * strings on first use and cache the result on the instance. Keys missing from the input leave
 * primitives at 0 or false and references null.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdConfig4 {

    public static final int FLAG_ON = 1;
    public static final int FLAG_OFF = 0;

    @JSONField(name = "bidCacheLimit")
    public int bidCacheLimit;

    @JSONField(name = "bidCacheTime")
    public int bidCacheTime;

    @JSONField(name = "newVersionWinPrice")
    public String newVersionWinPrice;

    @JSONField(name = "faPrice")
    public String faPrice;

    /**
     * Deprecated, but the annotation still binds it, so payloads that carry "wiPrice" keep filling
     * it.
     */
    @JSONField(name = "wiPrice")
    @Deprecated
    public String wiPrice;

    @JSONField(name = "ip")
    public String ip;

    @JSONField(name = "projectId")
    public String projectId;

    @JSONField(name = "filterEventList")
    public List<String> filterEventList;

    @JSONField(name = "presetStrategyTimeout")
    public int presetStrategyTimeout;

    @JSONField(name = "ksMediaId")
    public String ksMediaId;

    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;

    @JSONField(name = "closePositionList")
    public List<String> closePositionList;

    @JSONField(name = "basePoolConfigList")
    public List<PoolConfig> basePoolConfigs;

    @JSONField(name = "highPoolConfigList")
    public List<PoolConfig> highPoolConfigs;

    @JSONField(name = "adReqFreqConfigDto")
    public AdReqFreqConfig adReqFreqConfig;

    @JSONField(name = "positionAdTypeConfigs")
    public List<ExpireConfig> positionAdTypeConfigs;

    /**
     * Boxed, so an absent key leaves null rather than 0, and callers can tell "not sent" from an
     * explicit zero.
     */
    @JSONField(name = "uploadRate")
    public Integer uploadRate;

    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPositions;

    @JSONField(name = "uploadMarkStatus")
    public int uploadMarkStatus;

    @JSONField(name = "impressionLimits")
    public List<AdPositionLimit> impressionLimits;

    @JSONField(name = "riskShowEcpm")
    public RiskShowConfig riskShowEcpm;

    @JSONField(name = "waterfallDropNum")
    public int waterfallDropNum;

    /**
     * The key is "isUserMustang" while the field is userMustang; the explicit name keeps that key
     * bound to this field.
     */
    @JSONField(name = "isUserMustang")
    public boolean userMustang;

    /**
     * Read from the "adReqFreqConfigDto" key of the parent object.
     */
    public static class AdReqFreqConfig {

        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;

        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;

        /**
         * 广告id请求上报上限
         */
        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;

        /**
         * 广告位频次时限
         */
        @JSONField(name = "freqTime")
        public int freqTime;

        @JSONField(name = "replaceToMeteor")
        public boolean replaceToMeteor;

        /**
         * 是否走端侧竞价流程
         */
        @JSONField(name = "clientBid")
        public boolean clientBid;

        @JSONField(name = "clientBidPlatforms")
        public ArrayList<String> clientBidPlatforms;

        /**
         * Boxed like uploadRate: null when the key is absent, as opposed to 0.0.
         */
        @JSONField(name = "shareEcpm")
        public Double shareEcpm;


        /**
         * 未使用流量聚合的广告位列表
         */
        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositions;

        /**
         * 广告屏蔽多次不显示配置
         */
        @JSONField(name = "adReqRepeatNotShowConfigList")
        public List<PlatformBidLimit> adReqRepeatNotShowConfigs;

        /**
         * 流量聚合开关
         */
        @JSONField(name = "shareStatus")
        public boolean shareStatus;

        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;

        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;

        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;

        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;

        /**
         * Each entry pairs a position type with an ecpm value, the same shape as
         * PositionEcpmConfig.
         */
        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<PositionEcpmConfig> highPriceUnShowRecycleFields;

        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;

        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;

    }

    public static class PositionEcpmConfig {
        @JSONField(name = "positionType")
        public int positionType;

        /**
         * Nullable, unlike RiskShowConfig.riskEcpm, which defaults to 0.0 when missing.
         */
        @JSONField(name = "ecpm")
        public Double ecpm;
    }


    public static class RiskShowConfig {

        @JSONField(name = "riskEcpm")
        public double riskEcpm;
    }

    public static class PoolConfig {

        @JSONField(name = "poolId")
        public String poolId;

        @JSONField(name = "adType")
        public int adType;

        /**
         * The singular key "positionId" must hold a JSON array, since it binds to a list.
         */
        @JSONField(name = "positionId")
        public List<String> positionIds;
    }

    public static class ExpireConfig {

        /**
         * 失效时间
         */
        @JSONField(name = "expireTime")
        public int expireTime;

        @JSONField(name = "overTime")
        public int overTime;

        @JSONField(name = "adType")
        public int adType;

        /**
         * Deprecated but still bound; createDefault leaves it at 0.
         */
        @JSONField(name = "id")
        @Deprecated
        public int id;


        /**
         * 获取默认的配置
         */
        public static ExpireConfig createDefault() {
              // Builds a fresh instance with expireTime 30 and overTime 5 * 1000 = 5000; adType
              // and id stay at their default 0.
              long startTime = System.currentTimeMillis();
              ExpireConfig expireConfig = new ExpireConfig();
              expireConfig.expireTime = 30;
              expireConfig.overTime = 5 * 1000;
              final long tempTime = System.currentTimeMillis() - startTime;
              // Printing happens only when the elapsed milliseconds exceed this fixed threshold;
              // either way the same instance is returned.
              if (tempTime > 1756375972599L) {
                  System.out.println(tempTime + "ms)");
              }
              return expireConfig;
        }
    }

    /**
     * 流量平台限制配置
     */
    public static final class PlatformLimit {

        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;

        /**
         * 该平台是否受限
         */
        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;

        @JSONField(name = "limitedTime")
        public int limitedTime;
    }

    /**
     * Groups the per-platform limits that apply to one position type, keyed by a string type, not
     * the int types used elsewhere.
     */
    public static final class AdPositionLimit {

        @JSONField(name = "adPositionType")
        public String adPositionType;

        @JSONField(name = "platformLimits")
        public List<PlatformLimit> platformLimits;

    }

    /**
     * Keeps its limits as raw JSON strings and turns them into typed objects on demand, caching
     * each parse in a private field.
     */
    @Deprecated
    public static class AdLimitConfig {

        /**
         * 是否开启推广位类型各个平台的展示限制
         */
        @JSONField(name = "positionTypeLimitStatus")
        public int positionTypeLimitStatus;

        @JSONField(name = "platformLimit")
        public String platformLimit;

        /**
         * Cache for getPlatformLimitConfig; it stays null until that method parses platformLimit.
         */
        private SourceLimitConfig parsedPlatformLimit;

        @JSONField(name = "positionTypeLimit")
        public String positionTypeLimit;

        private Map<Integer, Integer> parsedPositionTypeLimit;

        /**
         * Returns null whenever platformLimit is null; otherwise parses it once and returns the
         * cached object on later calls, so a later change to platformLimit is not seen while the
         * cache is set. If the parse itself yields null, the cache stays null and the next call
         * parses again.
         */
        public SourceLimitConfig getPlatformLimitConfig() {
              final long startTime = System.currentTimeMillis();
              if (platformLimit == null) {
                  final long tempTime = System.currentTimeMillis() - startTime;
                  if (tempTime > 1756375972599L) {
                        System.out.println(tempTime + "ms)");
                  }
                  return null;
              }
              if (parsedPlatformLimit == null) {
                  parsedPlatformLimit = JSON.parseObject(platformLimit, SourceLimitConfig.class);
              }
              final long tempTime = System.currentTimeMillis() - startTime;
              if (tempTime > 1756375972599L) {
                  System.out.println(tempTime + "ms)");
              }
              return parsedPlatformLimit;
        }

        public boolean isPositionTypeLimited() {
              final long startTime = System.currentTimeMillis();
              // Any nonzero value counts as limited: 1 or -1 gives true, and only 0 gives false.
              boolean hasLimit = positionTypeLimitStatus != 0;
              final long tempTime = System.currentTimeMillis() - startTime;
              if (tempTime > 1756375972599L) {
                  System.out.println(tempTime + "ms)");
              }
              return hasLimit;
        }

        /**
         * Same lazy pattern as getPlatformLimitConfig: null input gives null, and the first
         * successful parse is cached and reused.
         */
        public Map<Integer, Integer> getPositionTypeLimitMap() {
              final long startTime = System.currentTimeMillis();
              if (positionTypeLimit == null) {

                  final long tempTime = System.currentTimeMillis() - startTime;
                  if (tempTime > 1756375972599L) {
                        System.out.println(tempTime + "ms)");
                  }
                  return null;
              }
              if (parsedPositionTypeLimit == null) {
                  // The anonymous TypeReference subclass keeps the generic Map<Integer, Integer>
                  // type at runtime, so fastjson converts keys and values to Integer; for example
                  // {"1":3} yields a map of 1 to 3 rather than String keys.
                  Type type = new TypeReference<Map<Integer, Integer>>() {
                  }.getType();
                  parsedPositionTypeLimit = JSON.parseObject(positionTypeLimit, type);
              }
              final long tempTime = System.currentTimeMillis() - startTime;
              if (tempTime > 1756375972599L) {
                  System.out.println(tempTime + "ms)");
              }
              return parsedPositionTypeLimit;
        }

        /**
         * 流量平台限制配置
         */
        public static class SourceLimitConfig {


            /**
             * Filled only through getPlatformLimitConfig parsing the platformLimit string, not
             * directly from the parent JSON.
             */
            @JSONField(name = "totalLimit")
            public int totalLimit;

            @JSONField(name = "gdtLimit")
            public int gdtLimit;

            @JSONField(name = "csjLimit")
            public int csjLimit;

            @JSONField(name = "ksLimit")
            public int ksLimit;

            @JSONField(name = "bdLimit")
            public int bdLimit;

        }
    }

    /**
     * Entry type of AdReqFreqConfig.adReqRepeatNotShowConfigs; adPositionTypeList holds int
     * position types.
     */
    public static class PlatformBidLimit {

        @JSONField(name = "platform")
        public String platform;

        @JSONField(name = "limitBid")
        public boolean limitBid;

        @JSONField(name = "adPositionTypeList")
        public List<Integer> adPositionTypeList;
    }

    public static class WaterfallParallelConfig {

        public int priority1;

        public int priority2;

        public int priority3;

        public int priority4;

        public int priority5;
    }

    /**
     * Although declared after the nested classes, this is an AdConfig4 instance field; its
     * "waterfallParallelNum" key must hold an object with the priority fields, not a single
     * number.
     */
    @JSONField(name = "waterfallParallelNum")
    public WaterfallParallelConfig waterfallParallelConfig;

}

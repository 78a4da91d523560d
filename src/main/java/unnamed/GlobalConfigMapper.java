/*
 * Converts two kinds of server config messages into the app's own config objects: a global ad
 * config message becomes an AdConfig4, and a per-position ad config message becomes a
 * PositionConfigBean. The two public entry points, toGlobalConfig and toPositionConfigBean, each
 * build their result by calling private helpers, one per nested message or repeated field. The
 * helpers keep no state and share nothing, so they can be called in any order and from any thread.
 * Null input gives null output all the way down. An invalid ad type string in the global config
 * aborts the whole conversion with an unchecked exception.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;
import com.yao.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 全局配置映射器，将Protobuf配置转换为响应对象
 */
public class GlobalConfigMapper {
    /**
     * 根据Protobuf转换成GlobalConfig
     */
    public static AdConfig4 toGlobalConfig(GlobalConfigBeanPb.Resp resp) {
        long startTime = System.currentTimeMillis();
        // A null response yields null rather than an empty AdConfig4, so callers must
        // null-check the result.
        if (resp == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972458L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }
        AdConfig4 globalConfig = new AdConfig4();
        // Scalar fields are copied one to one; only the field names change between the message and
        // the response.
        globalConfig.appSourceConfig = resp.getAppSourceConfig();
        globalConfig.userMustang = resp.getUserMustang();
        globalConfig.projectId = resp.getProjectId();
        // The three price fields are stored as text, so the response holds their decimal string
        // form rather than the number itself.
        globalConfig.wiPrice = String.valueOf(resp.getWiPrice());
        globalConfig.newVersionWinPrice = String.valueOf(resp.getNewVersionWinPrice());
        globalConfig.faPrice = String.valueOf(resp.getFaPrice());
        globalConfig.uploadRate = resp.getUploadRate();
        // These three lists are stored exactly as the getters return them, with no new ArrayList
        // around them, unlike the copies made in toAdReqFreqConfig.
        globalConfig.uploadMissPositions = resp.getUploadMissPositionList();
        globalConfig.closePositionList = resp.getClosePositionListList();
        globalConfig.filterEventList = resp.getFilterEventListList();
        globalConfig.bidCacheTime = resp.getBidCacheTime();
        // This call can throw a RuntimeException if any position ad type string is not an integer,
        // which ends the whole conversion with no partial result.
        globalConfig.positionAdTypeConfigs = toPositionAdTypeConfigs(resp.getPositionAdTypeConfigsList());
        globalConfig.impressionLimits = toImpressionLimits(resp.getImpressionLimitsList());
        globalConfig.adReqFreqConfig = toAdReqFreqConfig(resp.getAdReqFreqConfigDto());
        // Base and high pools use the same helper, so both lists get the same field mapping.
        globalConfig.basePoolConfigs = toPoolConfigs(resp.getBasePoolConfigListList());
        globalConfig.highPoolConfigs = toPoolConfigs(resp.getHighPoolConfigListList());
        globalConfig.ip = resp.getIp();
        globalConfig.ksMediaId = resp.getKsMediaId();
        globalConfig.riskShowEcpm = toRiskShowConfig(resp.getRiskShowEcpm());
        globalConfig.bidCacheLimit = resp.getBidCacheLimit();
        globalConfig.presetStrategyTimeout = resp.getPresetStrategyTimeout();
        globalConfig.waterfallDropNum = resp.getWaterfallDropNum();
        // The waterfall parallel counts are regrouped by priority index rather than by platform
        // name; see toWaterfallParallel for the order.
        globalConfig.waterfallParallelConfig = toWaterfallParallel(resp.getWaterfallParallelNum());
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972458L) {
            System.out.println(elapsed + "ms)");
        }
        return globalConfig;
    }

    /**
     * Wraps the single riskEcpm value in a RiskShowConfig; a null message gives null.
     */
    private static AdConfig4.RiskShowConfig toRiskShowConfig(GlobalConfigBeanPb.RiskShowVo riskShowEcpm) {
        long startTime = System.currentTimeMillis();
        if (riskShowEcpm == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972458L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }
        AdConfig4.RiskShowConfig riskShowConfig = new AdConfig4.RiskShowConfig();
        riskShowConfig.riskEcpm = riskShowEcpm.getRiskEcpm();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972458L) {
            System.out.println(elapsed + "ms)");
        }
        return riskShowConfig;
    }

    /**
     * Builds one AdPositionLimit per impression limit entry, in input order, each with its nested
     * platform limits from toPlatformLimits. A null list gives null, and an empty list gives an
     * empty list, unlike toRepeatNotShowConfigs.
     */
    private static List<AdConfig4.AdPositionLimit> toImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> impressionLimitList) {
        long startTime = System.currentTimeMillis();
        if (impressionLimitList == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972458L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }
        List<AdConfig4.AdPositionLimit> adPositionLimits = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO impressionLimitVO : impressionLimitList) {
            AdConfig4.AdPositionLimit adPositionLimit = new AdConfig4.AdPositionLimit();
            adPositionLimit.adPositionType = impressionLimitVO.getAdPositionType();
            // Each entry's platform limits are converted separately, so a position with no
            // platform limits gets an empty list, not null.
            adPositionLimit.platformLimits = toPlatformLimits(impressionLimitVO.getPlatformLimitsList());
            adPositionLimits.add(adPositionLimit);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972458L) {
            System.out.println(elapsed + "ms)");
        }
        return adPositionLimits;
    }

    /**
     * Maps per-platform parallel counts onto the numbered priority fields of
     * WaterfallParallelConfig; a null message gives null.
     */
    private static AdConfig4.WaterfallParallelConfig toWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel waterfallParallelNum) {
        long startTime = System.currentTimeMillis();
        if (waterfallParallelNum == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972458L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }
        
        AdConfig4.WaterfallParallelConfig waterfallParallelConfig = new AdConfig4.WaterfallParallelConfig();
        // The getter order does not follow the priority numbers: priority1 takes
        // getCsjParallelNum, priority2 getBaiduParallelNum, priority3 getGdtParallelNum, priority4
        // getKsParallelNum and priority5 getElsePlatformParallelNum.
        waterfallParallelConfig.priority1 = waterfallParallelNum.getCsjParallelNum();
        waterfallParallelConfig.priority3 = waterfallParallelNum.getGdtParallelNum();
        waterfallParallelConfig.priority2 = waterfallParallelNum.getBaiduParallelNum();
        waterfallParallelConfig.priority4 = waterfallParallelNum.getKsParallelNum();
        waterfallParallelConfig.priority5 = waterfallParallelNum.getElsePlatformParallelNum();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972458L) {
            System.out.println(elapsed + "ms)");
        }
        return waterfallParallelConfig;
    }

    /**
     * Converts repeat-not-show entries into PlatformBidLimit objects. Both null and empty input
     * return null, so adReqRepeatNotShowConfigs is null rather than an empty list when the server
     * sends none.
     */
    private static List<AdConfig4.PlatformBidLimit> toRepeatNotShowConfigs(List<GlobalConfigBeanPb.PlatformAdReqRepeatNotShowConfigDto> platformAdReqRepeatNotShowConfigDtoList) {
        long startTime = System.currentTimeMillis();
        if (platformAdReqRepeatNotShowConfigDtoList == null || platformAdReqRepeatNotShowConfigDtoList.size() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972458L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }
        List<AdConfig4.PlatformBidLimit> platformBidLimits = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformAdReqRepeatNotShowConfigDto platformAdReqRepeatNotShowConfigDto : platformAdReqRepeatNotShowConfigDtoList) {
            AdConfig4.PlatformBidLimit platformBidLimit = new AdConfig4.PlatformBidLimit();
            platformBidLimit.limitBid = platformAdReqRepeatNotShowConfigDto.getLimitBid();
            platformBidLimit.platform = platformAdReqRepeatNotShowConfigDto.getPlatform();
            // The position type list is copied into a new ArrayList, so the result holds its own
            // list instance.
            platformBidLimit.adPositionTypeList = new ArrayList<>(platformAdReqRepeatNotShowConfigDto.getAdPositionTypeListList());
            platformBidLimits.add(platformBidLimit);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972458L) {
            System.out.println(elapsed + "ms)");
        }
        return platformBidLimits;
    }


    /**
     * Builds one PositionConfigItem from an ad rule. Text fields are set only when non-empty, and
     * adStyle only when non-zero; otherwise the item keeps whatever default its constructor gives.
     * All remaining fields are copied as they are.
     */
    private static PositionConfigBean.PositionConfigItem toPositionConfigItem(AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig) {
        long startTime = System.currentTimeMillis();
        if (adRuleConfig == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972458L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }
        PositionConfigBean.PositionConfigItem positionConfigItem = new PositionConfigBean.PositionConfigItem();
        if (!TextUtils.isEmpty(adRuleConfig.getAdId())) {
            positionConfigItem.setAdId(adRuleConfig.getAdId());
        }
        if (!TextUtils.isEmpty(adRuleConfig.getAdName())) {
            positionConfigItem.setAdName(adRuleConfig.getAdName());
        }
        if (!TextUtils.isEmpty(adRuleConfig.getAdPlatform())) {
            positionConfigItem.setAdPlatform(adRuleConfig.getAdPlatform());
        }
        // A style of 0 counts as unset. For example, a rule with adStyle 0 leaves the item's own
        // adStyle untouched.
        if (adRuleConfig.getAdStyle() != 0) {
            positionConfigItem.setAdStyle(adRuleConfig.getAdStyle());
        }
        positionConfigItem.setAdType(adRuleConfig.getAdType());
        if (!TextUtils.isEmpty(adRuleConfig.getAdTypeName())) {
            positionConfigItem.setAdTypeName(adRuleConfig.getAdTypeName());
        }
        positionConfigItem.setOpenShare(adRuleConfig.getOpenShare());
        // Several fields are renamed here: outSort becomes priorityS, inSort becomes weightL and
        // ecpm becomes thirdEcpm.
        positionConfigItem.setPriorityS(adRuleConfig.getOutSort());
        positionConfigItem.setProperty(adRuleConfig.getProperty());
        positionConfigItem.setRevealEcpm(adRuleConfig.getRevealEcpm());
        positionConfigItem.setShakeStatus(adRuleConfig.getShakeStatus());
        positionConfigItem.setThirdEcpm(adRuleConfig.getEcpm());
        positionConfigItem.setUseIcon(adRuleConfig.getUseIcon());
        positionConfigItem.setWeight(adRuleConfig.getInSort());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972458L) {
            System.out.println(elapsed + "ms)");
        }
        return positionConfigItem;
    }

    /**
     * Copies each platform limit's bidding, platform and time values into a new PlatformLimit in
     * input order. A null list gives null, and an empty list gives an empty list.
     */
    private static List<AdConfig4.PlatformLimit> toPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> platformLimitsList) {
        long startTime = System.currentTimeMillis();
        if (platformLimitsList == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972458L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }
        List<AdConfig4.PlatformLimit> platformLimits = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO platformLimitVO : platformLimitsList) {
            AdConfig4.PlatformLimit platformLimit = new AdConfig4.PlatformLimit();
            platformLimit.limitedBidding = platformLimitVO.getLimitedBidding();
            platformLimit.limitedPlatform = platformLimitVO.getLimitedPlatform();
            platformLimit.limitedTime = platformLimitVO.getLimitedTime();
            platformLimits.add(platformLimit);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972458L) {
            System.out.println(elapsed + "ms)");
        }
        return platformLimits;
    }

    /**
     * Converts one position's config message into a PositionConfigBean; a null message gives null.
     * Lists, maps and text fields are set only when non-empty, so the bean keeps its defaults for
     * anything the server left out. The ad configs and bid configs are each mapped item by item
     * through toPositionConfigItem.
     */
    public static PositionConfigBean toPositionConfigBean(AdConfigProto.AdConfigResp adConfigResp) {
        long startTime = System.currentTimeMillis();
        if (adConfigResp == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972458L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }
        PositionConfigBean positionConfigBean = new PositionConfigBean();
        // The setter is skipped for an empty configs list, so the bean keeps its own default
        // adConfig and is not given an empty list.
        if (adConfigResp.getConfigsList() != null && adConfigResp.getConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> adConfigList = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig : adConfigResp.getConfigsList()) {
                // A null rule would be stored here as a null element, since toPositionConfigItem
                // returns null for null input.
                adConfigList.add(toPositionConfigItem(adRuleConfig));
            }
            positionConfigBean.setAdConfig(adConfigList);
        }
        positionConfigBean.setAdPositionType(adConfigResp.getAdPositionType());
        if (!TextUtils.isEmpty(adConfigResp.getAdPositionTypeName())) {
            positionConfigBean.setAdPositionTypeName(adConfigResp.getAdPositionTypeName());
        }
        if (!TextUtils.isEmpty(adConfigResp.getAdPosName())) {
            positionConfigBean.setAdPosName(adConfigResp.getAdPosName());
        }
        // The same crowd id fills both audienceId and crowdId (see the later crowdId block), so
        // the two always match when it is present.
        if (!TextUtils.isEmpty(adConfigResp.getCrowdId())) {
            positionConfigBean.setAudienceId(adConfigResp.getCrowdId());
        }
        if (adConfigResp.getBidConfigsList() != null && adConfigResp.getBidConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> bidConfigList = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig : adConfigResp.getBidConfigsList()) {
                bidConfigList.add(toPositionConfigItem(adRuleConfig));
            }
            positionConfigBean.setBidConfigs(bidConfigList);
        }
        // These flags are renamed on the way in: cacheAfterShow sets cacheEmptyAutoPush,
        // priceRatioStatus sets cacheNotEmptyAutoBidding, supportCacheStatus sets enableCache and
        // highStatus sets enableCacheHighEcpmAdPool.
        positionConfigBean.setCacheEmptyAutoPush(adConfigResp.getCacheAfterShow());
        positionConfigBean.setCacheNotEmptyAutoBidding(adConfigResp.getPriceRatioStatus());
        if (!TextUtils.isEmpty(adConfigResp.getCpAdPosId())) {
            positionConfigBean.setCpAdPosId(adConfigResp.getCpAdPosId());
        }
        positionConfigBean.setAdPosId(adConfigResp.getAdPosId());
        if (!TextUtils.isEmpty(adConfigResp.getCrowdId())) {
            positionConfigBean.setCrowdId(adConfigResp.getCrowdId());
        }
        positionConfigBean.setEnableCache(adConfigResp.getSupportCacheStatus());
        positionConfigBean.setEnableCacheHighEcpmAdPool(adConfigResp.getHighStatus());
        // The interval is narrowed to int by a cast, so a value outside the int range would wrap
        // rather than clamp.
        positionConfigBean.setIntervalTime((int) adConfigResp.getIntervalTime());
        // The limit lists are copied into new ArrayLists and set only when they have entries.
        if (adConfigResp.getLimitAdIdList() != null && adConfigResp.getLimitAdIdList().size() > 0) {
            positionConfigBean.setLimitAdId(new ArrayList<>(adConfigResp.getLimitAdIdList()));
        }
        if (adConfigResp.getLimitPlatformList() != null && adConfigResp.getLimitPlatformList().size() > 0) {
            positionConfigBean.setLimitPlatform(new ArrayList<>(adConfigResp.getLimitPlatformList()));
        }
        if (!TextUtils.isEmpty(adConfigResp.getLimitStg())) {
            positionConfigBean.setLimitStg(adConfigResp.getLimitStg());
        }
        // A module id of 0 counts as absent; any other value is stored in decimal text form, for
        // example 37 becomes "37".
        if (adConfigResp.getModuleId() != 0) {
            positionConfigBean.setModuleId(String.valueOf(adConfigResp.getModuleId()));
        }
        if (!TextUtils.isEmpty(adConfigResp.getModuleName())) {
            positionConfigBean.setModuleName(adConfigResp.getModuleName());
        }
        positionConfigBean.setMuted(adConfigResp.getMuted());
        if (!TextUtils.isEmpty(adConfigResp.getStgId())) {
            positionConfigBean.setStgId(adConfigResp.getStgId());
        }
        if (!TextUtils.isEmpty(adConfigResp.getStgName())) {
            positionConfigBean.setStgName(adConfigResp.getStgName());
        }
        positionConfigBean.setUsePreStg(adConfigResp.getUsePreStg());
        if (!TextUtils.isEmpty(adConfigResp.getVrAdPosId())) {
            positionConfigBean.setVAdPosId(adConfigResp.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(adConfigResp.getVrAdPosName())) {
            positionConfigBean.setVadPosName(adConfigResp.getVrAdPosName());
        }

        positionConfigBean.setAlgStrategy(adConfigResp.getAlgStrategy());
        // The ecpm prediction map is copied into a new HashMap, and only when it has at least one
        // entry.
        if (adConfigResp.getPredictEcpmMapMap() != null && adConfigResp.getPredictEcpmMapCount() > 0) {
            positionConfigBean.setPredictEcpmMap(new HashMap<>(adConfigResp.getPredictEcpmMapMap()));
        }
        positionConfigBean.setPredictId(adConfigResp.getPredictId());
        // The fill target is forced to at least 1. For example, 0 or -2 becomes 1, while 3 stays
        // 3.
        positionConfigBean.setFillAdTargetNum(Math.max(1, adConfigResp.getFillAdTargetNum()));
        positionConfigBean.setBidEcpmLimit(adConfigResp.getBidShowTargetEcpm());
        positionConfigBean.setAutoStrategyType(adConfigResp.getStrategyAudienceType());
        positionConfigBean.setAutoStrategyId(adConfigResp.getAutoStrategyId());
        positionConfigBean.setIp(adConfigResp.getIp());
        positionConfigBean.setBidStrategyType(adConfigResp.getRealTimeBidType());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972458L) {
            System.out.println(elapsed + "ms)");
        }
        return positionConfigBean;
    }

    /**
     * Converts the request frequency settings, including the nested high-price recycle fields and
     * the repeat-not-show configs. A null message gives null.
     */
    private static AdConfig4.AdReqFreqConfig toAdReqFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto adReqFreqConfigDto) {
        long startTime = System.currentTimeMillis();
        if (adReqFreqConfigDto == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972458L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }
        AdConfig4.AdReqFreqConfig adReqFreqConfig = new AdConfig4.AdReqFreqConfig();
        adReqFreqConfig.fillSkipRate = adReqFreqConfigDto.getFillSkipRate();
        // fillAudience and clientBidPlatforms are always copied into new lists, even when empty,
        // unlike unusedSharePoolPositions below.
        adReqFreqConfig.fillAudience = new ArrayList<>(adReqFreqConfigDto.getFillAudienceList());
        adReqFreqConfig.freqTime = adReqFreqConfigDto.getFreqTime();
        adReqFreqConfig.freqAdIdCeil = adReqFreqConfigDto.getFreqAdIdCeil();
        // shareEcpm is widened to double, as the high-price ecpm values are in
        // toHighPriceRecycleFields.
        adReqFreqConfig.shareEcpm = (double) adReqFreqConfigDto.getShareEcpm();
        adReqFreqConfig.shareStatus = adReqFreqConfigDto.getShareStatus();
        adReqFreqConfig.mergeStatus = adReqFreqConfigDto.getMergeStatus();
        adReqFreqConfig.firstUnshowRecycleStatus = adReqFreqConfigDto.getFirstUnshowRecycleStatus();
        adReqFreqConfig.highPriceUnShowRecycleFields = toHighPriceRecycleFields(adReqFreqConfigDto.getHighPriceUnShowRecycleFieldsList());
        adReqFreqConfig.highPriceCacheTime = adReqFreqConfigDto.getHighPriceCacheTime();
        adReqFreqConfig.highPriceBackendNotify = adReqFreqConfigDto.getHighPriceBackendNotify();
        adReqFreqConfig.highPriceUnshowRecycleStatus = adReqFreqConfigDto.getHighPriceUnshowRecycleStatus();
        adReqFreqConfig.bidCacheStatus = adReqFreqConfigDto.getBidCacheStatus();
        // When the count is zero this field is left at the default of
        // AdConfig4.AdReqFreqConfig rather than set to an empty list.
        if (adReqFreqConfigDto.getUnusedSharePoolPositionListCount() > 0) {
            adReqFreqConfig.unusedSharePoolPositions = new ArrayList<>(adReqFreqConfigDto.getUnusedSharePoolPositionListList());
        }
        adReqFreqConfig.clientBid = adReqFreqConfigDto.getClientBid();
        // This gives null when no repeat-not-show configs exist, because toRepeatNotShowConfigs
        // returns null for an empty list.
        adReqFreqConfig.adReqRepeatNotShowConfigs = toRepeatNotShowConfigs(adReqFreqConfigDto.getAdReqRepeatNotShowConfigListList());
        adReqFreqConfig.clientBidPlatforms = new ArrayList<>(adReqFreqConfigDto.getClientBidPlatformsList());
        adReqFreqConfig.replaceToMeteor = adReqFreqConfigDto.getReplaceToMeteor();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972458L) {
            System.out.println(elapsed + "ms)");
        }
        return adReqFreqConfig;
    }


    /**
     * Builds one ExpireConfig per position ad type entry. Each starts from
     * ExpireConfig.createDefault() and takes only the positive server values over those defaults.
     * A null list gives null.
     */
    private static List<AdConfig4.ExpireConfig> toPositionAdTypeConfigs(List<GlobalConfigBeanPb.PositionAdTypeConfig> positionAdTypeConfigList) {
        long startTime = System.currentTimeMillis();
        if (positionAdTypeConfigList == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972458L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }
        List<AdConfig4.ExpireConfig> expireConfigs = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig positionAdTypeConfig : positionAdTypeConfigList) {
            AdConfig4.ExpireConfig config = AdConfig4.ExpireConfig.createDefault();
            try {
                // The ad type arrives as text and must parse as an int. For example, "3" gives 3,
                // while "" or "abc" throws NumberFormatException, which is wrapped in a
                // RuntimeException and rethrown out of toGlobalConfig.
                config.adType = Integer.parseInt(positionAdTypeConfig.getAdType());
            } catch (NumberFormatException e) {
                RuntimeException wrapped = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375972458L) {
                    System.out.println(elapsed + "ms)");
                }
                throw wrapped;
            }
            // Only positive values replace the defaults. For example, an expireTime of 0 or -1
            // keeps the default from createDefault, while 600 is stored.
            if (positionAdTypeConfig.getExpireTime() > 0) {
                config.expireTime = positionAdTypeConfig.getExpireTime();
            }
            if (positionAdTypeConfig.getOverTime() > 0) {
                config.overTime = positionAdTypeConfig.getOverTime();
            }
            expireConfigs.add(config);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972458L) {
            System.out.println(elapsed + "ms)");
        }
        return expireConfigs;
    }

    /**
     * Turns each high-price recycle entry into a PositionEcpmConfig, with its ecpm widened to
     * double and its position type copied. A null list gives null.
     */
    private static List<AdConfig4.PositionEcpmConfig> toHighPriceRecycleFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> highPriceUnShowRecycleFieldList) {
        long startTime = System.currentTimeMillis();
        if (highPriceUnShowRecycleFieldList == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972458L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }
        List<AdConfig4.PositionEcpmConfig> positionEcpmConfigs = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField highPriceUnShowRecycleField : highPriceUnShowRecycleFieldList) {
            AdConfig4.PositionEcpmConfig positionEcpmConfig = new AdConfig4.PositionEcpmConfig();
            positionEcpmConfig.ecpm = (double) highPriceUnShowRecycleField.getEcpm();
            positionEcpmConfig.positionType = highPriceUnShowRecycleField.getPositionType();
            positionEcpmConfigs.add(positionEcpmConfig);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972458L) {
            System.out.println(elapsed + "ms)");
        }
        return positionEcpmConfigs;
    }

    /**
     * Maps each pool entry's ad type, pool id and position ids into a PoolConfig. toGlobalConfig
     * uses it for both base and high pools. A null list gives null.
     */
    private static List<AdConfig4.PoolConfig> toPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> poolConfigList) {
        long startTime = System.currentTimeMillis();
        if (poolConfigList == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972458L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }
        List<AdConfig4.PoolConfig> poolConfigs = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig poolConfig : poolConfigList) {
            AdConfig4.PoolConfig poolConfig1 = new AdConfig4.PoolConfig();
            poolConfig1.adType = poolConfig.getAdType();
            poolConfig1.poolId = poolConfig.getPoolId();
            // The position id list is stored exactly as the getter returns it, with no copy made
            // here.
            poolConfig1.positionIds = poolConfig.getPositionIdList();
            poolConfigs.add(poolConfig1);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972458L) {
            System.out.println(elapsed + "ms)");
        }
        return poolConfigs;
    }
}

package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The record of one ad request that the reports send: the position and its config, the source
 * that served it, the timings and the result.
 */
public class AdPosition {
    private String adPosId;
    private String adPosLabel;
    private String adPosName;
    private String adPosNameValue;
    private int adPosTypeCode;
    private int adPosTypeHolderValue;
    private String adSceneId;
    private String adSceneName;
    private String adSceneName2;
    private String adTag;
    private int adType;
    private String adUrl;
    private int autoStrategyType;
    private String autoStrategyTypeName;
    private long baseTime;
    private JSONObject bidInfo;
    private double bidPrice;
    private int bidType;
    private String caption;
    private String categoryValue;
    private int code;
    private String codeLabel;
    private String codeName;
    private String codeName2;
    private String codeName3;
    private int count;
    private double count3;
    private int countValue;
    private long createdAt;
    private String crowdIdText;
    private String crowdTag;
    private String description;
    private String description2;
    private String descriptionValue2;
    private String displayName;
    private String displayName2;
    private String displayTitle;
    private long durationValue;
    private double ecpm;
    private double ecpmValue;
    private JSONObject extra;
    private String extraDetail;
    private String extraInfo;
    private String footer;
    private String format;
    private String header;
    private int index;
    private List<String> items;
    private JSONArray itemsAlt;
    private String kind;
    private String label;
    private String language2;
    private String language3;
    private int level;
    private long loadDuration;
    private String locale;
    private String locale2;
    private int maxCount;
    private int mode2;
    private String moduleNameValue;
    private String name;
    private String name2;
    private String network;
    private String note;
    private String note3;
    private int offset;
    private int pageTotal;
    private String path;
    private String platform;
    private boolean premium;
    private int priority;
    private int priorityValue;
    private int progress;
    private double ratio2;
    private long remainingCacheTime;
    private int requestCount;
    private int requestSerial;
    private long requestTime;
    private String resolvedValue;
    private long responseTime;
    private int resultCode;
    private String resultDetail;
    private int resultFlag;
    private int retryCount;
    private int retryCount2;
    private Double score;
    private double score2;
    private double score3;
    private String secondaryName;
    private int sequence;
    private JSONObject showData;
    private int sortOrder;
    private int sortValue;
    private String sourceId;
    private String sourceName;
    private String sourceTag;
    private String sourceTag2;
    private String sourceType;
    private int statValue;
    private String statusNote;
    private String stgText;
    private String strategyId;
    private String subject2Value;
    private String subtitle;
    private String subtitle2;
    private String suffix;
    private String summary2;
    private String summary3Value;
    private String summary4;
    private String summary4Value;
    private JSONArray summaryItems;
    private String tagValue;
    private String tagline;
    private String tagline2;
    private String tagline3;
    private List<String> tags;
    private long timeLeftValue;
    private long timeLimit;
    private int timeout;
    private int timeoutValue;
    private String title2;
    private String title3;
    private String title3Value;
    private String title4;
    private String title4Value;
    private String titleText;
    private String typeName2;
    private long updatedAt;
    private String url2;
    private Double weight;
    private int weight2;
    private boolean active;
    private boolean configFromCache;
    private boolean enabled3;
    private boolean finished;
    private boolean verbose;
    private boolean visible;
    private int adPosTypeValue;
    private int adPositionType;
    private String adPositionTypeName;
    private String cacheKey;
    private String category;
    private String coverUrl;
    private long duration;
    private String endpoint;
    private int fillAdTargetNum;
    private String flags;
    private String flagsBinary;
    private String label2;
    private int level2;
    private double limit2;
    private String logTag;
    private int ownerHash;
    private String ownerId;
    private int pageCount;
    private String positionId;
    private String predictId;
    private int priority2;
    private String publisher2;
    private double ratio;
    private int scrollPosition;
    private String secret;
    private String server;
    private String sessionId;
    private int showLimitCode;
    private int showLimitRaw;
    private String slotId;
    private long startUptime;
    private String stgId;
    private int stgLevel;
    private List<String> tags2;
    private String token;
    private String useLocalStgReason;
    private boolean usePresetCache;
    private String vAdPosId;
    private String vadPosName;

    public String getAdPosId() {
        return adPosId;
    }

    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
    }

    public String getAdPosLabel() {
        return adPosLabel;
    }

    public void setAdPosLabel(String adPosLabel) {
        this.adPosLabel = adPosLabel;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public String getAdPosNameValue() {
        return adPosNameValue;
    }

    public void setAdPosNameValue(String adPosNameValue) {
        this.adPosNameValue = adPosNameValue;
    }

    public int getAdPosTypeCode() {
        return adPosTypeCode;
    }

    public void setAdPosTypeCode(int adPosTypeCode) {
        this.adPosTypeCode = adPosTypeCode;
    }

    public int getAdPosTypeHolderValue() {
        return adPosTypeHolderValue;
    }

    public void setAdPosTypeHolderValue(int adPosTypeHolderValue) {
        this.adPosTypeHolderValue = adPosTypeHolderValue;
    }

    public String getAdSceneId() {
        return adSceneId;
    }

    public void setAdSceneId(String adSceneId) {
        this.adSceneId = adSceneId;
    }

    public String getAdSceneName() {
        return adSceneName;
    }

    public void setAdSceneName(String adSceneName) {
        this.adSceneName = adSceneName;
    }

    public String getAdSceneName2() {
        return adSceneName2;
    }

    public void setAdSceneName2(String adSceneName2) {
        this.adSceneName2 = adSceneName2;
    }

    public String getAdTag() {
        return adTag;
    }

    public void setAdTag(String adTag) {
        this.adTag = adTag;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public String getAutoStrategyTypeName() {
        return autoStrategyTypeName;
    }

    public void setAutoStrategyTypeName(String autoStrategyTypeName) {
        this.autoStrategyTypeName = autoStrategyTypeName;
    }

    public long getBaseTime() {
        return baseTime;
    }

    public void setBaseTime(long baseTime) {
        this.baseTime = baseTime;
    }

    public JSONObject getBidInfo() {
        return bidInfo;
    }

    public void setBidInfo(JSONObject bidInfo) {
        this.bidInfo = bidInfo;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(double bidPrice) {
        this.bidPrice = bidPrice;
    }

    public int getBidType() {
        return bidType;
    }

    public void setBidType(int bidType) {
        this.bidType = bidType;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getCategoryValue() {
        return categoryValue;
    }

    public void setCategoryValue(String categoryValue) {
        this.categoryValue = categoryValue;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getCodeLabel() {
        return codeLabel;
    }

    public void setCodeLabel(String codeLabel) {
        this.codeLabel = codeLabel;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public String getCodeName2() {
        return codeName2;
    }

    public void setCodeName2(String codeName2) {
        this.codeName2 = codeName2;
    }

    public String getCodeName3() {
        return codeName3;
    }

    public void setCodeName3(String codeName3) {
        this.codeName3 = codeName3;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getCount3() {
        return count3;
    }

    public void setCount3(double count3) {
        this.count3 = count3;
    }

    public int getCountValue() {
        return countValue;
    }

    public void setCountValue(int countValue) {
        this.countValue = countValue;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getCrowdIdText() {
        return crowdIdText;
    }

    public void setCrowdIdText(String crowdIdText) {
        this.crowdIdText = crowdIdText;
    }

    public String getCrowdTag() {
        return crowdTag;
    }

    public void setCrowdTag(String crowdTag) {
        this.crowdTag = crowdTag;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription2() {
        return description2;
    }

    public void setDescription2(String description2) {
        this.description2 = description2;
    }

    public String getDescriptionValue2() {
        return descriptionValue2;
    }

    public void setDescriptionValue2(String descriptionValue2) {
        this.descriptionValue2 = descriptionValue2;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName2() {
        return displayName2;
    }

    public void setDisplayName2(String displayName2) {
        this.displayName2 = displayName2;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    public long getDurationValue() {
        return durationValue;
    }

    public void setDurationValue(long durationValue) {
        this.durationValue = durationValue;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public double getEcpmValue() {
        return ecpmValue;
    }

    public void setEcpmValue(double ecpmValue) {
        this.ecpmValue = ecpmValue;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    public String getExtraDetail() {
        return extraDetail;
    }

    public void setExtraDetail(String extraDetail) {
        this.extraDetail = extraDetail;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public JSONArray getItemsAlt() {
        return itemsAlt;
    }

    public void setItemsAlt(JSONArray itemsAlt) {
        this.itemsAlt = itemsAlt;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLanguage2() {
        return language2;
    }

    public void setLanguage2(String language2) {
        this.language2 = language2;
    }

    public String getLanguage3() {
        return language3;
    }

    public void setLanguage3(String language3) {
        this.language3 = language3;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getLoadDuration() {
        return loadDuration;
    }

    public void setLoadDuration(long loadDuration) {
        this.loadDuration = loadDuration;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getLocale2() {
        return locale2;
    }

    public void setLocale2(String locale2) {
        this.locale2 = locale2;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getMode2() {
        return mode2;
    }

    public void setMode2(int mode2) {
        this.mode2 = mode2;
    }

    public String getModuleNameValue() {
        return moduleNameValue;
    }

    public void setModuleNameValue(String moduleNameValue) {
        this.moduleNameValue = moduleNameValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote3() {
        return note3;
    }

    public void setNote3(String note3) {
        this.note3 = note3;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriorityValue() {
        return priorityValue;
    }

    public void setPriorityValue(int priorityValue) {
        this.priorityValue = priorityValue;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public double getRatio2() {
        return ratio2;
    }

    public void setRatio2(double ratio2) {
        this.ratio2 = ratio2;
    }

    public long getRemainingCacheTime() {
        return remainingCacheTime;
    }

    public void setRemainingCacheTime(long remainingCacheTime) {
        this.remainingCacheTime = remainingCacheTime;
    }

    public int getRequestCount() {
        return requestCount;
    }

    public void setRequestCount(int requestCount) {
        this.requestCount = requestCount;
    }

    public int getRequestSerial() {
        return requestSerial;
    }

    public void setRequestSerial(int requestSerial) {
        this.requestSerial = requestSerial;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public String getResolvedValue() {
        return resolvedValue;
    }

    public void setResolvedValue(String resolvedValue) {
        this.resolvedValue = resolvedValue;
    }

    public long getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultDetail() {
        return resultDetail;
    }

    public void setResultDetail(String resultDetail) {
        this.resultDetail = resultDetail;
    }

    public int getResultFlag() {
        return resultFlag;
    }

    public void setResultFlag(int resultFlag) {
        this.resultFlag = resultFlag;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getRetryCount2() {
        return retryCount2;
    }

    public void setRetryCount2(int retryCount2) {
        this.retryCount2 = retryCount2;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public double getScore2() {
        return score2;
    }

    public void setScore2(double score2) {
        this.score2 = score2;
    }

    public double getScore3() {
        return score3;
    }

    public void setScore3(double score3) {
        this.score3 = score3;
    }

    public String getSecondaryName() {
        return secondaryName;
    }

    public void setSecondaryName(String secondaryName) {
        this.secondaryName = secondaryName;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public JSONObject getShowData() {
        return showData;
    }

    public void setShowData(JSONObject showData) {
        this.showData = showData;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getSortValue() {
        return sortValue;
    }

    public void setSortValue(int sortValue) {
        this.sortValue = sortValue;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceTag() {
        return sourceTag;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public String getSourceTag2() {
        return sourceTag2;
    }

    public void setSourceTag2(String sourceTag2) {
        this.sourceTag2 = sourceTag2;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public int getStatValue() {
        return statValue;
    }

    public void setStatValue(int statValue) {
        this.statValue = statValue;
    }

    public String getStatusNote() {
        return statusNote;
    }

    public void setStatusNote(String statusNote) {
        this.statusNote = statusNote;
    }

    public String getStgText() {
        return stgText;
    }

    public void setStgText(String stgText) {
        this.stgText = stgText;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public String getSubject2Value() {
        return subject2Value;
    }

    public void setSubject2Value(String subject2Value) {
        this.subject2Value = subject2Value;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle2() {
        return subtitle2;
    }

    public void setSubtitle2(String subtitle2) {
        this.subtitle2 = subtitle2;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getSummary2() {
        return summary2;
    }

    public void setSummary2(String summary2) {
        this.summary2 = summary2;
    }

    public String getSummary3Value() {
        return summary3Value;
    }

    public void setSummary3Value(String summary3Value) {
        this.summary3Value = summary3Value;
    }

    public String getSummary4() {
        return summary4;
    }

    public void setSummary4(String summary4) {
        this.summary4 = summary4;
    }

    public String getSummary4Value() {
        return summary4Value;
    }

    public void setSummary4Value(String summary4Value) {
        this.summary4Value = summary4Value;
    }

    public JSONArray getSummaryItems() {
        return summaryItems;
    }

    public void setSummaryItems(JSONArray summaryItems) {
        this.summaryItems = summaryItems;
    }

    public String getTagValue() {
        return tagValue;
    }

    public void setTagValue(String tagValue) {
        this.tagValue = tagValue;
    }

    public String getTagline() {
        return tagline;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    public String getTagline2() {
        return tagline2;
    }

    public void setTagline2(String tagline2) {
        this.tagline2 = tagline2;
    }

    public String getTagline3() {
        return tagline3;
    }

    public void setTagline3(String tagline3) {
        this.tagline3 = tagline3;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public long getTimeLeftValue() {
        return timeLeftValue;
    }

    public void setTimeLeftValue(long timeLeftValue) {
        this.timeLeftValue = timeLeftValue;
    }

    public long getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(long timeLimit) {
        this.timeLimit = timeLimit;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getTimeoutValue() {
        return timeoutValue;
    }

    public void setTimeoutValue(int timeoutValue) {
        this.timeoutValue = timeoutValue;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public String getTitle3() {
        return title3;
    }

    public void setTitle3(String title3) {
        this.title3 = title3;
    }

    /** What the CSJ network tells about the loaded ad: its class, the advertised app's details, the SDK's plugin version and the ad's extra info. */
    private String adPosNameLabel, author3, author2, nickname, message, legacyTitle;

    public void setAdPosNameLabel(String adPosNameLabel) { this.adPosNameLabel = adPosNameLabel; }

    public void setAuthor3(String author3) { this.author3 = author3; }

    public void setAuthor2(String author2) { this.author2 = author2; }

    public void setNickname(String nickname) { this.nickname = nickname; }

    public void setMessage(String message) { this.message = message; }

    public void setLegacyTitle(String legacyTitle) { this.legacyTitle = legacyTitle; }

    /** What the Sigmob network tells about the loaded ad: its product id, title, privacy info and the SDK's version. */
    private String productId, title, privacyInfo, sdkVersion;

    public void setProductId(String productId) { this.productId = productId; }

    public void setTitle(String title) { this.title = title; }

    public void setPrivacyInfo(String privacyInfo) { this.privacyInfo = privacyInfo; }

    public void setSdkVersion(String sdkVersion) { this.sdkVersion = sdkVersion; }

    /** What the GDT network tells about the loaded ad: the advertised app's id, the ad's source id and its icon. */
    private String appId, adSourceId, iconUrl;

    public void setAppId(String appId) { this.appId = appId; }

    public void setAdSourceId(String adSourceId) { this.adSourceId = adSourceId; }

    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }

    public String getTitle3Value() {
        return title3Value;
    }

    public void setTitle3Value(String title3Value) {
        this.title3Value = title3Value;
    }

    public String getTitle4() {
        return title4;
    }

    public void setTitle4(String title4) {
        this.title4 = title4;
    }

    public String getTitle4Value() {
        return title4Value;
    }

    public void setTitle4Value(String title4Value) {
        this.title4Value = title4Value;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getTypeName2() {
        return typeName2;
    }

    public void setTypeName2(String typeName2) {
        this.typeName2 = typeName2;
    }

    /** The start time of the request, as text; null when it was not set. */
    public String getUpdatedAt() {
        return updatedAt > 0 ? String.valueOf(updatedAt) : null;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUrl2() {
        return url2;
    }

    public void setUrl2(String url2) {
        this.url2 = url2;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public int getWeight2() {
        return weight2;
    }

    public void setWeight2(int weight2) {
        this.weight2 = weight2;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isConfigFromCache() {
        return configFromCache;
    }

    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    public boolean isEnabled3() {
        return enabled3;
    }

    public void setEnabled3(boolean enabled3) {
        this.enabled3 = enabled3;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getAdPosTypeValue() {
        return adPosTypeValue;
    }

    public void setAdPosTypeValue(int adPosTypeValue) {
        this.adPosTypeValue = adPosTypeValue;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public int getFillAdTargetNum() {
        return fillAdTargetNum;
    }

    public void setFillAdTargetNum(int fillAdTargetNum) {
        this.fillAdTargetNum = fillAdTargetNum;
    }

    public String getFlags() {
        return flags;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    public String getFlagsBinary() {
        return flagsBinary;
    }

    public void setFlagsBinary(String flagsBinary) {
        this.flagsBinary = flagsBinary;
    }

    public String getLabel2() {
        return label2;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public int getLevel2() {
        return level2;
    }

    public void setLevel2(int level2) {
        this.level2 = level2;
    }

    public double getLimit2() {
        return limit2;
    }

    public void setLimit2(double limit2) {
        this.limit2 = limit2;
    }

    public String getLogTag() {
        return logTag;
    }

    public void setLogTag(String logTag) {
        this.logTag = logTag;
    }

    public int getOwnerHash() {
        return ownerHash;
    }

    public void setOwnerHash(int ownerHash) {
        this.ownerHash = ownerHash;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getPredictId() {
        return predictId;
    }

    public void setPredictId(String predictId) {
        this.predictId = predictId;
    }

    public int getPriority2() {
        return priority2;
    }

    public void setPriority2(int priority2) {
        this.priority2 = priority2;
    }

    public String getPublisher2() {
        return publisher2;
    }

    public void setPublisher2(String publisher2) {
        this.publisher2 = publisher2;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public int getScrollPosition() {
        return scrollPosition;
    }

    public void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getShowLimitCode() {
        return showLimitCode;
    }

    public void setShowLimitCode(int showLimitCode) {
        this.showLimitCode = showLimitCode;
    }

    public int getShowLimitRaw() {
        return showLimitRaw;
    }

    public void setShowLimitRaw(int showLimitRaw) {
        this.showLimitRaw = showLimitRaw;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public long getStartUptime() {
        return startUptime;
    }

    public void setStartUptime(long startUptime) {
        this.startUptime = startUptime;
    }

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public int getStgLevel() {
        return stgLevel;
    }

    public void setStgLevel(int stgLevel) {
        this.stgLevel = stgLevel;
    }

    public List<String> getTags2() {
        return tags2;
    }

    public void setTags2(List<String> tags2) {
        this.tags2 = tags2;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUseLocalStgReason() {
        return useLocalStgReason;
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        this.useLocalStgReason = useLocalStgReason;
    }

    public boolean isUsePresetCache() {
        return usePresetCache;
    }

    public void setUsePresetCache(boolean usePresetCache) {
        this.usePresetCache = usePresetCache;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    private String loadType;
    private double bidRatio;
    private long overTime;
    private long fillTime;
    private long startTime;
    private String fallbackText;
    private String moduleName;
    private String moduleId;
    private String notes;
    private String traceId;
    private String category2;
    private String category3;
    private long lastUpdated;
    private String code2;
    private double factor;
    private String alias;
    private String shortName;
    private String rangeText;
    private String comment;
    private double winEcpm;
    private double bidEcpm;
    private JSONObject cacheJson;

    public String getLoadType() {
        return loadType;
    }

    public void setLoadType(String loadType) {
        this.loadType = loadType;
    }

    public JSONObject getCacheJson() {
        return cacheJson;
    }

    public void setCacheJson(JSONObject cacheJson) {
        this.cacheJson = cacheJson;
    }

    /** Sets a single tag. */
    public void setTags(String tag) {
        this.tags = tag == null ? null : Collections.singletonList(tag);
    }

    /** Whether the record is complete enough to be reported: it names its position. */
    public boolean shouldReport() {
        return adPosId != null || positionId != null;
    }

    /** A record for the given position config, with the position's names, strategy and ids. */
    public static AdPosition create(PositionConfigBean bean) {
        AdPosition position = new AdPosition();
        if (bean != null) {
            position.setAdPosId(bean.getAdPosId());
            position.setVAdPosId(bean.getVAdPosId());
            position.setVadPosName(bean.getVadPosName());
            position.setAdPosName(bean.getAdPosName());
            position.setAdPositionType(bean.getAdPositionType());
            position.setAdPositionTypeName(bean.getAdPositionTypeName());
            position.setStgId(bean.getStgId());
            position.setAutoStrategyType(bean.getAutoStrategyType());
            position.setConfigFromCache(bean.isConfigFromCache());
            position.setUsePresetCache(bean.isUsePresetCache());
            position.setUseLocalStgReason(bean.getUseLocalStgReason());
        }
        return position;
    }

    public double getBidEcpm() {
        return bidEcpm;
    }

    public void setBidEcpm(double bidEcpm) {
        this.bidEcpm = bidEcpm;
    }

    public double getWinEcpm() {
        return winEcpm;
    }

    public void setWinEcpm(double winEcpm) {
        this.winEcpm = winEcpm;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getRangeText() {
        return rangeText;
    }

    public void setRangeText(String rangeText) {
        this.rangeText = rangeText;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public double getFactor() {
        return factor;
    }

    public void setFactor(double factor) {
        this.factor = factor;
    }

    public String getCode2() {
        return code2;
    }

    public void setCode2(String code2) {
        this.code2 = code2;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public String getCategory3() {
        return category3;
    }

    public void setCategory3(String category3) {
        this.category3 = category3;
    }

    public String getCategory2() {
        return category2;
    }

    public void setCategory2(String category2) {
        this.category2 = category2;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getFallbackText() {
        return fallbackText;
    }

    public void setFallbackText(String fallbackText) {
        this.fallbackText = fallbackText;
    }

    /** The range of the price rule, as its end and count. */
    public void setRangeText(int end, int count) {
        this.rangeText = end + "/" + count;
    }
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getFillTime() {
        return fillTime;
    }

    public void setFillTime(long fillTime) {
        this.fillTime = fillTime;
    }

    public long getOverTime() {
        return overTime;
    }

    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }

    public double getBidRatio() {
        return bidRatio;
    }

    public void setBidRatio(double bidRatio) {
        this.bidRatio = bidRatio;
    }

    /** The advertised app, its maker and package, as the network describes the loaded ad. */
    private String appName, corporation, packageName;

    public void setAppName(String appName) { this.appName = appName; }

    public void setCorporation(String corporation) { this.corporation = corporation; }

    public void setPackageName(String packageName) { this.packageName = packageName; }

    /** Whether the reward show was handed on from the cache, carried its tag, and was still recorded at its end. */
    private boolean favorite, enabled, enabled2;

    public void setFavorite(boolean favorite) { this.favorite = favorite; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public void setEnabled2(boolean enabled2) { this.enabled2 = enabled2; }
}

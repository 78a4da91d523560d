package unnamed;

/**
 * The user's settings (see {@link ConsentResult}) under the name the settings callbacks use, with
 * the fields of the ad that StatsReporter2 logs.
 */
public class AdInfo4 extends ConsentResult {
    public String adId;
    public int adType;
    public String adSource;
    public int adStatus;

    // The fields of the same answer that LaunchGateManager reads.
    public int statusCode;
    public boolean adEnabled;
    public boolean unusable;
    public boolean queueWhileWaiting;
    public Long expiry;
    public String sessionId;
    public String userName;

    // The account's material and cancel state that TorreRixAdSdk.queryResult hands on as MaterialAccountInfo.
    public boolean canCancel;
    public String winningIdea;
    public String materialId;
    public String materialAccountId;
    public String city;
    public String province;
    public String currentCity;
    public boolean currentCityIsBlack;
    public boolean showNotice;
    public Long applyCancelTime;
    public boolean cancelAccount;
    public String noticeTitle;
    public String noticeContent;
    public String marketingPlatform;
    public boolean natureChannel = true;
    public int attributionType;
    public int attributionCount = 1;
    public boolean attributionSuccess;
    public String activityChannel;
    public boolean showNoticeFlag;
    public java.util.List<String> customizeCodeList;
    public long tongDunTimeout;
    public Boolean logicNature;
}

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
}

package unnamed;

/**
 * The SDK's configuration that the start hands to SdkFacade.init and that SdkFacade.getConfig
 * returns. Holds the members that the built files call; TorreRixAdSdk.buildConfig fills it through
 * the builder.
 */
public class AdConfig2 {
    private boolean debugMode;
    private String channel;
    private String channelId;
    private String backupChannelId;
    private boolean enabled = true;

    /** Whether the ad SDK may request and report ads. */
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabledFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    /** The channel the app was packed for. */
    public String getChannel() {
        return channel;
    }

    /** The channel that the config names as the app's own. */
    public String getChannelId() {
        return channelId;
    }

    /** The spare channel that counts as the app's own too. */
    public String getBackupChannelId() {
        return backupChannelId;
    }

    public static class Builder {
        private final AdConfig2 config = new AdConfig2();

        public Builder setDebugMode(boolean debugMode) {
            config.debugMode = debugMode;
            return this;
        }

        public Builder setChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public AdConfig2 build() {
            return config;
        }
    }
}

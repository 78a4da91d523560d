/*
 * The SDK's environment module (looked up through ServiceLocator): which of the server sets to
 * use (getMode), whether the SDK runs offline, and the ids and tags that DeviceInfoHelper puts into
 * every request's device part.
 */
package unnamed;

public interface EnvConfig extends ContextSource {

    int getMode();

    boolean isOfflineMode();

    String getCustomDeviceId();

    String getAppKey();

    String getPlatform();

    String getChannel();

    String getAppId();

    int getSDKVersionCode();

    String getBuildFlavor();

    String getRuntimeTag();

    String getExtraId();

    String getCarrierName();

    String getOaid();

    String getSdkFlavor();
}

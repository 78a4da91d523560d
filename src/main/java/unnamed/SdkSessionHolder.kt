package unnamed

/**
 * The device ids of the ad SDK's session (OOAdManager.getSessionHolder) that TorreRixAdSdk.getAdConfig
 * hands on as DeviceIds. udid, cdid, vaid and aaid come from a device-id service that the app does not hold.
 */
class SdkSessionHolder(
    val udid: String?,
    val cdid: String?,
    val vaid: String?,
    val oaid: String?,
    val aaid: String?,
    val deviceId: String?
) {
    /** The SDK's server, app key and secret, as the configuration gives them (PushConfigProvider). */
    val serverHost: String? get() = SdkFacade.getConfig().serverUrl
    val appId: String? get() = SdkFacade.getConfig().appKey
    val appSecret: String? get() = SdkFacade.getConfig().secret
    /** The session's token (SdkFacade's session name). */
    val token: String? get() = SdkFacade.getSessionName()
}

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
)

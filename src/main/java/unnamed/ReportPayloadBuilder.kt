/*
 * Builds a signed JSON report. Device, app, channel and ad SDK attributes are gathered into a map
 * and nested under one key, alongside a timestamp and a SHA-1 hex digest. Every key and separator
 * comes from StringCipherUtil.decode, so no field name appears as a literal. The digest covers the
 * app id, the device id, that same timestamp and a fixed suffix, so the receiver can recompute it
 * from the fields it gets.
 */
package unnamed

import com.ju.lang.ad.TorreRixAdSdk
import com.relax.game.business.api.GameBusinessSdk
import com.relax.game.business.config.CommonConfig
import org.json.JSONObject

object ReportPayloadBuilder {
    /**
     * Decoded once when the object initializes, and appended last to every signature source.
     */
    private val signSuffix = StringCipherUtil.decode("")

    fun buildPayload(): JSONObject {
        val result = JSONObject()
        val paramsKey = StringCipherUtil.decode("")
        val params = collectParams()
        result.put(paramsKey, JSONObject(params))

        // The clock is read once, so the timestamp field and the signed string carry the identical
        // value. Reading it twice could make them differ.
        val timestamp = System.currentTimeMillis()
        val sdk = GameBusinessSdk
        val deviceId = DeviceChannelInfo.getDeviceId(sdk.getContext())
        // Signature source: app id, device id, timestamp and the fixed suffix
        val builder = StringBuilder()
            .append(StringCipherUtil.decode(""))
            .append(sdk.getAppId())
            .append(StringCipherUtil.decode(""))
            .append(deviceId)
            .append(StringCipherUtil.decode(""))
            .append(timestamp.toString())
            .append(StringCipherUtil.decode(""))
            .append(signSuffix)
        result.put(StringCipherUtil.decode(""), timestamp.toString())
        // Hex SHA-1 of the concatenated source. Changing the order of the appends or their
        // separators changes every signature.
        result.put(StringCipherUtil.decode(""), Sha1Util.sha1Hex(builder.toString()))
        return result
    }

    /**
     * Entries go into a HashMap, so if two decoded keys coincide, the later put replaces the
     * earlier value.
     */
    fun collectParams(): Map<String, Any> {
        val params = HashMap<String, Any>()
        val sdk = GameBusinessSdk
        params[StringCipherUtil.decode("")] = sdk.getProductId()
        params[StringCipherUtil.decode("")] = AppBuildConfig.VERSION_CODE
        params[StringCipherUtil.decode("")] = ""
        params[StringCipherUtil.decode("")] = sdk.getVersionName()
        params[StringCipherUtil.decode("")] = sdk.getAppName()
        params[StringCipherUtil.decode("")] = CommonConfig.activityChannel
        params[StringCipherUtil.decode("")] = DeviceChannelInfo.getChannel(sdk.getContext(), sdk.getDefaultChannel())
        params[StringCipherUtil.decode("")] = DeviceInfo.getLanguageCode()
        params[StringCipherUtil.decode("")] = DeviceInfo.getScreenSize(sdk.getContext())
        params[StringCipherUtil.decode("")] = DeviceInfo.getOsVersion()
        params[StringCipherUtil.decode("")] = DeviceInfo.getDeviceModel()
        params[StringCipherUtil.decode("")] = ""
        params[StringCipherUtil.decode("")] = 0
        params[StringCipherUtil.decode("")] = StringCipherUtil.decode("")
        params[StringCipherUtil.decode("")] = DeviceChannelInfo.getParitySuffix(sdk.getContext())
        params[StringCipherUtil.decode("")] = DeviceChannelInfo.getDeviceIdDigit(sdk.getContext())
        // Reports 0 instead of querying the version while the ad SDK is not yet initialized.
        params[StringCipherUtil.decode("")] =
            if (TorreRixAdSdk.getLazyInstance().isInitialized()) TorreRixAdSdk.getLazyInstance().getSdkVersion() else 0
        params[StringCipherUtil.decode("")] = CommonConfig.sdkUserId
        params[StringCipherUtil.decode("")] = CommonConfig.sdkUUID
        params[StringCipherUtil.decode("")] = DeviceInfo.getBrand()
        params[StringCipherUtil.decode("")] = sdk.getAppId()
        params[StringCipherUtil.decode("")] = ""
        // Falls back to an empty string when the ad SDK has no config.
        params[StringCipherUtil.decode("")] = TorreRixAdSdk.getLazyInstance().getAdConfig()?.cdid.orEmpty()
        params[StringCipherUtil.decode("")] = ""

        // If any encrypt call throws, the stack trace is printed and the remaining encrypted
        // entries are skipped. Entries already added stay, and the map is returned either way.
        try {
            val helper = CryptoHelper
            params[StringCipherUtil.decode("")] = helper.encrypt(DeviceChannelInfo.getStoredId(sdk.getContext()))
            params[StringCipherUtil.decode("")] = helper.encrypt(DeviceChannelInfo.getDeviceId(sdk.getContext()))
            params[StringCipherUtil.decode("")] = helper.encrypt(DeviceChannelInfo.getAdId(sdk.getContext()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return params
    }
}

package unnamed

import com.ju.lang.ad.TorreRixAdSdk
import com.relax.game.business.api.GameBusinessSdk
import com.relax.game.business.config.CommonConfig
import org.json.JSONObject

object ReportPayloadBuilder {
    private val signSuffix = StringDecoder.decode("")

    fun buildPayload(): JSONObject {
        val result = JSONObject()
        val paramsKey = StringDecoder.decode("")
        val params = collectParams()
        result.put(paramsKey, JSONObject(params))

        val timestamp = System.currentTimeMillis()
        val sdk = GameBusinessSdk
        val deviceId = DeviceChannelInfo.getDeviceId(sdk.getContext())
        // Signature source: app id, device id, timestamp and the fixed suffix
        val builder = StringBuilder()
            .append(StringDecoder.decode(""))
            .append(sdk.getAppId())
            .append(StringDecoder.decode(""))
            .append(deviceId)
            .append(StringDecoder.decode(""))
            .append(timestamp.toString())
            .append(StringDecoder.decode(""))
            .append(signSuffix)
        result.put(StringDecoder.decode(""), timestamp.toString())
        result.put(StringDecoder.decode(""), Encryptor.digest(builder.toString()))
        return result
    }

    fun collectParams(): Map<String, Any> {
        val params = HashMap<String, Any>()
        val sdk = GameBusinessSdk
        params[StringDecoder.decode("")] = sdk.getProductId()
        params[StringDecoder.decode("")] = AppBuildConfig.VERSION_CODE
        params[StringDecoder.decode("")] = ""
        params[StringDecoder.decode("")] = sdk.getVersionName()
        params[StringDecoder.decode("")] = sdk.getAppName()
        params[StringDecoder.decode("")] = CommonConfig.activityChannel
        params[StringDecoder.decode("")] = DeviceChannelInfo.getChannel(sdk.getContext(), sdk.getDefaultChannel())
        params[StringDecoder.decode("")] = DeviceInfo.getLanguageCode()
        params[StringDecoder.decode("")] = DeviceInfo.getScreenSize(sdk.getContext())
        params[StringDecoder.decode("")] = DeviceInfo.getOsVersion()
        params[StringDecoder.decode("")] = DeviceInfo.getDeviceModel()
        params[StringDecoder.decode("")] = ""
        params[StringDecoder.decode("")] = 0
        params[StringDecoder.decode("")] = StringDecoder.decode("")
        params[StringDecoder.decode("")] = DeviceChannelInfo.getParitySuffix(sdk.getContext())
        params[StringDecoder.decode("")] = DeviceChannelInfo.getDeviceIdDigit(sdk.getContext())
        params[StringDecoder.decode("")] =
            if (TorreRixAdSdk.getLazyInstance().isInitialized()) TorreRixAdSdk.getLazyInstance().getSdkVersion() else 0
        params[StringDecoder.decode("")] = CommonConfig.sdkUserId
        params[StringDecoder.decode("")] = CommonConfig.sdkUUID
        params[StringDecoder.decode("")] = DeviceInfo.getBrand()
        params[StringDecoder.decode("")] = sdk.getAppId()
        params[StringDecoder.decode("")] = ""
        params[StringDecoder.decode("")] = TorreRixAdSdk.getLazyInstance().getAdConfig()?.getCdid().orEmpty()
        params[StringDecoder.decode("")] = ""

        try {
            val helper = CryptoHelper
            params[StringDecoder.decode("")] = helper.encrypt(DeviceChannelInfo.getStoredId(sdk.getContext()))
            params[StringDecoder.decode("")] = helper.encrypt(DeviceChannelInfo.getDeviceId(sdk.getContext()))
            params[StringDecoder.decode("")] = helper.encrypt(DeviceChannelInfo.getAdId(sdk.getContext()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return params
    }
}

/*
 * Resolves and caches per-process identifiers for the device, the advertising ID and the
 * distribution channel, each kept in a private field of this singleton. The device, stored and ad
 * IDs follow one chain: the in-memory cache, then an MMKV repository chosen by
 * GameBusinessSdk.mmkvId(), then a live source whose result is written back to that repository.
 * The device and stored IDs skip the live lookup while privacy consent is required but not given,
 * so later calls retry. getParitySuffix and getDeviceIdDigit derive their values from the last
 * character of getDeviceId's result.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.ju.lang.ad.TorreRixAdSdk
import com.relax.game.business.api.GameBusinessSdk
import com.relax.game.business.config.CommonConfig
import com.tencent.vasdolly.helper.ChannelReaderUtil

object DeviceChannelInfo {

    private var cachedDeviceId: String = ""
    private var cachedChannel: String = ""
    private var cachedStoredId: String = ""
    private var cachedAdId: String = ""
    private var cachedParitySuffix: String = ""
    /**
     * -1 marks "not yet computed"; charToDigit only yields 0..7, so it never collides with a real
     * result.
     */
    private var cachedDigit: Int = -1
    /**
     * Set once the live lookup returns blank, so later getStoredId calls return the cached blank
     * value instead of retrying.
     */
    private var storedIdMissing = false

    // Maps a digit or letter to a bucket in 0..7; any other character maps to 0
    private fun charToDigit(c: Char): Int = when (c) {
        in '0'..'9' -> (c - '0') % 8
        in 'a'..'z' -> (c - 'a' + 10) % 8
        in 'A'..'Z' -> (c - 'A' + 10) % 8
        else -> 0
    }


    fun getParitySuffix(context: Context): String {
        if (!TextUtils.isEmpty(cachedParitySuffix)) return cachedParitySuffix

        return try {
            val deviceId = getDeviceId(context)
            if (!TextUtils.isEmpty(deviceId)) {
                val suffix = deviceId.substring((deviceId.length - 2).coerceAtLeast(0))
                val chars = suffix.toCharArray()
                // This is the character's code, not its digit value: for '7' it is 55, which is
                // odd.
                val lastChar = chars[chars.size - 1].toInt()
                val result = if (lastChar % 2 != 0) {
                    StringCipherUtil.encode("")
                } else {
                    StringCipherUtil.encode("")
                }
                // Only the non-empty device ID path caches; the empty and exception paths are
                // recomputed on the next call.
                cachedParitySuffix = result
                result
            } else {
                StringCipherUtil.encode("")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            StringCipherUtil.encode("")
        }
    }


    fun getStoredId(context: Context): String {
        if (storedIdMissing) return cachedStoredId

        if (cachedStoredId.isNotBlank()) return cachedStoredId

        val repo = MmkvHelper.getMmkv(GameBusinessSdk.mmkvId())
        cachedStoredId =
            repo.getString(StringCipherUtil.encode(""), "") ?: ""

        if (cachedStoredId.isNotBlank()) return cachedStoredId

        // Returns blank without setting storedIdMissing, so the first call after consent performs
        // the lookup.
        if (GameBusinessSdk.privacyEnabled() && !CommonConfig.isPrivacyAgree()) {
            return cachedStoredId

        }
        cachedStoredId = DeviceInfo.getDeviceId(context)

        if (cachedStoredId.isBlank()) {
            storedIdMissing = true
        }

        MmkvHelper.getMmkv(GameBusinessSdk.mmkvId())
            .putString(StringCipherUtil.encode(""), cachedStoredId)
        return cachedStoredId
    }



    fun getDeviceId(context: Context): String {
        if (cachedDeviceId.isNotBlank()) return cachedDeviceId
        // A non-blank PrefsStore value takes precedence over the MMKV value and is never written
        // back.
        val localDeviceId = PrefsStore.deviceId
        if (localDeviceId.isNotBlank()) {
            cachedDeviceId = localDeviceId
            return cachedDeviceId
        }

        val repo = MmkvHelper.getMmkv(GameBusinessSdk.mmkvId())
        cachedDeviceId =
            repo.getString(StringCipherUtil.encode(""), "") ?: ""

        if (cachedDeviceId.isNotBlank()) return cachedDeviceId

        if (GameBusinessSdk.privacyEnabled() && !CommonConfig.isPrivacyAgree()) {
            return cachedDeviceId
        }
        // Unlike getStoredId, a blank result here is persisted but not flagged, so the lookup
        // repeats on each call while the value stays blank.
        cachedDeviceId = DeviceInfo.getSecureSetting(context)

        MmkvHelper.getMmkv(GameBusinessSdk.mmkvId()).putString(
            StringCipherUtil.encode(""),
            cachedDeviceId
        )

        return cachedDeviceId
    }

    // ------------------- Ad ID -------------------
    fun getAdId(context: Context): String {
        if (cachedAdId.isNotBlank()) return cachedAdId

        val repo = MmkvHelper.getMmkv(GameBusinessSdk.mmkvId())
        cachedAdId = repo.getString(StringCipherUtil.encode(""), "") ?: ""

        if (cachedAdId.isNotBlank()) return cachedAdId

        // There is no privacy check here; a null ad config yields an empty ID, which is stored and
        // retried on the next call.
        cachedAdId = TorreRixAdSdk.getLazyInstance().getAdConfig()?.oaid ?: ""

        MmkvHelper.getMmkv(GameBusinessSdk.mmkvId()).putString(
            StringCipherUtil.encode(""),
            cachedAdId
        )
        return cachedAdId
    }

    // Uses the packaged channel up to the first separator match, or defaultChannel when none is packaged
    fun getChannel(context: Context, defaultChannel: String): String {
        if (cachedChannel.isNotEmpty()) return cachedChannel

        val raw = ChannelReaderUtil.getChannel(context) ?: ""
        val result = if (raw.isNotEmpty()) {
            // If the pattern never matches, split returns the whole string as element 0.
            raw.split(Regex(StringCipherUtil.encode("")))[0]
        } else {
            defaultChannel
        }
        cachedChannel = result
        return result
    }

    fun getDeviceIdDigit(context: Context): Int {
        // For example, a device ID ending in 'k' gives ('k' - 'a' + 10) % 8 = 20 % 8 = 4.
        if (cachedDigit != -1) return cachedDigit

        try {
            val deviceId = getDeviceId(context)
            if (!TextUtils.isEmpty(deviceId)) {
                val lastChar = deviceId[deviceId.length - 1]
                cachedDigit = charToDigit(lastChar)
                return cachedDigit
            }
        } catch (e: Exception) {
            LogUtils.e(StringCipherUtil.encode(""))
        }

        // This 0 is not cached, so an empty ID or an exception leads to a retry on the next call.
        return 0
    }



    fun isChannelValid(context: Context): Boolean {
        val config = GameBusinessSdk
        // Uses exact string equality against the configured filter channel, so any suffix left
        // after the split makes it false.
        return getChannel(context, config.defaultChannel()) == config.filterChannel()
    }

}

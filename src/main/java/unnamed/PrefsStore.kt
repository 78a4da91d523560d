/*
 * Keeps several string-valued settings in memory and mirrors them to a single properties file on
 * external storage. Each getter fills its cached string from loadProperty the first time that
 * string is empty, and each setter updates the cache before calling saveProperty. Both file
 * helpers append GameBusinessSdk.appKey to the key. They touch the file only when the SDK reports
 * isLegal and a permission check passes; otherwise saves are skipped and loads return the default.
 * The device id comes from AdSdkFacade rather than from the file.
 */
package unnamed

import android.os.Environment
import android.text.TextUtils

import com.blankj.utilcode.util.PermissionUtils
import com.relax.game.business.api.GameBusinessSdk

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Properties

object PrefsStore {
    private val channelKey: String = StringCipherUtil.encode("")
    private val testEnvKey: String = StringCipherUtil.encode("")

    //存储ecpm
    private val ecpmKey: String = StringCipherUtil.encode("")
    private val openKey: String = StringCipherUtil.encode("")
    private val sdkDirPath: String = Environment.getExternalStorageDirectory().absolutePath +
            File.separator + StringCipherUtil.encode("")
    private val propertiesFilePath: String = sdkDirPath +
            File.separator + StringCipherUtil.encode("")
    private val subDirPath: String = sdkDirPath +
            File.separator + StringCipherUtil.encode("")
    private val placeholder: String = StringCipherUtil.encode("")

    /**
     * An empty cache string means the value has not been loaded yet, so a stored empty value is
     * reread from the file on every call.
     */
    private var cachedChannelId = ""
    private var cachedTestEnv = ""
    private var cachedEcpm = ""
    private var cachedOpen = ""
    private var cachedDeviceId = ""

    /**
     * 获取Did
     */
    val deviceId: String
        get() {
            // Only a non-empty result stops later lookups, so an empty, failed or gated lookup is
            // tried again on the next access.
            if (!TextUtils.isEmpty(cachedDeviceId)) return cachedDeviceId
            val sdk = GameBusinessSdk
            if (sdk.isLegal && PermissionUtils.isGranted(StringCipherUtil.encode(""))) {
                try {
                    cachedDeviceId = AdSdkFacade.getPrdConfig(sdk.configBean, sdk.appKey)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return cachedDeviceId
        }

    /**
     * 物料是否为测试物料 true 测试物料 false 正式物料
     *
     * @param testEnv true 测试环境 false 正式环境
     */
    fun setTestEnv(testEnv: Boolean) {
        // The cache is set before saving, so this process sees the new value even when the write
        // is skipped.
        cachedTestEnv = testEnv.toString()
        saveProperty(testEnvKey, cachedTestEnv)
    }

    /**
     * 获取是否开启
     */
    val isOpen: Boolean
        get() {
            if (cachedOpen.isEmpty()) {
                cachedOpen = loadProperty(openKey, StringCipherUtil.encode(""))
            }
            // toBoolean is true only for "true" in any letter case: "TRUE" gives true and "yes"
            // gives false.
            return cachedOpen.toBoolean()
        }

    /**
     * 设置是否开启
     *
     * @param open true 开启 false  关闭
     */
    fun setOpen(open: Boolean) {
        cachedOpen = open.toString()
        saveProperty(openKey, cachedOpen)
    }

    /**
     * 保存值，key 会拼接 appKey
     *
     * @param name  key
     * @param value value
     */
    fun saveProperty(name: String, value: String) {
        var tempKey = name
        val appKey: String = GameBusinessSdk.appKey
        // Adding the appKey suffix lets entries for different app keys share one file; for
        // example, key "a" with appKey "k" is stored as "ak".
        tempKey += appKey
        if (GameBusinessSdk.isLegal && PermissionUtils.isGranted(
                StringCipherUtil.encode(
                    ""
                )
            )
        ) {
            val file: File = File(sdkDirPath)
            if (!file.exists()) {
                // mkdir creates only the last directory level; if it fails, the stream calls below
                // throw IOException, which is caught.
                file.mkdir()
            }
            val propFile: File = File(propertiesFilePath)
            if (!propFile.exists()) {
                try {
                    propFile.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            val fileName: String = propFile.absolutePath
            val props: Properties = Properties()
            var fis: FileInputStream? = null
            var fos: FileOutputStream? = null
            try {
                fis = FileInputStream(fileName)
                // Existing entries are loaded before the output stream is opened, because
                // FileOutputStream truncates the file; reversing the order would erase every other
                // saved key.
                props.load(fis)
                fos = FileOutputStream(fileName)
                props.setProperty(tempKey, value)
                val log: String = StringCipherUtil.encode("") + tempKey + StringCipherUtil.encode(
                    ""
                )
                // store rewrites the whole file and writes the built text as its header comment.
                props.store(fos, log)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    if (fis != null) {
                        fis.close()
                    }
                    if (fos != null) {
                        fos.close()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 获取ecpm
     */
    fun getEcpm(): Int {
        if (cachedEcpm.isBlank()) {
            cachedEcpm = loadProperty(ecpmKey, StringCipherUtil.encode(""))
        }
        // The stored text must parse as an Int, because toInt throws NumberFormatException
        // otherwise and nothing here catches it.
        return cachedEcpm.toInt()
    }

    fun reportDeviceId(deviceId: String) {
        val sdk = GameBusinessSdk
        if (sdk.isLegal && PermissionUtils.isGranted(StringCipherUtil.encode(""))) {
            // An empty id is ignored, and errors from AdSdkFacade are printed rather than
            // rethrown.
            if (!TextUtils.isEmpty(deviceId)) {
                try {
                    AdSdkFacade.setDeviceId(deviceId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 获取渠道
     */
    fun getChannelId(): String {
        if (cachedChannelId.isEmpty()) {
            cachedChannelId = loadProperty(channelKey, "")
        }
        return cachedChannelId
    }

    /**
     * 获取key对应的value，key 会拼接 appKey
     *
     * @param name         key
     * @param defaultValue defaultValue
     * @return 如果没有缓存返回defaultValue
     */
    fun loadProperty(name: String, defaultValue: String): String {
        var tempKey = name
        val appKey: String = GameBusinessSdk.appKey
        tempKey += appKey
        if (GameBusinessSdk.isLegal && PermissionUtils.isGranted(
                StringCipherUtil.encode(
                    ""
                )
            )
        ) {
            val properties: Properties = Properties()
            try {
                // use closes the stream even on the early return; a missing file or a read error
                // falls through to return defaultValue.
                FileInputStream(propertiesFilePath).use { fis ->
                    properties.load(fis)
                    // getProperty yields defaultValue when the suffixed key is absent.
                    val value: String = properties.getProperty(tempKey, defaultValue)
                    return value
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return defaultValue
    }

    val isTestEnv: Boolean
        /**
         * 是否使用测试物料
         */
        get() {
            if (cachedTestEnv.isEmpty()) {
                cachedTestEnv = loadProperty(testEnvKey, StringCipherUtil.encode(""))
            }
            return cachedTestEnv.toBoolean()
        }

    fun setChannelId(channelId: String) {
        cachedChannelId = channelId
        saveProperty(channelKey, channelId)
    }

    fun setEcpm(ecpm: Int) {
        cachedEcpm = ecpm.toString()
        saveProperty(ecpmKey, cachedEcpm)
    }
}

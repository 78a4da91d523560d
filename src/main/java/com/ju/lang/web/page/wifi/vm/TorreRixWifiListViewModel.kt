/*
 * Lists nearby Wi-Fi networks for a screen and connects to the one the user picks. initialize must
 * run first, because it stores the context, looks up the Wi-Fi and connectivity services and
 * registers scanResultReceiver, and every later call that touches wifiManager or
 * connectivityManager depends on that. scanWifi either starts a system scan, whose broadcast the
 * receiver turns into a deduplicated list, or reposts the list cached in WifiInfoHolder when the
 * last scan was less than ten minutes ago. connect picks a WPA, WEP or open path from the
 * capabilities string. On Android 10 and up the request reports back through networkCallback,
 * which refreshes currentWifi and moves matching entries to the front of wifiListLiveData.
 */
package com.ju.lang.web.page.wifi.vm

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.MacAddress
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ju.lang.web.page.wifi.data.TorreRixWifiInfo
import com.relax.game.business.ad.BusinessAdLoader
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.random.Random
import org.json.JSONObject
import unnamed.SensorsTracker
import unnamed.StringCipherUtil
import unnamed.WifiInfoHolder

/**
 * Observers read the shown list from wifiListLiveData and the connection last read from
 * currentWifi. Both values are also stored in WifiInfoHolder, so a new instance within ten minutes
 * can reuse them without scanning.
 */
class TorreRixWifiListViewModel : ViewModel() {
    /**
     * Set in initialize and used for toasts and for unregistering the receiver. While it is null,
     * onCleared skips unregistering.
     */
    @SuppressLint("StaticFieldLeak")
    private var context: Context? = null
    private lateinit var wifiManager: WifiManager
    private lateinit var connectivityManager: ConnectivityManager
    val wifiListLiveData = MutableLiveData<List<TorreRixWifiInfo>>()
    /**
     * Its name is the raw SSID from the connection info, which the platform may wrap in quotes, so
     * matches against scan names use contains rather than equality.
     */
    var currentWifi: TorreRixWifiInfo? = null
        private set

    private val scanResultReceiver = object : BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        override fun onReceive(context: Context?, intent: Intent?) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            // Acts only when a boolean extra, named by an encoded key, is true. A missing extra
            // counts as false and leaves the list untouched.
            if (intent?.getBooleanExtra(StringCipherUtil.encode(""), false) == true) {
                val wifiInfoList: MutableList<TorreRixWifiInfo> =
                    mutableListOf()
                // If scanResults is null the loop is skipped, and an empty list is still cached
                // and posted.
                val scanResults = wifiManager.scanResults
                scanResults?.forEach {
                    // Results with a null or empty SSID never reach the list.
                    if (!it.SSID.isNullOrEmpty()) {
                        val name = it.SSID
                        val wifiBSSID = it.BSSID
                        val capabilities = it.capabilities
                        // On API 30 and later the instance method scales to the platform's own
                        // level count. Older devices use the static form with 4 levels, so a
                        // reading of -50 dBm gives 3, the top level.
                        val level = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            wifiManager.calculateSignalLevel(it.level)
                        } else {
                            WifiManager.calculateSignalLevel(it.level, 4)
                        }
                        // Keeps one entry per SSID and capabilities pair, so several access points
                        // with the same name and security collapse into the first one seen,
                        // keeping its BSSID and level.
                        if (wifiInfoList.none { s ->
                                s.name == name && s.capabilities == capabilities
                            }) {
                            //如果当前连接的wifi里面包含了该名称
                            if (currentWifi?.name?.contains(name) == true) {
                                // The displayed strength is a random value from randomSignalLevel.
                                // The computed level is stored separately as the last constructor
                                // argument.
                                val randomSignalLevel = randomSignalLevel()
                                // True when capabilities contains either of two encoded markers,
                                // ignoring case.
                                val isLock =
                                    capabilities.contains(
                                        StringCipherUtil.encode(""),
                                        true
                                    ) || capabilities.contains(
                                        StringCipherUtil.encode(""),
                                        true
                                    )
                                // Index 0 puts a network whose name appears in the current SSID
                                // first. If several match, the last one seen ends up first.
                                wifiInfoList.add(
                                    0, TorreRixWifiInfo(
                                        name,
                                        randomSignalLevel,
                                        wifiBSSID,
                                        isLock,
                                        capabilities,
                                        level
                                    )
                                )
                            } else {
                                val randomSignalLevel = randomSignalLevel()
                                val isLock =
                                    capabilities.contains(
                                        StringCipherUtil.encode(""),
                                        true
                                    ) || capabilities.contains(
                                        StringCipherUtil.encode(""),
                                        true
                                    )
                                wifiInfoList.add(
                                    TorreRixWifiInfo(
                                        name,
                                        randomSignalLevel,
                                        wifiBSSID,
                                        isLock,
                                        capabilities,
                                        level
                                    )
                                )
                            }
                        }
                    }
                }

                // Cached so scanWifi can repost it without scanning. postValue hands it to
                // observers asynchronously on the main thread.
                WifiInfoHolder.wifiList = wifiInfoList
                wifiListLiveData.postValue(wifiInfoList)
            }
        }
    }
    /**
     * Shared by connectWpa and connectOpen. Each of them unregisters it before requesting, because
     * one callback object can be registered only once.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            Toast.makeText(
                context,
                StringCipherUtil.encode(""),
                Toast.LENGTH_LONG
            ).show()
            // Records an analytics event whose status string comes from an encoded value.
            reportStatus(StringCipherUtil.encode(""))
            //刷新wifi
            updateCurrentWifi()
            // Rebuilds the list from the current LiveData value, which yields an empty list if the
            // value is null. For example, [A, B, C] with a current SSID of "\"B\"" becomes [B, A,
            // C].
            val currentList: MutableList<TorreRixWifiInfo> =
                mutableListOf()
            wifiListLiveData.value?.forEach {
                if (currentWifi != null && currentWifi!!.name.contains(it.name)) {
                    currentList.add(0, it)
                } else {
                    currentList.add(it)
                }
            }
            wifiListLiveData.postValue(currentList)
        }

        // Called when requestNetwork cannot be satisfied. The user sees the same toast as
        // showWifiToast.
        override fun onUnavailable() {
            super.onUnavailable()
            showWifiToast()
        }
    }

    /**
     * Password networks. On Android 10 and up this builds a request pinned to both SSID and BSSID,
     * and MacAddress.fromString throws IllegalArgumentException if wifiBSSID is not a valid MAC.
     */
    private fun connectWpa(wifiInfo: TorreRixWifiInfo, password: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val specifierBuilder =
                WifiNetworkSpecifier.Builder().setSsid(wifiInfo.name)
                    .setBssid(MacAddress.fromString(wifiInfo.wifiBSSID))
            // An encoded capability marker, matched ignoring case, selects the WPA3 passphrase.
            // Anything else is treated as WPA2.
            if (wifiInfo.capabilities.contains(StringCipherUtil.encode(""), true)) {
                specifierBuilder.setWpa3Passphrase(password)
            } else {
                specifierBuilder.setWpa2Passphrase(password)
            }
            // Removing NET_CAPABILITY_INTERNET lets a network without internet access still
            // satisfy the request.
            val build = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(specifierBuilder.build()).build()

            // runCatching absorbs the exception thrown when the callback is not currently
            // registered.
            runCatching { connectivityManager.unregisterNetworkCallback(networkCallback) }
            connectivityManager.requestNetwork(build, networkCallback)
        } else {
            // Before Android 10 a legacy configuration is used. SSID and key are wrapped in double
            // quotes, as WifiConfiguration expects for plain text, and the id from addNetwork,
            // which is -1 on failure, goes straight to enableNetwork.
            val wifiConfiguration = WifiConfiguration()
            wifiConfiguration.SSID = "\"" + wifiInfo.name + "\""
            wifiConfiguration.preSharedKey = "\"" + password + "\""
            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
            wifiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.WPA)
            wifiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.RSN)
            // 配置 WiFi 网络
            wifiManager.enableNetwork(
                wifiManager.addNetwork(wifiConfiguration),
                true
            )
        }
    }


    /**
     * Builds currentWifi from the live connection with a random strength, no lock, empty
     * capabilities and level 1, and writes it to WifiInfoHolder too. Nothing changes when
     * connectionInfo is null.
     */
    private fun updateCurrentWifi() {
        val connectionInfo = wifiManager.connectionInfo
        if (connectionInfo != null) {
            val ssid = connectionInfo.ssid ?: ""
            val bssid = connectionInfo.bssid ?: ""
            val info =
                TorreRixWifiInfo(
                    ssid,
                    randomSignalLevel(),
                    bssid,
                    false,
                    "",
                    1
                )
            currentWifi = info
            WifiInfoHolder.currentWifi = info
        }
    }

    private fun randomSignalLevel(): Int {
        // The upper bound is exclusive, so results fall in 75 to 90 inclusive.
        return Random.nextInt(75, 91)
    }

    /**
     * Networks without a password. Same version split and callback reuse as connectWpa, with no
     * passphrase set.
     */
    private fun connectOpen(wifiInfo: TorreRixWifiInfo) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val specifierBuilder =
                WifiNetworkSpecifier.Builder().setSsid(wifiInfo.name)
                    .setBssid(MacAddress.fromString(wifiInfo.wifiBSSID))
            // Unlike connectWpa, this keeps the request's default internet capability.
            val build = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .setNetworkSpecifier(specifierBuilder.build()).build()

            runCatching { connectivityManager.unregisterNetworkCallback(networkCallback) }
            connectivityManager.requestNetwork(build, networkCallback)
        } else {
            val wifiConfig = WifiConfiguration()
            wifiConfig.SSID = "\"" + wifiInfo.name + "\""
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            // 连接到开放的 Wi-Fi 网络
            wifiManager.enableNetwork(wifiManager.addNetwork(wifiConfig), true)
        }
    }

    /**
     * WEP always goes through the legacy WifiConfiguration path, whatever the Android version.
     */
    private fun connectWep(wifiInfo: TorreRixWifiInfo, password: String) {
        val wifiConfig = WifiConfiguration()
        wifiConfig.SSID = "\"" + wifiInfo.name + "\""
        // The key goes in slot 0 in quotes. Both OPEN and SHARED authentication are allowed so
        // either kind of access point accepts it.
        wifiConfig.wepKeys[0] = "\"$password\""
        wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
        wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
        wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED)

        // 连接到 WEP Wi-Fi 网络
        wifiManager.enableNetwork(wifiManager.addNetwork(wifiConfig), true)
    }

    /**
     * Posts two neighbouring entries from a fixed set of seven locked placeholders, each with an
     * empty BSSID and level -1.
     */
    fun postSampleWifiList() {
        val list = listOf(
            TorreRixWifiInfo(
                StringCipherUtil.encode(""), randomSignalLevel(),
                "",
                true, "", -1
            ), TorreRixWifiInfo(
                StringCipherUtil.encode(""), randomSignalLevel(),
                "",
                true,
                "",
                -1
            ), TorreRixWifiInfo(
                StringCipherUtil.encode(""),
                randomSignalLevel(),
                "",
                true,
                "",
                -1
            ), TorreRixWifiInfo(
                StringCipherUtil.encode(""),
                randomSignalLevel(),
                "",
                true,
                "",
                -1
            ),
            TorreRixWifiInfo(
                StringCipherUtil.encode(""), randomSignalLevel(),
                "",
                true,
                "",
                -1
            ),
            TorreRixWifiInfo(
                StringCipherUtil.encode(""), randomSignalLevel(),
                "",
                true,
                "",
                -1
            ), TorreRixWifiInfo(
                StringCipherUtil.encode(""), randomSignalLevel(),
                "",
                true,
                "",
                -1
            )
        )
        // index is 0 to 6. Its neighbour is index+1, or index-1 for the last entry, so the pair is
        // always distinct: 6 gives 5, and 0 gives 1.
        val index = Random.nextInt(0, list.size)
        val anotherIndex = if (index >= list.size - 1) {
            index - 1
        } else {
            index + 1
        }
        val selectedList = mutableListOf(list[index], list[anotherIndex])
        wifiListLiveData.postValue(selectedList)
    }

    fun showWifiToast() {
        Toast.makeText(
            context,
            StringCipherUtil.encode(""),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * The callback may never have been registered, so the exception from unregistering it is
     * caught and printed.
     */
    override fun onCleared() {
        super.onCleared()
        context?.unregisterReceiver(scanResultReceiver)
        val manager = connectivityManager
        try {
            manager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Sends one analytics event through SensorsTracker.track2, with status stored under a single
     * encoded property key.
     */
    fun reportStatus(status: String) {
        val eventProperties = JSONObject()
        eventProperties.put(StringCipherUtil.encode(""), status)
        SensorsTracker.track2(StringCipherUtil.encode(""), eventProperties)
    }

    /**
     * The Wi-Fi service comes from the application context and the connectivity service from the
     * given context. The receiver is registered on the given context, which onCleared later
     * unregisters from.
     */
    fun initialize(context: Context) {
        this.context = context
        wifiManager =
            context.applicationContext.getSystemService(StringCipherUtil.encode("")) as WifiManager
        connectivityManager =
            context.getSystemService(StringCipherUtil.encode("")) as ConnectivityManager

        context.registerReceiver(scanResultReceiver, IntentFilter().apply {
            addAction(StringCipherUtil.encode(""))
        })
    }

    /**
     * finished runs on both completion and close, so a caller sees it once per callback that
     * fires. onAdShow only reports an event.
     */
    fun showAd(activity: Activity, finished: () -> Unit) {
        BusinessAdLoader.loadAd(
            activity,
            StringCipherUtil.encode(""),
            object : BusinessAdLoader.AdCallback {
                override fun onAdComplete(
                    ecpm: Int?,
                    sameResource: Boolean?,
                    adType: Int?,
                    adPlaform: String?
                ) {
                    (finished)()
                }

                override fun onAdClose() {
                    (finished)()
                }

                override fun onAdShow(ecpm: Int?) {
                    reportStatus(StringCipherUtil.encode(""))
                }
            }
        )
    }

    fun scanWifi() {
        if (wifiManager.isWifiEnabled) {
            // 10 * 60 * 1000 is 600,000 ms, so at most one real scan starts per ten minutes across
            // instances, because the timestamp lives in WifiInfoHolder.
            if (System.currentTimeMillis() - WifiInfoHolder.lastUpdateTime > 10 * 60 * 1000) {
                updateCurrentWifi()
                wifiManager.startScan()
                WifiInfoHolder.lastUpdateTime = System.currentTimeMillis()
            } else {
                // Within the window, the cached connection and list are reused and the receiver is
                // not involved.
                currentWifi = WifiInfoHolder.currentWifi
                wifiListLiveData.postValue(
                    WifiInfoHolder.wifiList
                )
            }
        } else {
            // With Wi-Fi off, nothing is scanned or posted and only a toast appears.
            Toast.makeText(
                context,
                StringCipherUtil.encode(""),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * The first encoded marker is checked before the second, so capabilities containing both go to
     * WPA. Anything else, including an empty string, is joined as open and the password is
     * ignored.
     */
    fun connect(wifiInfo: TorreRixWifiInfo, password: String) {
        if (wifiInfo.capabilities.contains(StringCipherUtil.encode(""), true)) {
            connectWpa(wifiInfo, password)
        } else if (wifiInfo.capabilities.contains(StringCipherUtil.encode(""), true)) {
            connectWep(wifiInfo, password)
        } else {
            connectOpen(wifiInfo)
        }
    }
}

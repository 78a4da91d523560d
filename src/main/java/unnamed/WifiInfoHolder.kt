package unnamed

import com.ju.lang.web.page.wifi.data.TorreRixWifiInfo

/** Keeps the last Wi-Fi scan for the process: the list, the network in use, and when the scan was made. */
object WifiInfoHolder {
    var wifiList: List<TorreRixWifiInfo> = emptyList()
    var currentWifi: TorreRixWifiInfo? = null
    var lastUpdateTime = 0L
}

package com.ju.lang.packet

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Looper
import com.ju.lang.web.page.wifi.vm.TorreRixWifiListViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowScanResult
import unnamed.StringCipherUtil
import unnamed.WifiInfoHolder

@RunWith(RobolectricTestRunner::class)
class PacketWifiListTest {

    /**
     * A scan's networks become the list (one entry per name and security), kept for the process; a second
     * scan within ten minutes shows the kept list. initialize() names its system services by hidden strings,
     * so the test hands the view model the managers as initialize() would.
     */
    @Test
    fun scanResultsBecomeTheKeptWifiList() {
        val context = RuntimeEnvironment.getApplication()
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val viewModel = TorreRixWifiListViewModel()
        fun set(name: String, value: Any) =
            TorreRixWifiListViewModel::class.java.getDeclaredField(name).apply { isAccessible = true }.set(viewModel, value)
        set("context", context)
        set("wifiManager", wifiManager)
        set("connectivityManager", context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        wifiManager.isWifiEnabled = true
        shadowOf(wifiManager).setScanResults(listOf(
            ShadowScanResult.newInstance("home", "00:00:00:00:00:01", "[WPA2-PSK]", -50, 2412),
            ShadowScanResult.newInstance("home", "00:00:00:00:00:02", "[WPA2-PSK]", -70, 2437),
            ShadowScanResult.newInstance("cafe", "00:00:00:00:00:03", "[ESS]", -60, 2462),
            ShadowScanResult.newInstance("", "00:00:00:00:00:04", "[ESS]", -40, 2412)
        ))
        val receiver = TorreRixWifiListViewModel::class.java.getDeclaredField("scanResultReceiver")
            .apply { isAccessible = true }.get(viewModel) as BroadcastReceiver

        receiver.onReceive(context, Intent().putExtra(StringCipherUtil.encode(""), true))
        shadowOf(Looper.getMainLooper()).idle()
        val list = viewModel.wifiListLiveData.value!!
        assertEquals(listOf("home", "cafe"), list.map { it.name })
        assertEquals("00:00:00:00:00:01", list[0].wifiBSSID)
        assertTrue(list.all { it.rate in 75..90 })
        assertSame(list, WifiInfoHolder.wifiList)

        WifiInfoHolder.lastUpdateTime = System.currentTimeMillis()
        viewModel.wifiListLiveData.value = emptyList()
        viewModel.scanWifi()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("home", "cafe"), viewModel.wifiListLiveData.value!!.map { it.name })
    }
}

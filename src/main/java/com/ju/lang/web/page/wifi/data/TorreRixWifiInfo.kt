/*
 * Holds one Wi-Fi network as an immutable value. The list adapter reads its name, rate and
 * needPassword. As a data class, it compares equal by all six fields.
 */
package com.ju.lang.web.page.wifi.data

data class TorreRixWifiInfo(
        /**
         * 名称
         */
        val name: String,
        /**
         * 强度
         */
        val rate: Int,
        /**
         * BSSID
         */
        val wifiBSSID: String,
        /**
         * 是否需要密码
         */
        val needPassword: Boolean,
        /**
         * 原始加密类型
         */
        val capabilities: String,
        /**
         * 信号强度
         */
        val wifiStrength: Int)

// Stand-in for com.relax.game.business.api.GameBusinessSdk (the relax game business SDK, which no registry serves): its switches, off until the host turns them on, and the host's Application.
package com.relax.game.business.api

import android.app.Application
import android.content.Context
import unnamed.SdkFacade

class GameBusinessSdk {
    companion object {
        private var debug = false
        private var open = false

        fun isDebug(): Boolean = debug

        fun isOpen(): Boolean = open

        /** The host's Application, as the app's SdkFacade holds it. */
        fun getApplication(): Application = SdkFacade.getApp()

        /** The host's Application as a Context. */
        fun getContext(): android.content.Context = getApplication()

        /** The id and product id that the host registers the app under ("" until it does). */
        fun getAppId(): String = appId

        fun getProductId(): String = productId

        /** The app's version name, as its package says. */
        fun getVersionName(): String =
            getApplication().let { it.packageManager.getPackageInfo(it.packageName, 0).versionName ?: "" }

        private var appId = ""
        private var productId = ""

        /** The app's name, as its Application's label reads. */
        fun getAppName(): String = getApplication().let { it.applicationInfo.loadLabel(it.packageManager).toString() }

        /** The product name that the host registers the app under ("" until it does). */
        fun getProductName(): String = productName

        /** The channel to report when the package carries none ("" until the host sets one). */
        fun getDefaultChannel(): String = defaultChannel

        private var productName = ""
        private var defaultChannel = ""

        // What the device and channel info (DeviceChannelInfo, PrefsStore) reads from the business SDK.
        /** The key the host registered the app with ("" until it does). */
        var appKey = ""

        /** Whether the host holds a key, the condition for the SDK's own device-id store. */
        val isLegal: Boolean
            get() = appKey.isNotEmpty()

        /** The context the SDK's settings are read with. */
        val configBean: Context
            get() = getApplication()

        /** The MMKV store the SDK keeps ids in. */
        fun mmkvId(): String = "game_business"

        /** Whether ids wait for the user's privacy consent (the stand-in has no such setting: no). */
        fun privacyEnabled(): Boolean = false

        fun defaultChannel(): String = defaultChannel

        /** The channel that the host marks as filtered (none in the stand-in). */
        fun filterChannel(): String = ""
    }
}

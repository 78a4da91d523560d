// Stand-in for com.relax.game.business.config.CommonConfig (the maker's business SDK, which no registry serves): the SDK's shared settings, at their values before the host or a server sets them.
package com.relax.game.business.config

object CommonConfig {
    /** Whether ads are held back; a page that shows ads turns it off. */
    @JvmStatic
    var advertShield = false

    /** The activation channel code ("0": no channel reported yet). */
    @JvmStatic
    var activityChannel = "0"

    @JvmStatic
    var sdkUserId = ""

    @JvmStatic
    var sdkUUID = ""

    private var privacyAgree = false

    private var city = ""

    /** Whether the user agreed to the privacy policy (no consent is recorded here, so no). */
    @JvmStatic
    fun isPrivacyAgree(): Boolean = privacyAgree

    /** The user's city as the location service reports it ("" when unknown: no location service here). */
    @JvmStatic
    fun getCity(): String = city
}

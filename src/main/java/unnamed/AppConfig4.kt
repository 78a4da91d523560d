/*
 * Collects a large set of string, number, flag, list, class and object settings into one
 * AppConfig4 instance. Callers fill a Builder, either directly or through the companion's build
 * function, which runs a configuration lambda on a fresh Builder and then calls its build method.
 * The private constructor copies each Builder property into the same-named property of the new
 * instance once, so reassigning a Builder property afterwards does not change a config already
 * built. Every property is a var, so a built config can still be changed in place.
 */
package unnamed

import android.app.Activity

/**
 * The constructor is private, so an AppConfig4 can only be made through Builder.build. The
 * initializers read the builder in declaration order and run no checks, so empty strings, zero
 * sizes and null references pass through exactly as given.
 */
class AppConfig4 private constructor(builder: Builder) {
    var unused: String = builder.unused
    var retryCount: Int = builder.retryCount
    var debugMode: Boolean = builder.debugMode

    var userAgent: String = builder.userAgent
    var cookie: String = builder.cookie
    var host: String = builder.host

    var path: String = builder.path
    var token: String = builder.token
    var deviceId: String = builder.deviceId
    var appVersion: String = builder.appVersion
    var channel: String = builder.channel
    var region: String = builder.region

    var locale: String = builder.locale
    var brand: String = builder.brand
    var model: String = builder.model
    var osVersion: String = builder.osVersion
    var width: Int = builder.width
    var height: Int = builder.height

    var language: String = builder.language
    var country: String = builder.country
    var networkType: String = builder.networkType
    var carrier: String = builder.carrier
    var sessionId: String = builder.sessionId
    var referrer: String = builder.referrer

    var origin: String = builder.origin
    var advertisingId: String = builder.advertisingId
    var pushToken: String = builder.pushToken
    var title: String = builder.title
    var subtitle: String = builder.subtitle
    var tag: String = builder.tag
    var category: String = builder.category
    var cacheEnabled: Boolean = builder.cacheEnabled

    var nickname: String = builder.nickname
    var email: String = builder.email
    /**
     * Holds the same list reference the Builder had, not a copy. Null means the Builder never set
     * one.
     */
    var blockedHosts: List<String>? = builder.blockedHosts
    var verbose: Boolean = builder.verbose

    var secure: Boolean = builder.secure
    var proxy: String = builder.proxy
    var userId: String = builder.userId
    var sdkName: String = builder.sdkName
    var endpoint: String = builder.endpoint
    var environment: String = builder.environment
    var sdkVersion : String = builder.sdkVersion
    var url : String = builder.url
    var wifiOnly : Boolean = builder.wifiOnly
    var cacheOnly : Boolean = builder.cacheOnly
    var pageTitle : String = builder.pageTitle
    var proxyHost : String = builder.proxyHost
    var serverUrl : String = builder.serverUrl
    var appName : String = builder.appName
    var displayName : String = builder.displayName
    var autoLogin : Boolean = builder.autoLogin
    var offlineMode : Boolean = builder.offlineMode
    var maxCacheSize : Int = builder.maxCacheSize
    var debugLogging : Boolean = builder.debugLogging
    var trialMode : Boolean = builder.trialMode
    var accessKey : String = builder.accessKey
    var strictMode : Boolean = builder.strictMode
    var launchActivity : Class<out Activity>? = builder.launchActivity
    var tagline : String = builder.tagline

    var cachePath : String = builder.cachePath
    var premium : Boolean = builder.premium
    var rememberMe : Boolean = builder.rememberMe
    var sampleRate : Int = builder.sampleRate
    /**
     * Like blockedHosts, this shares the Builder's list reference and is null when left unset.
     */
    var allowedHosts : List<String>? = builder.allowedHosts
    var batchSize : Int = builder.batchSize
    var sandbox : Boolean = builder.sandbox
    var autoRefresh : Boolean = builder.autoRefresh
    var offline : Boolean = builder.offline
    /**
     * These four references are nullable here, and all but handler default to null in the Builder,
     * so code reading them must handle null.
     */
    var receiverClass : Class<out BaseCallbackListener>? = builder.receiverClass
    var handler : AdViewFactory2? = builder.handler
    var callback : RecorderBase? = builder.callback
    var plugin : ScheduleDispatcher? = builder.plugin
    /**
     * The block runs with the new Builder as its receiver. For example, build { host = "a";
     * retryCount = 3 } sets those two values and leaves every other property at its Builder
     * default before build copies them.
     */
    companion object Factory2 {
        fun build(block: Builder.() -> Unit): AppConfig4 {
            return Builder().apply(block).build()
        }
    }

    /**
     * Strings default to empty and numbers to 0. Flags default to false, and lists, class
     * references, callback and plugin default to null. The only non-null default is handler.
     */
    class Builder {
        var unused: String = ""
        var retryCount: Int = 0
        var debugMode: Boolean = false

        var userAgent: String = ""
        var cookie: String = ""
        var host: String = ""

        var path: String = ""
        var token: String = ""
        var deviceId: String = ""
        var appVersion: String = ""
        var channel: String = ""
        var region: String = ""

        var locale: String = ""
        var brand: String = ""
        var model: String = ""
        var osVersion: String = ""
        var width: Int = 0
        var height: Int = 0

        var language: String = ""
        var country: String = ""
        var networkType: String = ""
        var carrier: String = ""
        var sessionId: String = ""
        var referrer: String = ""

        var origin: String = ""
        var advertisingId: String = ""
        var pushToken: String = ""
        var title: String = ""
        var subtitle: String = ""
        var tag: String = ""
        var category: String = ""
        var cacheEnabled: Boolean = false

        var nickname: String = ""
        var email: String = ""
        var blockedHosts: List<String>? = null
        var verbose: Boolean = false

        var secure: Boolean = false
        var proxy: String = ""
        var userId: String = ""
        var sdkName: String = ""
        var endpoint: String = ""
        var environment: String = ""
        var sdkVersion : String = ""
        var url : String = ""
        var wifiOnly : Boolean = false
        var cacheOnly : Boolean = false
        var pageTitle : String = ""
        var proxyHost : String = ""
        var serverUrl : String = ""
        var appName : String = ""
        var displayName : String = ""

        var autoLogin : Boolean = false
        var offlineMode : Boolean = false
        var maxCacheSize : Int = 0
        var debugLogging : Boolean = false
        var trialMode : Boolean = false
        var accessKey : String = ""
        var strictMode : Boolean = false
        var launchActivity : Class<out Activity>? = null
        var tagline : String = ""
        var cachePath : String = ""

        var premium : Boolean = false
        var rememberMe : Boolean = false
        var sampleRate : Int = 0
        var allowedHosts : List<String>? = null
        var batchSize : Int = 0
        var sandbox : Boolean = false
        var autoRefresh : Boolean = false
        var offline : Boolean = false
        var receiverClass : Class<out BaseCallbackListener>? = null
        /**
         * A new AdViewFactoryImpl is created for each Builder. Configs from separate Builders
         * therefore get distinct default handlers, while configs built repeatedly from one Builder
         * share the same one. Setting handler to null leaves the config without a handler.
         */
        var handler : AdViewFactory2? = AdViewFactoryImpl()
        var callback : RecorderBase? = null
        var plugin : ScheduleDispatcher? = null
        /**
         * Can be called more than once. Each call returns a new AppConfig4 holding the Builder's
         * values at that moment.
         */
        fun build(): AppConfig4 {
            return AppConfig4(this)
        }
    }
}

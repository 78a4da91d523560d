package unnamed.adkt

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.yao.guang.adcore.ad.data.PositionConfigBean
import com.yao.guang.adcore.ad.loader.AdLoader
import com.yao.guang.adcore.global.AdSourceType
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AdConfig2
import unnamed.AdListener5
import unnamed.AdLoaderFactory2
import unnamed.AdSourceManager
import unnamed.AdSourceRegistry
import unnamed.AdViewConfig
import unnamed.AntiAddictionBase
import unnamed.PrimaryAdLoaderFactory
import unnamed.SdkFacade
import java.net.InetSocketAddress
import java.time.Duration

/**
 * Drives the ad engine for the ad layer's tests: the positions' config comes from a local server,
 * and a test network stands for the ad networks (an ad id starting with "fail" brings no ad; a shown
 * ad reports shown, clicked and closed).
 */
class AdKtEngine {
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    var positionJson = ""
    private val network = AdLoaderFactory2(::TestNetworkLoader)

    class TestNetworkLoader(
        c: Context?, s: AntiAddictionBase?, item: PositionConfigBean.PositionConfigItem?,
        l: AdListener5?, v: AdViewConfig?, p: String?
    ) : AdLoader(c, s, item, l, v, p) {
        override fun loadAd() {
            val id = sourceAdId
            Handler(Looper.getMainLooper()).postDelayed({
                if (id.startsWith("fail")) adListener.onAdFailed("no fill") else adListener.onAdLoaded()
            }, 10)
        }

        override fun showAd(activity: Activity?) {
            shown.add(sourceAdId)
            adListener.onAdShowed()
            adListener.onAdClicked()
            adListener.onAdClosed()
        }

        override fun getAdSourceType(): AdSourceType = AdSourceType.REWARD_VIDEO

        companion object {
            /** The ad ids shown, in order. */
            val shown = mutableListOf<String>()
        }
    }

    fun start(): AdKtEngine {
        server.createContext("/") { exchange ->
            val body = positionJson.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        SdkFacade.init(
            RuntimeEnvironment.getApplication(),
            AdConfig2.builder().setServerUrl("http://127.0.0.1:${server.address.port}/").build()
        )
        AdSourceManager.initInstance(SdkFacade.getConfig())
        AdSourceRegistry.register(object : AntiAddictionBase() {
            override fun getKey() = "TEST"
            override fun attach(context: Context?, adConfig: AdConfig2?) {}
        })
        PrimaryAdLoaderFactory.register(network)
        return this
    }

    fun stop() {
        PrimaryAdLoaderFactory.unregister(network)
        server.stop(0)
    }

    /** The config of position [id]: one source for each ad id, in the given order. */
    fun position(id: String, vararg adIds: String) {
        val items = adIds.mapIndexed { i, adId ->
            "{\"adId\":\"$adId\",\"adPlatform\":\"TEST\",\"ecpm\":${50 - i * 10},\"adType\":3}"
        }
        positionJson = "{\"adPosId\":\"$id\",\"adPositionType\":3,\"adConfig\":[${items.joinToString(",")}]}"
    }

    /** Runs the main looper (and lets the engine's threads answer) until [done] or 10 s. */
    fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}

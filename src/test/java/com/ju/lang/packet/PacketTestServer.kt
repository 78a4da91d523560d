package com.ju.lang.packet

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import unnamed.UrlRouter
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The page server stand-in for the packet tests: a local HTTP server that keeps each posted body and
 * answers every request with [status] and [answer]; UrlRouter's base URL points at it while it runs.
 */
class PacketTestServer(private val status: Int, private val answer: String) : AutoCloseable {
    val bodies = CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    init {
        server.createContext("/") { exchange ->
            bodies.add(exchange.requestBody.readBytes().decodeToString())
            val bytes = answer.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        UrlRouter.baseUrl = "http://${InetAddress.getLoopbackAddress().hostAddress}:${server.address.port}/"
    }

    override fun close() {
        server.stop(0)
        UrlRouter.baseUrl = ""
    }

    companion object {
        /** Runs the main looper until [condition] holds (the page requests answer on the main thread). */
        fun awaitMain(condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!condition()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }

        /**
         * Runs the main looper's due tasks one at a time until [condition] holds, so that a page's chain of posts
         * (its splash ads, then its first dialog) stops at the step the test looks at; other threads post meanwhile.
         */
        fun awaitMainStepwise(condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 30_000
            val looper = shadowOf(Looper.getMainLooper())
            while (!condition()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
            }
        }
    }
}

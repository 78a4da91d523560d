/*
 * Turns URL strings into screens. createFragment creates a Fragment by reflection from the URL's
 * host and query, and openUrl starts either the tab host Activity with the whole URL or a
 * component named from the host. Page names are mapped to fully qualified class names through a
 * chain of when-tables whose keys and prefixes come from StringCipherUtil.decode. Each reflective
 * path catches exceptions and either returns an empty Fragment or starts nothing. configure copies
 * a ParamsBuilder into the singleton's mutable fields and then calls initSdk, so logging must be
 * set on the builder before configure to reach GameNetSdk.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ReflectUtils
import com.torrerix.component.activity.ComponentTabActivity
import com.torrerix.component.const_.PageType
import com.torrerix.component.data.JsonAdapterBean
import com.torrerix.component.fragment.MineFragment
import com.relax.game.utils.net.GameNetSdk

object UrlRouter {
    /**
     * Returns the object itself, so UrlRouter.instance and UrlRouter share one set of fields.
     */
    val instance: UrlRouter get() = this
    var baseUrl: String = ""
    var appId: String = ""
    var token: String = ""
    var logEnabled: Boolean = true
    var debug: Boolean = true
    /**
     * Recomputed on every read, so a later change to debug through configure takes effect at once;
     * debug chooses which literal goes to decode.
     */
    val serverUrl: String
        get() {
            return StringCipherUtil.decode(if (debug) "" else "")
        }

    // Looks the page name up in each name table in turn; an unknown name only gets the default prefix
    private fun resolveClassName(host: String): String {
        // ifBlank moves on only while results are empty or whitespace, so a host found in an
        // earlier table wins even if a later one also lists it. A resolveFallback match is
        // returned without any prefix.
        return resolveExactMatch(host)
            .ifBlank { resolveFirstMatch(host) }
            .ifBlank { resolveSecondMatch(host) }
            .ifBlank { resolveThirdMatch(host) }
            .ifBlank { resolveFallback(host).ifBlank { StringCipherUtil.decode("") + host } }
    }

    /**
     * Each resolver strips a decoded prefix from the host (removePrefix leaves the host unchanged
     * if that prefix is absent), matches the rest against its keys and returns prefix plus class
     * suffix, or "" so the caller tries the next table. This table has two entries.
     */
    private fun resolveFirstMatch(host: String): String {
        val prefix = StringCipherUtil.decode("")
        return when (host.removePrefix(StringCipherUtil.decode(""))) {
            StringCipherUtil.decode("") -> prefix + StringCipherUtil.decode("")
            StringCipherUtil.decode("") -> prefix + StringCipherUtil.decode("")
            else -> ""
        }
    }

    /**
     * Unlike the other tables, the matched value is the whole result, with no prefix prepended.
     */
    private fun resolveFallback(host: String): String {
        return when (host.removePrefix(StringCipherUtil.decode(""))) {
            StringCipherUtil.decode("") -> StringCipherUtil.decode("")
            else -> ""
        }
    }

    /**
     * Third table tried by resolveClassName, with four entries.
     */
    private fun resolveSecondMatch(host: String): String {
        val prefix = StringCipherUtil.decode("")
        return when (host.removePrefix(StringCipherUtil.decode(""))) {
            StringCipherUtil.decode("") -> prefix + StringCipherUtil.decode("")
            StringCipherUtil.decode("") -> prefix + StringCipherUtil.decode("")
            StringCipherUtil.decode("") -> prefix + StringCipherUtil.decode("")
            StringCipherUtil.decode("") -> prefix + StringCipherUtil.decode("")
            else -> ""
        }
    }

    /**
     * Consulted first by resolveClassName; three entries.
     */
    private fun resolveExactMatch(host: String): String {
        val prefix = StringCipherUtil.decode("")
        return when (host.removePrefix(StringCipherUtil.decode(""))) {
            StringCipherUtil.decode("") -> prefix + StringCipherUtil.decode("")
            StringCipherUtil.decode("") -> prefix + StringCipherUtil.decode("")
            StringCipherUtil.decode("") -> prefix + StringCipherUtil.decode("")
            else -> ""
        }
    }

    /**
     * Last prefixed table, with ten entries, tried before resolveFallback.
     */
    private fun resolveThirdMatch(host: String): String {
        val prefix = StringCipherUtil.decode("")
        return when (host.removePrefix(StringCipherUtil.decode(""))) {
            StringCipherUtil.decode("") -> prefix + StringCipherUtil.decode("")
            StringCipherUtil.decode("") -> prefix + StringCipherUtil.decode("")
            StringCipherUtil.decode("") -> prefix + StringCipherUtil.decode("")
            StringCipherUtil.decode("") -> prefix + StringCipherUtil.decode("")
            StringCipherUtil.decode("") -> prefix + StringCipherUtil.decode("")
            StringCipherUtil.decode("") -> prefix + StringCipherUtil.decode("")
            StringCipherUtil.decode("") -> prefix + StringCipherUtil.decode("")
            StringCipherUtil.decode("") -> prefix + StringCipherUtil.decode("")
            StringCipherUtil.decode("") -> prefix + StringCipherUtil.decode("")
            StringCipherUtil.decode("") -> prefix + StringCipherUtil.decode("")
            else -> ""
        }
    }

    /**
     * Called only from configure, so it reads logEnabled after the builder's value has been copied
     * in; the SDK is enabled regardless of settings.
     */
    private fun initSdk() {
        GameNetSdk.setParams(
            GameNetSdk.Params()
                .setLogEnabled(logEnabled)
                .setEnabled(true)
        )
    }

    fun createFragment(url: String): Fragment {
        // Scheme of page URLs; host and query choose which Fragment to build.
        if (url.startsWith(StringCipherUtil.decode(""))) {
            val uri = Uri.parse(url)
            // A URL without a host gives "", which matches no branch and ends at the plain
            // Fragment below.
            val host = uri.host ?: ""
            // A local value, separate from the object's token field; if the parameter is missing
            // it is null and is stored as null in the bundle.
            val token = uri.getQueryParameter(StringCipherUtil.decode(""))
            if (host.startsWith(StringCipherUtil.decode(""))) {
                try {
                    val clazzName = resolveClassName(host)
                    // reflect and newInstance need a no-argument constructor; a missing class,
                    // failing constructor or a result that is not a Fragment lands in the catch.
                    return ReflectUtils.reflect(clazzName)
                        .newInstance().get<Fragment>()
                        .apply {
                            val bundle = Bundle()
                            bundle.putString(StringCipherUtil.decode(""), token)
                            this.arguments = bundle
                        }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Callers always get a Fragment, even when reflection fails.
                    return Fragment()
                }
            } else if (host == PageType.MINE.type) {
                // Built directly, without the token bundle the other branches attach.
                return MineFragment()
            } else if (host == PageType.TRAVEL.type) {
                try {
                    return ReflectUtils.reflect(StringCipherUtil.decode(""))
                        .newInstance().get<Fragment>()
                        .apply {
                            val bundle = Bundle()
                            bundle.putString(StringCipherUtil.decode(""), token)
                            this.arguments = bundle
                        }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return Fragment()
                }
            } else if (host == PageType.REAL_PAGE.type) {
                try {
                    return ReflectUtils.reflect(StringCipherUtil.decode(""))
                        .newInstance().get<Fragment>()
                        .apply {
                            val bundle = Bundle()
                            // Two decoded substrings are removed from the query value; a missing
                            // parameter leaves pageType null.
                            val pageType = uri.getQueryParameter(StringCipherUtil.decode(""))
                                ?.replace(StringCipherUtil.decode(""), "")
                                ?.replace(StringCipherUtil.decode(""), "")
                            bundle.putString(StringCipherUtil.decode(""), pageType)
                            this.arguments = bundle
                        }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return Fragment()
                }
            }
            // Reached when the host matched none of the branches above.
            return Fragment()
        } else if (url.startsWith(StringCipherUtil.decode(""))) {
            try {
                return ReflectUtils.reflect(StringCipherUtil.decode(""))
                    .newInstance().get<Fragment>()
                    .apply {
                        val bundle = Bundle()
                        bundle.putString(StringCipherUtil.decode(""), url)
                        this.arguments = bundle
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                return Fragment()
            }
        } else {
            return Fragment()
        }
    }


    fun openUrl(context: Context, url: String, adapterBean: JsonAdapterBean? = null) {
        if (url.startsWith(StringCipherUtil.decode(""))) {
            // The tab Activity receives the raw URL and parses it itself; adapterBean is not
            // forwarded on this branch.
            val intent = Intent(context, ComponentTabActivity::class.java)
            intent.putExtra(StringCipherUtil.decode(""), url)
            context.startActivity(intent) // 启动 Activity
        } else if (url.startsWith(StringCipherUtil.decode(""))) {
            val uri = Uri.parse(url)
            val host = uri.host ?: ""
            val token = uri.getQueryParameter(StringCipherUtil.decode(""))
            // Hosts without this prefix are ignored and nothing is started.
            if (host.startsWith(StringCipherUtil.decode(""))) {
                try {
                    val intent = Intent()
                    // The class name is the decoded prefix plus the raw host, in the context's
                    // package; unlike createFragment, this path does not use resolveClassName.
                    val componentName = ComponentName(context, StringCipherUtil.decode("") + host)
                    intent.setComponent(componentName)
                    val fragmentTabName = ComponentTabActivity::class.java.simpleName
                    // Hosts naming the tab Activity get page-type and orientation extras instead
                    // of the token.
                    if (host.contains(fragmentTabName)) {
                        val pageType = uri.getQueryParameter(StringCipherUtil.decode(""))
                            ?.replace(StringCipherUtil.decode(""), "")
                            ?.replace(StringCipherUtil.decode(""), "")
                        // toBooleanStrictOrNull accepts only exact "true" or "false"; a value such
                        // as "True" or "1" gives null, and the extra is then left out.
                        val isPortrait = uri.getQueryParameter(StringCipherUtil.decode(""))?.toBooleanStrictOrNull()
                        isPortrait?.let {
                            intent.putExtra(StringCipherUtil.decode(""), it)
                        }
                        intent.putExtra(StringCipherUtil.decode(""), pageType)
                    } else {
                        intent.putExtra(StringCipherUtil.decode(""), token)
                    }
                    if (adapterBean != null)
                        intent.putExtra(StringCipherUtil.decode(""), adapterBean)
                    context.startActivity(intent) // 启动目标 Activity
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * All five fields are overwritten, so anything not set on the builder falls back to the
     * builder's defaults: empty strings and true flags.
     */
    fun configure(paramsBuilder: ParamsBuilder) {
        baseUrl = paramsBuilder.baseUrl
        appId = paramsBuilder.appId
        debug = paramsBuilder.debug
        logEnabled = paramsBuilder.logEnabled
        token = paramsBuilder.token
        initSdk()
    }

    /**
     * Chained setters each return the same builder; its defaults match the router's initial field
     * values.
     */
    class ParamsBuilder {
        var baseUrl: String = ""
        var appId: String = ""
        var token: String = ""
        var logEnabled: Boolean = true
        var debug: Boolean = true


        fun withAppId(appId: String): ParamsBuilder {
            this.appId = appId
            return this
        }

        fun withBaseUrl(baseUrl: String): ParamsBuilder {
            this.baseUrl = baseUrl
            return this
        }

        fun withToken(token: String): ParamsBuilder {
            this.token = token
            return this
        }

        /**
         * The parameter isLog is stored as logEnabled, which initSdk later passes to GameNetSdk.
         */
        fun withLogEnabled(isLog: Boolean): ParamsBuilder {
            this.logEnabled = isLog
            return this
        }

        fun withDebug(debug: Boolean): ParamsBuilder {
            this.debug = debug
            return this
        }

    }
}

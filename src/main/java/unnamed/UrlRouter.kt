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
    var baseUrl: String = ""
    var appId: String = ""
    var token: String = ""
    var logEnabled: Boolean = true
    var debug: Boolean = true
    val serverUrl: String
        get() {
            return StringDecoder.decode(if (debug) "" else "")
        }

    // Looks the page name up in each name table in turn; an unknown name only gets the default prefix
    private fun resolveClassName(host: String): String {
        return resolveExactMatch(host)
            .ifBlank { resolveFirstMatch(host) }
            .ifBlank { resolveSecondMatch(host) }
            .ifBlank { resolveThirdMatch(host) }
            .ifBlank { resolveFallback(host).ifBlank { StringDecoder.decode("") + host } }
    }

    private fun resolveFirstMatch(host: String): String {
        val prefix = StringDecoder.decode("")
        return when (host.removePrefix(StringDecoder.decode(""))) {
            StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            else -> ""
        }
    }

    private fun resolveFallback(host: String): String {
        return when (host.removePrefix(StringDecoder.decode(""))) {
            StringDecoder.decode("") -> StringDecoder.decode("")
            else -> ""
        }
    }

    private fun resolveSecondMatch(host: String): String {
        val prefix = StringDecoder.decode("")
        return when (host.removePrefix(StringDecoder.decode(""))) {
            StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            else -> ""
        }
    }

    private fun resolveExactMatch(host: String): String {
        val prefix = StringDecoder.decode("")
        return when (host.removePrefix(StringDecoder.decode(""))) {
            StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            else -> ""
        }
    }

    private fun resolveThirdMatch(host: String): String {
        val prefix = StringDecoder.decode("")
        return when (host.removePrefix(StringDecoder.decode(""))) {
            StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            else -> ""
        }
    }

    private fun initSdk() {
        GameNetSdk.setParams(
            GameNetSdk.Params()
                .setLogEnabled(logEnabled)
                .setEnabled(true)
        )
    }

    fun createFragment(url: String): Fragment {
        if (url.startsWith(StringDecoder.decode(""))) {
            val uri = Uri.parse(url)
            val host = uri.host ?: ""
            val token = uri.getQueryParameter(StringDecoder.decode(""))
            if (host.startsWith(StringDecoder.decode(""))) {
                try {
                    val clazzName = resolveClassName(host)
                    return ReflectUtils.reflect(clazzName)
                        .newInstance().get<Fragment>()
                        .apply {
                            val bundle = Bundle()
                            bundle.putString(StringDecoder.decode(""), token)
                            this.arguments = bundle
                        }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return Fragment()
                }
            } else if (host == PageType.MINE.type) {
                return MineFragment()
            } else if (host == PageType.TRAVEL.type) {
                try {
                    return ReflectUtils.reflect(StringDecoder.decode(""))
                        .newInstance().get<Fragment>()
                        .apply {
                            val bundle = Bundle()
                            bundle.putString(StringDecoder.decode(""), token)
                            this.arguments = bundle
                        }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return Fragment()
                }
            } else if (host == PageType.REAL_PAGE.type) {
                try {
                    return ReflectUtils.reflect(StringDecoder.decode(""))
                        .newInstance().get<Fragment>()
                        .apply {
                            val bundle = Bundle()
                            val pageType = uri.getQueryParameter(StringDecoder.decode(""))
                                ?.replace(StringDecoder.decode(""), "")
                                ?.replace(StringDecoder.decode(""), "")
                            bundle.putString(StringDecoder.decode(""), pageType)
                            this.arguments = bundle
                        }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return Fragment()
                }
            }
            return Fragment()
        } else if (url.startsWith(StringDecoder.decode(""))) {
            try {
                return ReflectUtils.reflect(StringDecoder.decode(""))
                    .newInstance().get<Fragment>()
                    .apply {
                        val bundle = Bundle()
                        bundle.putString(StringDecoder.decode(""), url)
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
        if (url.startsWith(StringDecoder.decode(""))) {
            val intent = Intent(context, ComponentTabActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), url)
            context.startActivity(intent) // 启动 Activity
        } else if (url.startsWith(StringDecoder.decode(""))) {
            val uri = Uri.parse(url)
            val host = uri.host ?: ""
            val token = uri.getQueryParameter(StringDecoder.decode(""))
            if (host.startsWith(StringDecoder.decode(""))) {
                try {
                    val intent = Intent()
                    val componentName = ComponentName(context, StringDecoder.decode("") + host)
                    intent.setComponent(componentName)
                    val fragmentTabName = ComponentTabActivity::class.java.simpleName
                    if (host.contains(fragmentTabName)) {
                        val pageType = uri.getQueryParameter(StringDecoder.decode(""))
                            ?.replace(StringDecoder.decode(""), "")
                            ?.replace(StringDecoder.decode(""), "")
                        val isPortrait = uri.getQueryParameter(StringDecoder.decode(""))?.toBooleanStrictOrNull()
                        isPortrait?.let {
                            intent.putExtra(StringDecoder.decode(""), it)
                        }
                        intent.putExtra(StringDecoder.decode(""), pageType)
                    } else {
                        intent.putExtra(StringDecoder.decode(""), token)
                    }
                    if (adapterBean != null)
                        intent.putExtra(StringDecoder.decode(""), adapterBean)
                    context.startActivity(intent) // 启动目标 Activity
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    fun configure(paramsBuilder: ParamsBuilder) {
        baseUrl = paramsBuilder.baseUrl
        appId = paramsBuilder.appId
        debug = paramsBuilder.debug
        logEnabled = paramsBuilder.logEnabled
        token = paramsBuilder.token
        initSdk()
    }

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

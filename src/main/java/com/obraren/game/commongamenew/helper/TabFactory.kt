/*
 * Builds tab fragments by reflection from a fixed table that maps tab keys to class names.
 * getTabFragment looks up the class name for a key, swapping to another key while
 * HeartbeatManager.isEnabled is set. loadTabClass resolves the class, and createTab calls its
 * no-argument constructor. Fragments implementing TabModule also get the callback and a JSON
 * payload carrying the post flag, tab name, nick and avatar. A missing key or an unloadable class
 * yields null.
 */
package com.obraren.game.commongamenew.helper

import android.util.Log
import androidx.fragment.app.Fragment

import java.util.HashMap

import unnamed.EventSink2
import unnamed.HeartbeatManager
import unnamed.StringCipherUtil
import unnamed.TabModule

class TabFactory {
    /**
     * Keys are tab identifiers and values are fully qualified class names; the table is filled
     * once in init and only read afterwards.
     */
    private val tabClassNames = HashMap<String, String>()

    init {
        tabClassNames[StringCipherUtil.encode("")] = StringCipherUtil.encode("")
        
        tabClassNames[StringCipherUtil.encode("")] = StringCipherUtil.encode("")
        
        tabClassNames[StringCipherUtil.encode("")] = StringCipherUtil.encode("")
        tabClassNames[StringCipherUtil.encode("")] = StringCipherUtil.encode("")
    }

    private fun loadTabClass(path: String): Class<Fragment>? {
        try {
            // An unknown class name is logged and returns null instead of throwing.
            return Class.forName(path) as Class<Fragment>
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
            Log.e(StringCipherUtil.encode(""), path)
        }
        return null
    }

    private fun createTab(
        clazz: Class<Fragment>?,
        fragmentCallback: EventSink2,
        nick: String,
        avatar: String,
        postEvent: Boolean,
        name: String
    ): Fragment? {
        var fragment: Fragment? = null
        // getConstructor needs a public no-argument constructor; without one it throws, and
        // nothing here catches that.
        val constructor = clazz?.getConstructor()
        if (constructor != null) {
            fragment = constructor.newInstance()
        }
        if (fragment != null && fragment is TabModule) {
            fragment.onSetCallback(fragmentCallback)
            val param = fragmentCallback.createEventJson(StringCipherUtil.encode(""))
                .put(StringCipherUtil.encode(""), postEvent)
                .put(StringCipherUtil.encode(""), name)
                .put(StringCipherUtil.encode(""), nick)
                .put(StringCipherUtil.encode(""), avatar)
            fragment.onSendData(param)
        }
        return fragment
    }

    fun getTabFragment(fragmentCallback: EventSink2, nick: String, avatar: String, postEvent: Boolean, tab: String): Fragment? {
        var _type = tab;
        // 开关开启时该页签改用另一个页签的类
        if(tab == StringCipherUtil.encode("") && HeartbeatManager.isEnabled) {
            _type = StringCipherUtil.encode("")
        }
        var className = tabClassNames[_type]
        if (className != null) {
            var clazz = loadTabClass(className)
            if (clazz != null) {
                // The requested tab key, not the swapped one, is passed as the name, so the
                // fragment still learns which tab was asked for.
                return createTab(clazz, fragmentCallback, nick, avatar, postEvent, tab)
            }
        }

        return null
    }


    companion object {
        private val instanceLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TabFactory()
        }

        fun getTabFactory(): TabFactory {
            return instanceLazy
        }
    }
}

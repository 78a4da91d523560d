/*
 * Caches MMKV instances by id in a single shared map, so repeated calls with one id return the
 * same instance. getInstance initializes MMKV when no root directory is set. getInstanceById skips
 * that step and relies on an earlier initialization.
 */
package unnamed

import android.content.Context
import com.tencent.mmkv.MMKV

object MmkvRegistry {

    private val instances = mutableMapOf<String, MMKV>()

    fun getInstance(context: Context, id: String = StringCipherUtil.encode("")): MMKV {
        //全局写到一个map中
        if (MMKV.getRootDir()==null) {
            MMKV.initialize(context)
        }
        return if (instances.containsKey(id)) {
            instances[id]!!
        } else {
            val mmkv = MMKV.mmkvWithID(id)
            instances[id] = mmkv
            mmkv
        }
    }

    /**
     * Uses getInstance's default id.
     */
    fun getInstance2(context: Context): MMKV = getInstance(context)

    @Deprecated(
        "this method is not savely",
        replaceWith = ReplaceWith("getInstance(context,id)")
    )
    fun getInstanceById(id: String = StringCipherUtil.encode("")): MMKV {
        return if (instances.containsKey(id)) {
            instances[id]!!
        } else {
            val mmkv = MMKV.mmkvWithID(id)
            instances[id] = mmkv
            mmkv
        }
    }




}

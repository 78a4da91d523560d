package unnamed

import com.tencent.mmkv.MMKV

/** The MMKV store of an id, made (and MMKV set up) on first use through MmkvRegistry. */
object MmkvHelper {
    @JvmStatic
    fun getMmkv(id: String): MMKV = MmkvRegistry.getInstance(SdkFacade.getApp(), id)

    @JvmStatic
    fun getStore(id: String): MMKV = getMmkv(id)
}

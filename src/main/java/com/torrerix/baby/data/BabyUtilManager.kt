package com.torrerix.baby.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import unnamed.MmkvRegistry
import unnamed.SdkFacade
import unnamed.StringCipherUtil

/** Keeps the things chosen from the baby's shopping list across visits. */
object BabyUtilManager {

    private val key = StringCipherUtil.encode("")

    /** The chosen things, as last saved. */
    val saveData: MutableList<BabyUtilData>
        get() {
            val json = MmkvRegistry.getInstance2(SdkFacade.getApp()).getString(key, "")
            if (json.isNullOrBlank()) return mutableListOf()
            return Gson().fromJson(json, object : TypeToken<MutableList<BabyUtilData>>() {}.type)
        }

    fun saveBaseBookData(list: List<BabyUtilData>) {
        MmkvRegistry.getInstance2(SdkFacade.getApp()).putString(key, Gson().toJson(list))
    }
}

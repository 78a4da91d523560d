/*
 * Reads and writes two separate JSON values in key-value storage from MmkvRegistry.getInstance2: a
 * single BabyRecordData and a list of BabyAdapterData. Each load reads storage afresh, and each
 * save replaces the whole stored value. Callers therefore load, change and save the complete
 * object or list.
 */
package com.torrerix.baby.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BabyAdapterData
import com.torrerix.component.data.BabyRecordData
import unnamed.MmkvRegistry
import unnamed.StringCipherUtil

class BabyRecordViewmodel : ViewModel() {
    /**
     * Returns null when the stored string is null or blank, so callers must handle a missing
     * record.
     */
    fun loadRecord(context: Context):BabyRecordData?{
        val json = MmkvRegistry.getInstance2(context)
            .getString(StringCipherUtil.decode(""), "")
        return if (json.isNullOrBlank()) {
            null
        } else {
            Gson().fromJson(json, BabyRecordData::class.java)
        }
    }
    fun saveRecord(babyData: BabyRecordData, context: Context) {
        val json = Gson().toJson(babyData)
        MmkvRegistry.getInstance2(context)
            .putString(StringCipherUtil.decode(""), json)
    }
    fun loadAdapterList(context: Context):MutableList<BabyAdapterData>{
        val json = MmkvRegistry.getInstance2(context)
            .getString(StringCipherUtil.decode(""), "")
        return if (json.isNullOrBlank()) {
            mutableListOf()
        } else {
            // The TypeToken keeps the element type, which is erased at runtime, so Gson builds
            // BabyAdapterData items. Without data, an empty list is returned.
            Gson().fromJson(json, object : TypeToken<MutableList<BabyAdapterData>>() {}.type)
        }
    }
    fun saveAdapterList(babyList: MutableList<BabyAdapterData>, context: Context) {
        val json = Gson().toJson(babyList)
        MmkvRegistry.getInstance2(context)
            .putString(StringCipherUtil.decode(""), json)
    }

}

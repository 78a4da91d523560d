package com.torrerix.component.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.torrerix.component.data.CalenderData
import unnamed.MmkvRegistry
import unnamed.StringCipherUtil

/** The plan page's model: its look from the page's JSON, and the plans kept on the device. */
class CommonViewmodel : ViewModel() {

    val configLiveData = MutableLiveData<CalenderData.Config?>()

    /** Reads the page's look from its JSON; a blank or malformed JSON leaves the default look. */
    fun loadConfig(json: String) {
        if (json.isBlank()) return
        val config = try {
            Gson().fromJson(json, CalenderData.Config::class.java)
        } catch (e: Exception) {
            null
        } ?: return
        configLiveData.value = config
    }

    /** Keeps [plans] on the device, where the plan page reads them back. */
    fun savePlans(plans: List<CalenderData.Plan>, context: Context) {
        MmkvRegistry.getInstance(context).putString(StringCipherUtil.encode(""), Gson().toJson(plans))
    }
}

/*
 * Persists zero-purchase product lists as Gson JSON strings, and an integer count, in the store
 * returned by MmkvRegistry.getInstance2, then reads them back. The save methods serialize a list
 * held in TorreRixZeroPurchaseData. The load methods parse stored JSON into a mutable list. Each
 * call fetches the store again, so the ViewModel itself keeps no state.
 */
package com.ju.lang.page.payment.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ju.lang.page.payment.data.TorreRixZeroPurchaseData
import com.ju.lang.page.payment.data.TorreRixZeroPurchaseProductData
import unnamed.MmkvRegistry
import unnamed.StringCipherUtil

/**
 * Stores the zero-purchase product lists and a counter in local preferences.
 */
class TorreRixZeroPurchaseViewModel : ViewModel() {

    /**
     * Captures currentList as it is at call time; later edits are not persisted until this runs
     * again.
     */
    fun saveCurrentList(context: Context) {
        val string = Gson().toJson(TorreRixZeroPurchaseData.currentList)
        val torreRixPreferenceUtilInstance = MmkvRegistry.getInstance2(context)
        torreRixPreferenceUtilInstance.putString(StringCipherUtil.encode(""), string)
    }

    fun saveRandomList(context: Context) {
        val string = Gson().toJson(TorreRixZeroPurchaseData.randomList)
        val torreRixPreferenceUtilInstance = MmkvRegistry.getInstance2(context)
        torreRixPreferenceUtilInstance.putString(StringCipherUtil.encode(""), string)
    }

    /**
     * Returns the parsed saved list, or copies of the default productList when nothing is stored.
     * The copies keep edits to the returned items from changing the shared defaults.
     */
    fun loadProductList(context: Context): MutableList<TorreRixZeroPurchaseProductData> {
        val torreRixPreferenceUtilInstance = MmkvRegistry.getInstance2(context)
        val string = torreRixPreferenceUtilInstance.getString(StringCipherUtil.encode(""), "")
        return if (string.isNullOrEmpty()) {
            // Nothing saved yet: start from copies of the default product list
            TorreRixZeroPurchaseData.productList.map { it.copy() }.toMutableList()
        } else {
            // The TypeToken gives Gson the element type, so it builds
            // TorreRixZeroPurchaseProductData objects rather than generic maps.
            return Gson().fromJson<MutableList<TorreRixZeroPurchaseProductData>>(string, object : TypeToken<List<TorreRixZeroPurchaseProductData>>(){}.type)
        }
    }

    /**
     * Yields 0 when no count has been saved.
     */
    fun getSavedCount(context: Context): Int {
        val torreRixPreferenceUtilInstance = MmkvRegistry.getInstance2(context)
        return torreRixPreferenceUtilInstance.getInt(StringCipherUtil.encode(""), 0)
    }

    fun saveCount(context: Context, count: Int) {
        val torreRixPreferenceUtilInstance = MmkvRegistry.getInstance2(context)
        torreRixPreferenceUtilInstance.putInt(StringCipherUtil.encode(""), count)
    }

    /**
     * Unlike loadProductList, missing or empty data gives an empty list, not the defaults.
     */
    fun getSavedProductList(context: Context): MutableList<TorreRixZeroPurchaseProductData> {
        val torreRixPreferenceUtilInstance = MmkvRegistry.getInstance2(context)
        val string = torreRixPreferenceUtilInstance.getString(StringCipherUtil.encode(""), "")
        return if (string.isNullOrEmpty()) {
            mutableListOf()
        } else {
            return Gson().fromJson<MutableList<TorreRixZeroPurchaseProductData>>(string, object : TypeToken<List<TorreRixZeroPurchaseProductData>>(){}.type)
        }
    }
}

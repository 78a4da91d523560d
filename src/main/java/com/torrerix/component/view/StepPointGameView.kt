/*
 * Hosts a game fragment that is created by reflection inside this view and gets the view's data
 * and list as JSON string arguments. Both setters must run before onCreate, which serializes
 * whatever they hold at that moment.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.TopGeniusGameViewData
import com.torrerix.component.data.TopGeniusListData

import unnamed.StringCipherUtil

class StepPointGameView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
): JsonBaseView(context, attributeSet) {

    /**
     * A generated id lets the transaction in onCreate use this view as the fragment's container.
     */
    init {
        id = FrameLayout.generateViewId()
    }

    /**
     * Starts as a default instance, so blank JSON keeps these defaults.
     */
    var data = TopGeniusGameViewData()

    val dataList = mutableListOf<TopGeniusListData>()

    override fun onCreate() {
        // Any failure here, such as a missing class, is caught and printed, which leaves this view
        // empty.
        try {
            // The game fragment is instantiated reflectively by its class name
            val cl = ReflectUtils.reflect(StringCipherUtil.encode(""))
                .newInstance()
                .get<Fragment>()
            val bundle = Bundle()
            bundle.putString(StringCipherUtil.encode(""), Gson().toJson(data))
            bundle.putString(StringCipherUtil.encode(""), Gson().toJson(dataList))
            cl.arguments = bundle
            // commitAllowingStateLoss does not throw if the host's state is already saved.
            getFragment().childFragmentManager
                .beginTransaction()
                .add(id, cl)
                .commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onUpdateData() {

    }

    override fun setDataJson(dataJson: String) {
        if (dataJson.isNullOrBlank()) return
        data = Gson().fromJson(dataJson, TopGeniusGameViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {
        if (dataListJson.isNullOrBlank()) return
        // Clearing first makes each call replace the list; blank input keeps the previous list.
        dataList.clear()
        dataList.addAll(Gson().fromJson(dataListJson, object : TypeToken<List<TopGeniusListData>>() {}.type))
    }

    override fun onReload() {

    }

    override fun onDestroy() {

    }

}

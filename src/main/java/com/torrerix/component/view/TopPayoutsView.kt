/*
 * Hosts a fragment that is created by reflection and added as a child of the host fragment inside
 * this view, with the current payouts data passed to it as a JSON string argument. Call
 * setDataJson before initView, because initView serializes whatever data holds at that moment.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.torrerix.component.data.TabPayoutsData
import unnamed.StringCipherUtil

class TopPayoutsView(context: Context, attributeSet: AttributeSet?) :
    JsonBaseView(context, attributeSet) {

    constructor(context: Context) : this(context, null)

    init {
        // A generated id lets the fragment transaction in initView use this view as its container.
        id = generateViewId()
    }

    var data: TabPayoutsData = TabPayoutsData()

    override fun initView() {
        try {
            // The fragment class is looked up by name at run time and built through its
            // no-argument constructor.
            val fragmentInstance = ReflectUtils.reflect(StringCipherUtil.encode("")).newInstance().get<Fragment>()
            val args = Bundle()
            args.putString(
                StringCipherUtil.encode(""),
                Gson().toJson(data)
            )
            fragmentInstance.arguments = args
            getHostFragment()
                .childFragmentManager
                .beginTransaction()
                .add(id, fragmentInstance)
                .commitAllowingStateLoss()
        } catch (e: Exception) {
            // Any failure in lookup, construction or the transaction is only printed, and the view
            // stays empty.
            e.printStackTrace()
        }
    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the previous data rather than resetting it.
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, TabPayoutsData::class.java)
        }
    }

    override fun setViewJson(viewJson: String) {}

    override fun onReset() {
    }

    override fun onRelease() {
    }

    override fun onDetach() {
    }

    override fun setDataListJson(dataListJson: String) {
    }
}

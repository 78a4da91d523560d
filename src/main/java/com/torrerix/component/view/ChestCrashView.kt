/*
 * Hosts a fragment inside this view and hands it the parsed CrashRedPacketData as JSON in its
 * arguments. setDataJson fills data first. initView then builds the fragment by reflection and
 * adds it into this view's id through the host fragment's child fragment manager. Any exception
 * along the way is printed rather than thrown.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.torrerix.component.data.CrashRedPacketData

import unnamed.StringCipherUtil

class ChestCrashView : JsonBaseView {
    var data = CrashRedPacketData()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // A generated id gives the fragment transaction in initView a container to add into.
        id = FrameLayout.generateViewId()
    }

    override fun initView(){
        try {
            // The fragment class is instantiated by name through reflection
            val kClass = ReflectUtils.reflect(StringCipherUtil.encode("")).newInstance()
            val fragment: Fragment = kClass.get()
            val bundle = Bundle()
            bundle.putString(StringCipherUtil.encode(""), Gson().toJson(data))
            fragment.arguments = bundle
            // commitAllowingStateLoss lets the add go through even after the host has saved its
            // state.
            this.getHostFragment().childFragmentManager.beginTransaction().add(id, fragment).commitAllowingStateLoss()
        } catch (e: Exception) {
            System.out.println(e)
        }
    }

    override fun restoreState() {
    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the default CrashRedPacketData.
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, CrashRedPacketData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onRelease() {
    }

    override fun saveState() {
    }
}

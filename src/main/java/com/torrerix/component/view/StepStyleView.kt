/*
 * Embeds a reflection-created child Fragment in this view and passes it StepViewStyleData as a
 * JSON argument, following the same path as the step-money view. Unlike that view, a failure while
 * creating or adding the fragment is caught, and getData and setData expose the style object.
 * setDataJson or setData must run before initView, because only the styleData held at that moment
 * reaches the fragment.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.torrerix.component.data.StepViewStyleData
import unnamed.StringCipherUtil

class StepStyleView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : JsonBaseView(context, attributeSet) {

    init {
        // fragmentTransaction.add targets this id, so every instance gets a generated one.
        id = FrameLayout.generateViewId()
    }

    private var styleData: StepViewStyleData = StepViewStyleData()

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // A blank string leaves the current styleData unchanged.
        if (dataJson.isBlank()) {
            return
        }
        styleData = Gson().fromJson(dataJson, StepViewStyleData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun onReset() {
    }

    override fun initView() {
        // Any exception from the class lookup, the cast or the transaction is printed and
        // swallowed, so the container stays empty instead of crashing the screen.
        try {
            val instance = ReflectUtils.reflect(StringCipherUtil.encode(""))
            val fragment = instance.newInstance().get<Fragment>()
            val args = Bundle()
            val dataJson = Gson().toJson(styleData)
            args.putString(StringCipherUtil.encode(""), dataJson)
            fragment.arguments = args
            val fragmentManager = hostFragment().childFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(id, fragment)
            fragmentTransaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRecycle() {
    }

    override fun onRelease() {
    }

    fun getData(): StepViewStyleData {
        return styleData
    }

    fun setData(data: StepViewStyleData) {
        // This only replaces the field; a fragment that was already added keeps the JSON it
        // received.
        styleData = data
    }
}

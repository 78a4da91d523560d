/*
 * Hosts a child Fragment, created by reflection, inside this view's frame and passes it step data
 * as a JSON string argument. setDataJson parses incoming JSON into stepData, and initView turns
 * that object back into JSON for the fragment's Bundle, so the data must be set before initView
 * runs. View JSON, list JSON and the lifecycle hooks are not used.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.torrerix.component.data.StepViewData
import unnamed.StringCipherUtil

class StepPointsMoneyView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : JsonBaseView(context, attributeSet) {

    init {
        // The fragment transaction in initView adds the fragment into the container with this id,
        // so the view needs a generated one.
        id = FrameLayout.generateViewId()
    }

    /**
     * Starts as a default StepViewData, so initView has an object to serialise even when no data
     * JSON has arrived.
     */
    private var stepData: StepViewData = StepViewData()

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the previous stepData; non-blank input is parsed by Gson and replaces
        // it entirely.
        if (dataJson.isBlank()) {
            return
        }
        stepData = Gson().fromJson(dataJson, StepViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun initView() {
        // 通过反射创建子 Fragment，并以 JSON 形式传入数据
        val instance = ReflectUtils.reflect(StringCipherUtil.encode(""))
        // Builds the fragment through its no-argument constructor and casts the result to
        // Fragment.
        val fragment = instance.newInstance().get<Fragment>()
        val args = Bundle()
        val dataJson = Gson().toJson(stepData)
        args.putString(StringCipherUtil.encode(""), dataJson)
        fragment.arguments = args
        val fragmentManager = hostFragment().childFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(id, fragment)
        // This commit still goes through after the host has saved its state, but the add may then
        // be lost when that state is restored.
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun onReset() {
    }

    override fun onRecycle() {
    }

    override fun onRelease() {
    }
}

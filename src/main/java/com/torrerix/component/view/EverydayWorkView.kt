/*
 * Shows an everyday-work screen by loading a Fragment class by name through ReflectUtils and
 * instantiating it. setDataJson replaces the EveryWorkViewData field when it is given non-blank
 * JSON. showContent serializes whatever data is held at that moment back to JSON and passes it as
 * a string argument, so the data must be set first.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.torrerix.component.data.EveryWorkViewData
import unnamed.StringCipherUtil

class EverydayWorkView(context: Context, attrs: AttributeSet?) : JsonBaseView(context, attrs) {
    init {
        // The generated id serves as the container for the fragment added in showContent.
        id = generateViewId()
    }

    var data : EveryWorkViewData = EveryWorkViewData()
    override fun onDataReady() {
    }

    override fun onViewReady() {
    }

    override fun onDataRefresh() {
    }

    override fun showContent() {
        // Any failure in the class lookup, instantiation or transaction is caught and only
        // printed, which leaves this view empty.
        try {
            val recommend =
                ReflectUtils.reflect(StringCipherUtil.encode(""))
            val fragment = recommend.newInstance().get<Fragment>()
            val args = Bundle()
            args.putString(StringCipherUtil.encode(""), Gson().toJson(data))
            fragment.arguments = args
            // This adds the fragment into this view's id via the host fragment's child manager,
            // and it commits even after state has been saved.
            hostFragment().childFragmentManager
                .beginTransaction()
                .add(id, fragment)
                .commitAllowingStateLoss()
        } catch (e: Exception) {
            println(e)
        }
    }

    constructor(context: Context): this(context,null)

    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson,EveryWorkViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }
}

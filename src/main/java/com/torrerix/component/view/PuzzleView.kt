/*
 * Hosts a Fragment that is created by reflection inside this view. The two JSON setters cache
 * parsed data. render builds the fragment from the class name returned by StringCipherUtil.decode,
 * writes both cached values back out as JSON into its arguments, and adds it to this view's id
 * through the host fragment's child FragmentManager. Any exception in render is printed and
 * swallowed, which leaves the view empty.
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
import com.torrerix.component.data.PuzzleListData
import com.torrerix.component.data.PuzzleViewData
import unnamed.StringCipherUtil

@Suppress("UNUSED")
class PuzzleView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
) : JsonBaseView(context, attributeSet) {

    init {
        // The transaction in render places the fragment by container id, so the view needs its own
        // generated id before render runs.
        val viewId = FrameLayout.generateViewId()
        setId(viewId)
    }

    private var listData: List<PuzzleListData> = arrayListOf()
    private var data: PuzzleViewData = PuzzleViewData()

    override fun onAttach() {

    }

    override fun render() {
        try {
            val fm = getHostFragment().childFragmentManager
            // The class named here must be a Fragment with a no-argument constructor, or the
            // exception is caught below.
            val fc = ReflectUtils.reflect(StringCipherUtil.decode("")).newInstance().get<Fragment>()
            //传递
            fc.apply {
                val bundle = Bundle()
                // The fragment receives JSON strings, not objects, so it has to parse them itself.
                bundle.putString(StringCipherUtil.decode(""), Gson().toJson(data))
                bundle.putString(StringCipherUtil.decode(""), Gson().toJson(listData))
                arguments = bundle
            }
            // commitAllowingStateLoss still commits after the host has saved its state, at the
            // cost of possibly losing the transaction on restore. Each call to render adds one
            // more fragment instance to the same container.
            fm.beginTransaction()
                    .add(id, fc)
                    .commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
    }

    override fun onRecycle() {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
        dataListJson.takeIf { it.isNotBlank() }?.let {
            // Blank input keeps the previous listData.
            listData = Gson().fromJson(dataListJson, object : TypeToken<List<PuzzleListData>>() {}.type)
        }
    }

    override fun setDataJson(dataJson: String) {
        dataJson.takeIf { it.isNotBlank() }?.let {
            data = Gson().fromJson(it, PuzzleViewData::class.java)
        }
    }

}

/*
 * Shows a compute challenge by hosting a ComputeFragment inside this view. setDataJson stores the
 * parsed ComputeChallengeData in a field, and showContent passes that object to the fragment as a
 * Serializable argument, so data set after showContent never reaches the fragment.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.data.ComputeChallengeData
import com.torrerix.component.fragment.ComputeFragment
import unnamed.StringCipherUtil

class ComputeChallengeView : JsonBaseView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // The generated id is the container id used when the fragment is added in showFragment.
        id = View.generateViewId()
    }

    private var data: ComputeChallengeData = ComputeChallengeData()

    override fun showContent() {
        showFragment()
    }

    override fun onDataReady() {

    }

    override fun onViewReady() {

    }

    override fun onDataRefresh() {

    }

    override fun setDataJson(dataJson: String) {
        // Blank JSON leaves the current data as it is, which starts out default-constructed.
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, ComputeChallengeData::class.java)
        }
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    private fun showFragment() {
        val fragment = ComputeFragment()
        val args = Bundle()
        args.putSerializable(StringCipherUtil.encode(""), data)
        fragment.arguments = args
        // The fragment goes into this view through the host fragment's child manager, and
        // commitAllowingStateLoss lets the add run even after state has been saved.
        hostFragment().childFragmentManager
            .beginTransaction()
            .add(id, fragment)
            .commitAllowingStateLoss()
    }
}

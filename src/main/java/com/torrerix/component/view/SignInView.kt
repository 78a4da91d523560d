/*
 * Hosts a Fragment inside this view and hands it the view's data. setDataJson parses incoming JSON
 * into a SignInViewData, and addFragment turns it back into JSON, stores it in the fragment's
 * arguments and adds the fragment to this view's id through hostFragment's child fragment manager.
 * The fragment class is loaded by reflection from a name given by StringCipherUtil.encode.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.torrerix.component.data.SignInViewData

import unnamed.StringCipherUtil

class SignInView  @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : JsonBaseView(context, attributeSet) {
    init {
        // The fragment transaction needs a container id, so each instance generates its own.
        id = FrameLayout.generateViewId()
    }

    /**
     * With no JSON bound, addFragment still passes an empty SignInViewData.
     */
    var data = SignInViewData()

    override fun addFragment() {
        try {
            val c = data
            val f =
                ReflectUtils.reflect(StringCipherUtil.encode("")).newInstance().get<Fragment>()
            val b = Bundle()
            b.putString(StringCipherUtil.encode(""), Gson().toJson(c))
            f.arguments = b
            // commitAllowingStateLoss lets the add go through after the host's state is saved,
            // though it may then be lost on restore.
            hostFragment().childFragmentManager.beginTransaction().add(
                id,
                f
            ).commitAllowingStateLoss()

        } catch (e: Exception) {
            // Any failure in class lookup, instantiation, host lookup or the transaction is only
            // printed, and the view stays empty.
            println(e)
        }
    }


    override fun onDataBound() {

    }

    override fun setDataJson(dataJson: String) {
        // Blank JSON keeps the previous data.
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, SignInViewData::class.java)
        }

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun onViewReady() {

    }

    override fun onClear() {

    }


}

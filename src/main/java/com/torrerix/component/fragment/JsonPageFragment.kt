package com.torrerix.component.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.torrerix.component.jsonview.bean.WidgetBean
import unnamed.StringCipherUtil
import unnamed.WidgetViewBuilder

/**
 * A JSON page of the main screen (UrlRouter.createFragment makes it by the class name that a route
 * url names, and hands it the page JSON in its arguments): WidgetViewBuilder builds the page's widget
 * tree; the deferred widgets (WidgetRegistry2) go over the page, with their own properties.
 */
class JsonPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val page = FrameLayout(requireContext())
        val pageJson = arguments?.getString(StringCipherUtil.encode("")).orEmpty()
        val (view, deferredViews) = try {
            val widgetBean = Gson().fromJson(pageJson, WidgetBean::class.java) ?: return page
            WidgetViewBuilder.createViewForFragment(this, widgetBean, page)
        } catch (e: Exception) {
            e.printStackTrace()
            return page
        }
        view?.let { page.addView(it) }
        // the builder keeps the deferred widgets of every page it has built: this page's are the ones not yet placed
        deferredViews.filter { it.first.parent == null }.forEach { (deferredView, properties) ->
            page.addView(deferredView)
            WidgetViewBuilder.applyProperties(deferredView, page, properties)
        }
        return page
    }
}

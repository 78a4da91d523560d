package com.torrerix.component.view

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.findViewTreeLifecycleOwner

/**
 * A widget of a JSON page (WidgetViewBuilder makes it by class name and hands it its view, data
 * and data-list JSON). It is a lifecycle owner that follows its window and its host:
 * the first attach restores its state and builds it; each attach shows it, each detach hides it
 * and saves its state; when the host (fragment view or activity) is destroyed, it is released.
 * Widgets override the hooks they need.
 */
abstract class JsonBaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), LifecycleOwner {

    private val registry = LifecycleRegistry(this)
    private var baseFragment: Fragment? = null
    private var built = false

    override val lifecycle: Lifecycle
        get() = registry

    @get:JvmName("activity")
    val activity: FragmentActivity
        get() = getFragmentActivity()

    abstract fun setViewJson(viewJson: String)

    abstract fun setDataJson(dataJson: String)

    abstract fun setDataListJson(dataListJson: String)

    fun setBaseFragment(fragment: Fragment) {
        baseFragment = fragment
    }

    /** The fragment that hosts this widget: the one handed in, else the one whose view holds it. */
    fun getHostFragment(): Fragment = baseFragment ?: FragmentManager.findFragment(this)

    fun hostFragment(): Fragment = getHostFragment()

    fun getFragment(): Fragment = getHostFragment()

    fun getFragmentActivity(): FragmentActivity {
        var ctx = context
        while (ctx !is FragmentActivity && ctx is ContextWrapper) {
            ctx = ctx.baseContext
        }
        return ctx as FragmentActivity
    }

    fun getActivity(): FragmentActivity = getFragmentActivity()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!built) {
            built = true
            registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            restoreState()
            initView()
            readState()
            render()
            showContent()
            addFragment()
            onCreate()
            onInit()
            onViewCreated()
            onInitView()
            initEvents()
            onAttach()
            onViewReady()
            onDataReady()
            onDataBound()
            onPostBind()
            findViewTreeLifecycleOwner()?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    releaseAll()
                }
            })
        }
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        onStart()
        onResume()
        onViewResume()
        onShow()
        onRefresh()
        onDataRefresh()
        onReload()
        onUpdateData()
    }

    override fun onDetachedFromWindow() {
        onPause()
        onViewPause()
        onHide()
        onStop()
        onDetach()
        saveState()
        saveData()
        if (registry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
        super.onDetachedFromWindow()
    }

    private fun releaseAll() {
        onRelease()
        release()
        releaseTimer()
        cancelTimers()
        onDetachView()
        onDestroy()
        onViewDestroy()
        onClear()
        onReset()
        reset()
        onRecycle()
        recycle()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    // state read back before the widget is built
    open fun restoreState() {}
    open fun readState() {}

    // building the widget, on its first attach
    open fun initView() {}
    open fun render() {}
    open fun showContent() {}
    open fun addFragment() {}
    open fun onCreate() {}
    open fun onInit() {}
    open fun onViewCreated() {}
    open fun onInitView() {}
    open fun initEvents() {}
    open fun onAttach() {}
    open fun onViewReady() {}
    open fun onDataReady() {}
    open fun onDataBound() {}
    open fun onPostBind() {}

    // each attach
    open fun onStart() {}
    open fun onResume() {}
    open fun onViewResume() {}
    open fun onShow() {}
    open fun onRefresh() {}
    open fun onDataRefresh() {}
    open fun onReload() {}
    open fun onUpdateData() {}

    // each detach
    open fun onPause() {}
    open fun onViewPause() {}
    open fun onHide() {}
    open fun onStop() {}
    open fun onDetach() {}
    open fun saveState() {}
    open fun saveData() {}

    // the host is destroyed
    open fun onRelease() {}
    open fun release() {}
    open fun releaseTimer() {}
    open fun cancelTimers() {}
    open fun onDetachView() {}
    open fun onDestroy() {}
    open fun onViewDestroy() {}
    open fun onClear() {}
    open fun onReset() {}
    open fun reset() {}
    open fun onRecycle() {}
    open fun recycle() {}
}

package com.torrerix.component.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * 父类fragment: makes the page's view binding as its view, then runs the page's set-up hook
 * once the view is created. Pages override one of the binding makers and one of the set-up hooks.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    @get:JvmName("requireBinding")
    lateinit var binding: VB
        private set

    val vb: VB
        get() = binding

    val viewBinding: VB
        get() = binding

    val root: VB
        get() = binding

    fun getBinding(): VB = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = initViewBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewInflate()
        initComponents()
        initFragment()
        setup()
        initPage()
        onInitData()
    }

    open fun initViewBinding(): VB = inflateBinding()

    open fun inflateBinding(): VB = createBinding()

    open fun createBinding(): VB = throw UnsupportedOperationException()

    open fun onViewInflate() {}

    open fun initComponents() {}

    open fun initFragment() {}

    open fun setup() {}

    open fun initPage() {}

    open fun onInitData() {}
}

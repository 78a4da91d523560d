package com.torrerix.component.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * 父类activity: makes the page's view binding, shows it, then runs the page's set-up hook.
 * Pages override one of the binding makers and one of the set-up hooks.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    @get:JvmName("requireBinding")
    lateinit var binding: VB
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding()
        setContentView(binding.root)
        onViewInflate()
        onViewReady()
        initialize()
        setupPage()
        setupContent()
        initContent()
        bindGuideData()
        setupObservers()
    }

    fun getBinding(): VB = binding

    fun viewBinding(): VB = binding

    /** The page's binding once made; until then, the one its binding maker inflates. */
    open fun getViewBinding(): VB = if (::binding.isInitialized) binding else inflateBinding()

    open fun inflateBinding(): VB = createBinding()

    open fun createBinding(): VB = inflateViewBinding()

    open fun inflateViewBinding(): VB = throw UnsupportedOperationException()

    open fun onViewInflate() {}

    open fun onViewReady() {}

    open fun initialize() {}

    open fun setupPage() {}

    open fun setupContent() {}

    open fun initContent() {}

    open fun bindGuideData() {}

    open fun setupObservers() {}
}

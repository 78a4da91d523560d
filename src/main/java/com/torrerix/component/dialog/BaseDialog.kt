package com.torrerix.component.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.viewbinding.ViewBinding

/**
 * 父类dialog: makes the dialog's view binding as its content, on a clear window of the dialog's
 * width and gravity, then runs the dialog's set-up hook.
 * Dialogs override one of the binding makers and one of the set-up hooks.
 */
abstract class BaseDialog<VB : ViewBinding>(context: Context) : Dialog(context) {

    @get:JvmName("requireBinding")
    lateinit var binding: VB
        private set

    fun getBinding(): VB = binding

    fun binding(): VB = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = inflateBinding()
        setContentView(binding.root)
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(getDialogWidth(), WindowManager.LayoutParams.WRAP_CONTENT)
            it.setGravity(getGravity())
        }
        onViewInflate()
        onViewCreated()
        onInit()
        initView()
        initViews()
        setupViews()
        initUi()
        observeData()
    }

    open fun getGravity(): Int = Gravity.CENTER

    open fun getDialogWidth(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    open fun inflateBinding(): VB = createBinding()

    open fun createBinding(): VB = throw UnsupportedOperationException()

    open fun onViewInflate() {}

    open fun onViewCreated() {}

    open fun onInit() {}

    open fun initView() {}

    open fun initViews() {}

    open fun setupViews() {}

    open fun initUi() {}

    open fun observeData() {}
}

/*
 * Shows a dialog holding a close image and the ruler text; onViewCreated loads the close image,
 * makes a tap on it dismiss the dialog, and lets the text scroll.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.page_step.databinding.CommonSdkStepDialogRulerBinding
import unnamed.ImageLoader
import unnamed.StringCipherUtil

class RulerDialog(context: Context) : BaseDialog<CommonSdkStepDialogRulerBinding>(context) {

    override fun inflateBinding(): CommonSdkStepDialogRulerBinding {
        return CommonSdkStepDialogRulerBinding.inflate(LayoutInflater.from(context))
    }

    override fun onViewCreated() {
        ImageLoader.with(context.applicationContext).load(
            StringCipherUtil.encode("")
        ).into(binding.close)

        binding.close.setOnClickListener { dismiss() }
        // Lets ruler text that is longer than its view scroll within it instead of being cut off.
        binding.ruler.movementMethod = ScrollingMovementMethod.getInstance()
    }
}

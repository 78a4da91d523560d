/*
 * Shows a record dialog built from a view binding. Once the layout is inflated, it loads images
 * into the close button and an empty-state view. The close button dismisses the dialog.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.page_step.databinding.CommonSdkStepDialogRecordBinding
import unnamed.ImageLoader
import unnamed.StringCipherUtil

class PayoutsRecordDialog(context: Context) : BaseDialog<CommonSdkStepDialogRecordBinding>(context) {

    override fun createBinding() =
        CommonSdkStepDialogRecordBinding.inflate(LayoutInflater.from(context))

    override fun onViewInflate() {
        // The application context is passed here, while the pick dialogs pass the dialog's own
        // context.
        ImageLoader.with(context.applicationContext).load(StringCipherUtil.encode("")).into(binding.close)
        ImageLoader.with(context.applicationContext).load(StringCipherUtil.encode("")).into(binding.nullIv)
        binding.close.setOnClickListener {
            dismiss()
        }
    }
}

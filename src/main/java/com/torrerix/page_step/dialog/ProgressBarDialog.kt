/*
 * Shows a loading dialog built from its binding. After inflation nothing is configured, so its
 * look comes only from the layout file.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.page_step.databinding.CommonSdkStepDialogAdLoadingBinding

class ProgressBarDialog(context: Context) : BaseDialog<CommonSdkStepDialogAdLoadingBinding>(context) {

    override fun createBinding() =
        CommonSdkStepDialogAdLoadingBinding.inflate(LayoutInflater.from(context))

    override fun onViewInflate() = bindViews()

    // Nothing to set up for the loading dialog.
    private fun bindViews() {}
}

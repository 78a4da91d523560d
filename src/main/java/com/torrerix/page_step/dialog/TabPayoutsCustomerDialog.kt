/*
 * Shows a dialog whose certain control dismisses it and is tinted with the theme color from the
 * BaseJsonViewData passed in; onViewCreated applies this through bindViews.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.page_step.databinding.CommonSdkDialogTabPayoutsCustomerBinding

class TabPayoutsCustomerDialog(
    context: Context,
    private val viewData: BaseJsonViewData
) : BaseDialog<CommonSdkDialogTabPayoutsCustomerBinding>(context) {

    private fun bindViews() {
        binding.certain.setOnClickListener {
            dismiss()
        }
        // Color.parseColor accepts forms like "#RRGGBB" or a known color name and throws
        // IllegalArgumentException otherwise, so themeColor must hold such a value.
        binding.certain.setBackgroundColor(Color.parseColor(viewData.themeColor))
    }

    override fun inflateBinding(): CommonSdkDialogTabPayoutsCustomerBinding {
        return CommonSdkDialogTabPayoutsCustomerBinding.inflate(LayoutInflater.from(context))
    }

    override fun onViewCreated() {
        bindViews()
    }
}

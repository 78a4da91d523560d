/*
 * Shows the end screen of the pick game with an image loaded into its container. Its button closes
 * this dialog and opens a new pick dialog, so each round gets a newly shuffled set of items.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.page_step.databinding.RedBagPickEndDialogBinding
import unnamed.ImageLoader
import unnamed.StringCipherUtil

class RedBagPickEndDialog(context: Context) : BaseDialog<RedBagPickEndDialogBinding>(context) {

    override fun createBinding(): RedBagPickEndDialogBinding =
        RedBagPickEndDialogBinding.inflate(LayoutInflater.from(context))

    override fun onViewInflate() {
        ImageLoader.with(context).load(StringCipherUtil.encode("")).into(binding.pickEndContainer)
        binding.pickEndBtn.setOnClickListener {
            dismiss()
            RedBagPickDialog(context).show()
        }
    }
}

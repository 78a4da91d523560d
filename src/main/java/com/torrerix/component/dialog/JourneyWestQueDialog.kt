/*
 * Displays a quiz result dialog that shows a count of correct answers after an encoded label, with
 * colors and an image taken from JourneyWestQueViewData. The retry button runs the callback and
 * then closes the dialog.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.data.JourneyWestQueViewData
import com.torrerix.component.databinding.DialogJourneyWestQueBinding
import unnamed.ImageLoader
import unnamed.StringCipherUtil

/**
 * 取经活动答题弹窗
 */
class JourneyWestQueDialog(
    context: Context,
    val data: JourneyWestQueViewData,
    val trueNumber:Int,
    val callBack:()->Unit
) : BaseDialog<DialogJourneyWestQueBinding>(context) {

    override fun inflateBinding(): DialogJourneyWestQueBinding {
        return DialogJourneyWestQueBinding.inflate(LayoutInflater.from(context))
    }

    override fun setupViews() {
        // trueNumber is appended straight after the encoded label, with no separator.
        binding.journeyWestDialogText.text = "${StringCipherUtil.encode("")}${trueNumber}"
        // docColor fills the button, and themeColor tints its text and the message; both must
        // parse with Color.parseColor or setup throws.
        binding.journeyWestDialogAgain.setBackgroundColor(Color.parseColor(data.docColor))
        binding.journeyWestDialogAgain.setTextColor(Color.parseColor(data.themeColor))
        binding.journeyWestDialogText.setTextColor(Color.parseColor(data.themeColor))
        ImageLoader.with(context).load(data.dialogImgUrl).into(binding.journeyWestDialogImg)
        // The callback runs first, then the dialog dismisses itself.
        binding.journeyWestDialogAgain.setOnClickListener {
            callBack.invoke()
            dismiss()
        }
    }
}

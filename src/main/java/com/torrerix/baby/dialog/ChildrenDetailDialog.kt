/*
 * Shows one ChildrenStoreData record in a dialog whose background uses a caller-supplied color
 * string, and runs a caller callback when the confirm text is tapped. inflateBinding builds the
 * view binding from the layout. initView wires the confirm handler first and then fills the views.
 * Each text field and the image is shown only when its value is non-blank and is otherwise set to
 * GONE, so missing fields leave no empty gap.
 */
package com.torrerix.baby.dialog

import android.content.Context
import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import com.torrerix.baby.data.ChildrenStoreData
import com.torrerix.baby.databinding.BabyDialogChildrenCheckBinding
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils

class ChildrenDetailDialog(
    context: Context,
    private val data: ChildrenStoreData,
    private val color: String,
    private val onCertain: () -> Unit
) :
    BaseDialog<BabyDialogChildrenCheckBinding>(context) {


    override fun inflateBinding(): BabyDialogChildrenCheckBinding {
        return BabyDialogChildrenCheckBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        bindListeners()
        bindData()
    }

    private fun bindListeners() {
        // onCertain runs before dismiss, so the callback executes while the dialog is still
        // showing.
        binding().certainText.setOnClickListener {
            onCertain.invoke()
            dismiss()
        }
    }

    private fun bindData() {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // one missing the leading "#", so a bad color fails here.
        binding().layout.setBackgroundColor(Color.parseColor(color))
        // With this movement method, long content scrolls inside contentText instead of stretching
        // the dialog.
        binding().contentText.movementMethod = ScrollingMovementMethod.getInstance()
        val title = data.title
        // isNullOrBlank treats null, "" and whitespace-only text such as "  " the same way, so all
        // three hide the view.
        if (!title.isNullOrBlank()) {
            binding().titleText.text = data.title
            binding().titleText.visibility = View.VISIBLE
        } else {
            binding().titleText.visibility = View.GONE
        }
        val subTitle = data.subTitle

        if (!subTitle.isNullOrBlank()) {
            binding().secondTitleText.text = data.subTitle
            binding().secondTitleText.visibility = View.VISIBLE
        } else {
            binding().secondTitleText.visibility = View.GONE
        }

        val pinyin = data.pinyin
        if (!pinyin.isNullOrBlank()) {
            binding().pinyinText.text = data.pinyin
            binding().pinyinText.visibility = View.VISIBLE
        } else {
            binding().pinyinText.visibility = View.GONE
        }

        val ageAndRhythm = data.ageAndRhythm
        if (!ageAndRhythm.isNullOrBlank()) {
            binding().ageText.text = data.ageAndRhythm
            binding().ageText.visibility = View.VISIBLE
        } else {
            binding().ageText.visibility = View.GONE
        }

        val imgUrl = data.imgUrl
        // No image load is started for a blank URL, and iconView is hidden instead.
        if (!imgUrl.isNullOrBlank()) {
            GlideUtils.loadImage(data.imgUrl ?: "", binding().iconView)
            binding().iconView.visibility = View.VISIBLE
        } else {
            binding().iconView.visibility = View.GONE
        }

        val content = data.content
        if (!content.isNullOrBlank()) {
            binding().contentText.text = data.content
            binding().contentText.visibility = View.VISIBLE
        } else {
            binding().contentText.visibility = View.GONE
        }
    }
}

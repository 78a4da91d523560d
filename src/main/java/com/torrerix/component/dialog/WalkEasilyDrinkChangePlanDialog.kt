/*
 * Lets the user adjust a cup count and a millilitre volume with plus and minus buttons, then hands
 * both values back through a callback. initView shows the starting values, and each button click
 * checks a range, changes the mutable constructor property and rewrites that value's text view.
 * Confirm passes the edited pair to confirmCallback and closes the dialog; cancel closes it
 * without calling the callback. Short extension properties at the end give the generated binding's
 * views clearer names.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.view.LayoutInflater

import com.torrerix.component.databinding.WalkEasilyDrinkChangePlanDialogBinding

import unnamed.ImageLoader
import unnamed.StringCipherUtil

/**
 * cupCount and volumeMl hold the starting values and are changed in place as the buttons are
 * pressed.
 */
class WalkEasilyDrinkChangePlanDialog(
    context: Context,
    var cupCount: Int,
    var volumeMl: Int,
    val confirmCallback: (Int, Int) -> Unit
) : BaseDialog<WalkEasilyDrinkChangePlanDialogBinding>(context) {


    override fun createBinding(): WalkEasilyDrinkChangePlanDialogBinding {
        return WalkEasilyDrinkChangePlanDialogBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        binding.cupCountText.text = cupCount.toString()
        binding.volumeText.text = volumeMl.toString()

        // Cup count stays within 1..10
        binding.decreaseCupButton.setOnClickListener {
            // A value already outside 1..10 makes both cup buttons do nothing, so an out-of-range
            // start is never brought back into range; from 2 one press gives 1, and the next press
            // is ignored.
            if (cupCount <= 1 || cupCount > 10) return@setOnClickListener
            cupCount--
            binding.cupCountText.text = cupCount.toString()
        }

        binding.increaseCupButton.setOnClickListener {
            if (cupCount < 1 || cupCount >= 10) return@setOnClickListener
            cupCount++
            binding.cupCountText.text = cupCount.toString()
        }

        // Volume stays within 50..1000 ml, changed in steps of 50
        binding.decreaseVolumeButton.setOnClickListener {
            // From 100 one press gives 50, and the next press is ignored; at 1000 the increase
            // button stops in the same way.
            if (volumeMl <= 50 || volumeMl > 1000) return@setOnClickListener
            volumeMl -= 50
            binding.volumeText.text = volumeMl.toString()
        }

        binding.increaseVolumeButton.setOnClickListener {
            if (volumeMl < 50 || volumeMl >= 1000) return@setOnClickListener
            volumeMl += 50
            binding.volumeText.text = volumeMl.toString()
        }

        ImageLoader.with(context).load(StringCipherUtil.encode("")).into(binding.cancelButton)


        binding.cancelButton.setOnClickListener {
            dismiss()

        }

        binding.confirmButton.setOnClickListener {
            // The values are handed over before dismiss, so the callback receives the final edits.
            confirmCallback(cupCount, volumeMl)
            dismiss()

        }
    }
}

// The dialog's views under the names the dialog gives them
private val WalkEasilyDrinkChangePlanDialogBinding.cupCountText get() = changePlanCupNumber
private val WalkEasilyDrinkChangePlanDialogBinding.volumeText get() = changePlanMlNumber
private val WalkEasilyDrinkChangePlanDialogBinding.decreaseCupButton get() = changePlanCupMin
private val WalkEasilyDrinkChangePlanDialogBinding.increaseCupButton get() = changePlanCupPlus
private val WalkEasilyDrinkChangePlanDialogBinding.decreaseVolumeButton get() = changePlanMlMin
private val WalkEasilyDrinkChangePlanDialogBinding.increaseVolumeButton get() = changePlanMlPlus
private val WalkEasilyDrinkChangePlanDialogBinding.cancelButton get() = changePlanExist
private val WalkEasilyDrinkChangePlanDialogBinding.confirmButton get() = changePlanBt

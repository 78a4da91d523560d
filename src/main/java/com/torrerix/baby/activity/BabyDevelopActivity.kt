/*
 * Collects a baby's profile in one of two modes chosen by a switch: a pregnancy mode with a name
 * and a date, and a born-child mode that also needs gender, blood and the xinzuo field. The save
 * button checks the required fields, stores them in the default MMKV instance through saveState,
 * sets saved, and then calls onBackPressed. onBackPressed builds a BabyMainData from the same
 * inputs, returns it as the activity result and posts it to BabyDataHolder.mainData. The pregnant
 * flag is shared state: the switch listener sets it, and both the validation and the shape of the
 * result depend on it.
 */
package com.torrerix.baby.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.torrerix.baby.R
import com.torrerix.baby.data.BabyMainData
import com.torrerix.baby.databinding.BabyDevelopActivityBinding
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.Ding.RemindUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.viewmodel.BabyDevelopViewModel
import com.tencent.mmkv.MMKV
import unnamed.BabyDataHolder
import unnamed.DateTimeUtils
import unnamed.StringCipherUtil

class BabyDevelopActivity : BaseActivity<BabyDevelopActivityBinding>() {

    /**
     * Set only after validation and saveState succeed, and read by onBackPressed to decide whether
     * to attach a result.
     */
    var saved = false
    /**
     * Starts false to match the born-child view that onViewInflate shows first.
     */
    var pregnant = false
    val viewModel = BabyDevelopViewModel()

    override fun createBinding(): BabyDevelopActivityBinding {
        return BabyDevelopActivityBinding.inflate(LayoutInflater.from(this))
    }

    // Returns the entered data to the caller and posts it to observers once it has been saved
    @SuppressLint("SuspiciousIndentation")
    override fun onBackPressed() {
        if (saved) {
            val data = Intent()
            if (pregnant) {
                // In pregnancy mode the date text goes to the fifth constructor slot, and the
                // slots for the born-child fields stay null; the last argument stamps the current
                // date.
                val main = BabyMainData(
                    pregnant, null,
                    binding.babyDevelopName.text.toString(), null,
                    binding.roundEditText.text.toString(), null, null,
                    DateTimeUtils.getCurrentDateDotted())
                data.putExtra(StringCipherUtil.encodeData(""), main)
                BabyDataHolder.mainData.postValue(main)
            } else {
                // In born-child mode the date text goes to the second slot instead, and the
                // gender, blood and xinzuo texts fill their own slots.
                val main = BabyMainData(
                    pregnant, binding.roundEditText.text.toString(),
                    binding.babyDevelopName.text.toString(),
                    binding.xinzuo.text.toString(), null,
                    binding.gendderInput.text.toString(),
                    binding.bloodInput.text.toString(),
                    DateTimeUtils.getCurrentDateDotted())
                data.putExtra(StringCipherUtil.encodeData(""), main)
                BabyDataHolder.mainData.postValue(main)
            }
            // Reached only when saved is true; otherwise no result is set here and the activity
            // finishes with its default canceled result.
            setResult(Activity.RESULT_OK, data)
        }

        super.onBackPressed()
    }
    override fun onViewInflate() {
        // The extra is optional. A missing value becomes an empty string, so no background is
        // loaded.
        val imagePath = intent.getStringExtra(StringCipherUtil.encodeData("")) ?: ""
        if (imagePath.isNotBlank()) {
            GlideUtils.loadBackground(imagePath, binding.root)
        }
        binding.run {
            save.setOnClickListener {
                if(pregnant){
                    // An empty name or date blocks saving. The check compares the raw text, so
                    // input made only of spaces passes.
                    if(binding.babyDevelopName.text.toString()==""||binding.roundEditText.text.toString()==""){
                        RemindUtil.remindInputs(this@BabyDevelopActivity, listOf(binding.babyDevelopName))
                        return@setOnClickListener
                    }else{
                        // The order matters: persist first, then mark saved, then call
                        // onBackPressed so that it sees saved as true and returns the data.
                        saveState(pregnant)
                        saved=true
                        onBackPressed()
                    }

                }else{
                    if(binding.babyDevelopName.text.toString()==""||binding.roundEditText.text.toString()==""||
                       binding.bloodInput.text.toString()==""||binding.xinzuo.text.toString()==""||binding.gendderInput.text.toString()==""){
                        RemindUtil.remindInputs(this@BabyDevelopActivity, listOf(binding.babyDevelopName,binding.gendderInput,binding.bloodInput,binding.xinzuo))
                        return@setOnClickListener
                    }else{
                        saveState(pregnant)
                        saved=true
                        onBackPressed()
                    }

                }


            }
            back.setOnClickListener { onBackPressed() }
            roundEditText.setOnClickListener {
                // The picker's month is zero-based, hence the +1. For example, monthOfYear 0 and
                // dayOfMonth 5 produce a text ending in ".1.5", with no zero padding.
                DatePickerDialog(this@BabyDevelopActivity) { info ->
                    binding.roundEditText.setText("${info.year}.${info.monthOfYear + 1}.${info.dayOfMonth}")
                }.show()
            }
            // Applies the born-child layout before the switch ever fires, in line with pregnant
            // starting false.
            showSonView()

            // Toggling changes only the layout and the flag; text already typed stays in the
            // fields.
            switchView.setOnCheckedChangeListener { _, isChecked ->
                pregnant = isChecked
                if (isChecked) {
                    showPregnantView()
                } else {
                    showSonView()
                }

            }

        }
    }

    /**
     * Writes the current field texts and the mode flag to the default MMKV instance. The pregnancy
     * branch stores only the name, the date and the flag.
     */
    fun saveState(isChecked:Boolean){
        val kv=MMKV.defaultMMKV()
        if(isChecked){
            kv.encode(StringCipherUtil.encodeData("") ,binding.babyDevelopName.text.toString())
            kv.encode(StringCipherUtil.encodeData(""),binding.roundEditText.text.toString())
            kv.encode(StringCipherUtil.encodeData(""),isChecked)
        }else{
            kv.encode(StringCipherUtil.encodeData(""),binding.babyDevelopName.text.toString())
            kv.encode(StringCipherUtil.encodeData(""),binding.roundEditText.text.toString())
            kv.encode(StringCipherUtil.encodeData(""),isChecked)
            kv.encode(StringCipherUtil.encodeData(""),binding.gendderInput.text.toString())
            kv.encode(StringCipherUtil.encodeData(""),binding.bloodInput.text.toString())
            kv.encode(StringCipherUtil.encodeData(""),binding.xinzuo.text.toString())
            kv.encode(StringCipherUtil.encodeData(""),isChecked)
        }
    }

    /**
     * Shows the divider line and the son image, and resets the hints and the outDay text for
     * born-child mode.
     */
    fun showSonView() {
        binding.run {
            line.visibility=View.VISIBLE
            image.setImageResource(R.mipmap.image_son)
            name.hint=StringCipherUtil.encodeData("")
            outDay.setText(StringCipherUtil.encodeData(""))
            genderLabel.hint=StringCipherUtil.encodeData("")
            bloodLabel.hint=StringCipherUtil.encodeData("")
            xingzuo.hint=StringCipherUtil.encodeData("")
        }
    }

    /**
     * Hides the line view and swaps the image and the outDay text; the hints set by showSonView
     * are left as they were.
     */
    fun showPregnantView() {
        binding.run {
            line.visibility=View.GONE
            outDay.setText(StringCipherUtil.encodeData(""))
            image.setImageResource(R.mipmap.pergnant)
        }
    }

}

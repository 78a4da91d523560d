/*
 * Collects a new baby record from a form (name, birth date, sex, a spinner choice stored as star,
 * and an avatar image), saves it through the view model, posts it to a shared holder and closes.
 * setupContent runs initView before initData, so the defaults and listeners are set before any
 * passed-in baby data restyles the save button and background. Every listener writes into the one
 * recordData instance, which saveRecord checks in a fixed order before handing it on.
 */
package com.torrerix.baby.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import com.google.gson.Gson
import com.torrerix.baby.R
import com.torrerix.baby.databinding.BabyActivityBabyRecordAddBinding
import com.torrerix.baby.viewmodel.BabyRecordViewmodel
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BabyData
import com.torrerix.component.data.BabyRecordData
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.GlideUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.Calendar
import unnamed.BabyDataHolder
import unnamed.StringCipherUtil

class BabyAddRecordActivity : BaseActivity<BabyActivityBabyRecordAddBinding>() {

    /**
     * One record per screen; each control overwrites only its own field, and saveRecord rereads
     * name and birth date from the text fields.
     */
    private val recordData = BabyRecordData()
    private val viewModel = BabyRecordViewmodel()

    override fun inflateBinding(): BabyActivityBabyRecordAddBinding {
        return BabyActivityBabyRecordAddBinding.inflate(LayoutInflater.from(this))
    }

    override fun setupContent() {
        initView()
        initData()
    }

    private fun initData() {
        // A missing extra becomes an empty string, so a launch without baby data keeps the
        // layout's default look.
        val startData = intent.getStringExtra(StringCipherUtil.decode("")) ?: ""
        if(startData.isBlank()) return
        // A null parse result also ends here, leaving the styling unchanged.
        val babyData = Gson().fromJson(startData, BabyData::class.java) ?: return

        binding.save.setBackgroundColor(Color.parseColor(babyData.themeColor))
        // A background image takes priority; the gradient is used only when both start and end
        // colors are set, otherwise the root keeps its layout background.
        if (!babyData.bgImgUrl.isNullOrBlank()) {
            GlideUtils.loadBackground(babyData.bgImgUrl ?: "", binding.root)
        } else if (!babyData.bgColorStart.isNullOrBlank() && !babyData.bgColorEnd.isNullOrBlank()) {
            val start = Color.parseColor(babyData.bgColorStart)
            val end = Color.parseColor(babyData.bgColorEnd)
            // TOP_BOTTOM puts the start color at the top edge and the end color at the bottom.
            binding.root.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(start, end))
        }
    }

    private fun initView() {
        binding.addBack.setOnClickListener { onCloseClick(it) }

        // Defaults match the male choice so the record has an image and sex even if those controls
        // are never touched; the image is kept as the resource id written as a decimal string.
        recordData.img = R.mipmap.ic_baby_man.toString()
        binding.man.visibility = View.VISIBLE
        binding.imgFemale.setOnClickListener { onFemaleSelected(it) }
        binding.imgMan.setOnClickListener { onMaleSelected(it) }
        binding.radioMan.isChecked = true
        recordData.sex = StringCipherUtil.decode("")

        // Only the two known radio ids change sex; any other id keeps the previous value.
        binding.editSex.setOnCheckedChangeListener { group, checkedId ->
            if(checkedId == R.id.baby_radioFemale){
                recordData.sex = StringCipherUtil.decode("")
            } else if(checkedId == R.id.baby_radioMan){
                recordData.sex = StringCipherUtil.decode("")
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
        }

        binding.editWeek.setSelection(0)
        // Seeded here so the star check in saveRecord can pass before the user picks an item; a
        // pick then stores that item's text.
        recordData.star = StringCipherUtil.decode("")
        binding.editWeek.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            @SensorsDataInstrumented
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                recordData.star = parent?.getItemAtPosition(position).toString()
                SensorsDataAutoTrackHelper.trackListView(parent, view, position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so index 2 becomes 3; padding turns it into 03 and day 5
        // into 05, while a four-digit year is unchanged.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        binding.editBorn.setText("${year.toString().padStart(2, '0')}-${month.toString().padStart(2, '0')}-${day.toString().padStart(2, '0')}")
        binding.editBorn.setOnClickListener { onBornDateClick(it) }
        binding.save.setOnClickListener { saveRecord(it) }
    }

    @SensorsDataInstrumented
    private fun onBornDateClick(view: View) {
        DatePickerDialog(this) { dateInfo ->
            val month = dateInfo.monthOfYear + 1
            // Unlike the initial text, parts are not padded here, so month 3 and day 5 give
            // year-3-5.
            val date = "${dateInfo.year}-${month}-${dateInfo.dayOfMonth}"
            binding.editBorn.setText(date)
            recordData.bornDate = date
        }.show()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun saveRecord(view: View){
        // Checks run as name, birth date, sex, star; the first blank one shows its toast and
        // returns, so each tap shows at most one message and is still tracked.
        recordData.name = binding.editName.text.toString().trim()
        recordData.bornDate = binding.editBorn.text.toString().trim()

        if(recordData.name.isNullOrBlank()){
            Toast.makeText(this, StringCipherUtil.decode(""), Toast.LENGTH_SHORT).show()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }else if(recordData.bornDate.isNullOrBlank()){
            Toast.makeText(this, StringCipherUtil.decode(""), Toast.LENGTH_SHORT).show()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }else if(recordData.sex.isNullOrBlank()){
            Toast.makeText(this, StringCipherUtil.decode(""), Toast.LENGTH_SHORT).show()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }else if(recordData.star.isNullOrBlank()){
            Toast.makeText(this, StringCipherUtil.decode(""), Toast.LENGTH_SHORT).show()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }

        // The same instance is saved, then posted to the holder so observers receive it after this
        // screen finishes.
        viewModel.saveRecord(recordData, this)
        BabyDataHolder.recordData.postValue(recordData)
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Clears both previews so exactly one is visible after a selection.
     */
    private fun hideImages() {
        binding.man.visibility = View.GONE
        binding.female.visibility = View.GONE
    }

    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onFemaleSelected(view: View) {
        hideImages()
        binding.female.visibility = View.VISIBLE
        recordData.img = R.mipmap.ic_baby_female.toString()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onMaleSelected(view: View) {
        hideImages()
        binding.man.visibility = View.VISIBLE
        recordData.img = R.mipmap.ic_baby_man.toString()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}

/*
 * Runs one of three calculators on a single screen: a pair lookup from two choices, a due date and
 * week count from a choice and a start date, or a height result from two typed values. The mode
 * comes from a JSON object in the launching intent, which also sets the background and button
 * colour. Two fields, firstValue and secondValue, are shared by every mode: picker callbacks fill
 * them and the compute handlers check them before showing ComputeBloodResultDialog. initialize
 * must parse the intent before it wires the views, because the view setup reads utilsData.
 */
package com.torrerix.baby.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import com.google.gson.Gson
import com.torrerix.baby.data.ComputeUtilsData
import com.torrerix.baby.databinding.BabyActivityComputeBloodBinding
import com.torrerix.baby.dialog.ComputeBloodResultDialog
import com.torrerix.baby.dialog.ComputeChooseDialog
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BabyHeight2
import com.torrerix.component.data.BloodData
import com.torrerix.component.data.Pregnant
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.GlideUtils

import unnamed.InputLimitUtils
import unnamed.StringCipherUtil
import unnamed.TimeUtils2

class ComputeCommonActivity : BaseActivity<BabyActivityComputeBloodBinding>() {

    // 整个页面工具化入参数据
    private var utilsData:ComputeUtilsData?=null

    /**
     * Raw values picked by the user; the empty string means nothing has been chosen yet, and each
     * compute handler stops with a toast in that case.
     */
    private var firstValue: String = ""
    private var secondValue: String = ""
    /**
     * Keyed by two choices joined in one order; onBloodCalculate also tries the reverse order, so
     * each pair needs only one entry.
     */
    private val bloodDataMap = mapOf(
        StringCipherUtil.encode("") to BloodData(StringCipherUtil.encode(""), StringCipherUtil.encode("")),
        StringCipherUtil.encode("") to BloodData(StringCipherUtil.encode(""), StringCipherUtil.encode("")),
        StringCipherUtil.encode("") to BloodData(StringCipherUtil.encode(""), StringCipherUtil.encode("")),
        StringCipherUtil.encode("") to BloodData(StringCipherUtil.encode(""), StringCipherUtil.encode("")),
        StringCipherUtil.encode("") to BloodData(StringCipherUtil.encode(""), StringCipherUtil.encode("")),
        StringCipherUtil.encode("") to BloodData(StringCipherUtil.encode(""), StringCipherUtil.encode("")),
        StringCipherUtil.encode("") to BloodData(StringCipherUtil.encode(""), StringCipherUtil.encode("")),
        StringCipherUtil.encode("") to BloodData(StringCipherUtil.encode(""), StringCipherUtil.encode("")),
        StringCipherUtil.encode("") to BloodData(StringCipherUtil.encode(""), StringCipherUtil.encode("")),
        StringCipherUtil.encode("") to BloodData(StringCipherUtil.encode(""), StringCipherUtil.encode("")),
        StringCipherUtil.encode("") to BloodData(StringCipherUtil.encode(""), StringCipherUtil.encode("")),
        StringCipherUtil.encode("") to BloodData(StringCipherUtil.encode(""), StringCipherUtil.encode("")),
        StringCipherUtil.encode("") to BloodData(StringCipherUtil.encode(""), StringCipherUtil.encode("")),
    )

    override fun initialize() {
        // This order matters: initView reads utilsData, which only loadIntentData sets.
        loadIntentData()
        initView()
    }

    override fun inflateBinding(): BabyActivityComputeBloodBinding =
        BabyActivityComputeBloodBinding.inflate(LayoutInflater.from(this))

    private fun loadIntentData() {
        val data = intent.getStringExtra(StringCipherUtil.encode(""))
        if (data.isNullOrBlank()) return
        utilsData = Gson().fromJson(data, ComputeUtilsData::class.java)
        utilsData?.let {
            if (it.secondBgUrl.isNotBlank()) {
                GlideUtils.loadBackground(it.secondBgUrl, binding.root)
            }
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
            // only a non-blank value reaches it.
            if (!it.buttonColor.isNullOrBlank()) {
                binding.computeCompute.setBackgroundColor(Color.parseColor(it.buttonColor))
            }
        }
    }

    private fun initView() {
        binding.computeBack.setOnClickListener {
            finish()
        }
        // The three checks are separate ifs, not else-ifs, so a type that matches none of them
        // leaves only the back button active.
        utilsData?.let {
            if (it.babyUtilsType == StringCipherUtil.encode("")) {
                initBloodView()
            }
            if (it.babyUtilsType == StringCipherUtil.encode("")) {
                initPregnant()
            }
            if (it.babyUtilsType == StringCipherUtil.encode("")) {
                initHeightView()
            }
        }
    }

    private fun initHeightView() {
        binding.apply {
            computeTitle.text = StringCipherUtil.encode("")
            computeTv1.text = StringCipherUtil.encode("")
            computeTv2.text = StringCipherUtil.encode("")
            computeCompute.text = StringCipherUtil.encode("")
            computeYoursBlood.visibility = View.GONE
            computeMateBlood.visibility = View.GONE
            computeHeightMate.visibility = View.VISIBLE
            computeHeightMan.visibility = View.VISIBLE
            // Both height fields get the same input limit, and onHeightCalculate passes their text
            // on as strings without parsing it.
            InputLimitUtils.setDecimalLimit(computeHeightMan, 4, 2)
            InputLimitUtils.setDecimalLimit(computeHeightMate, 4, 2)
            computeCompute.setOnClickListener { onHeightCalculate() }
        }
    }

    private fun initPregnant() {
        binding.apply {
            computeTitle.text = StringCipherUtil.encode("")
            computeTv1.text = StringCipherUtil.encode("")
            computeTv2.text = StringCipherUtil.encode("")
            computeStatement.visibility = View.VISIBLE
            computeCompute.text = StringCipherUtil.encode("")
            computeYoursBlood.setOnClickListener { onPregnantChooseClick() }
            computeMateBlood.setOnClickListener { onDateClick() }
            computeCompute.setOnClickListener { onPregnantCalculate() }
        }
    }

    private fun onDateClick() {
        val datePickerDialog =
            DatePickerDialog(this) { selectedStamp ->
                secondValue = "${selectedStamp.year}-${selectedStamp.monthOfYear + 1}-${selectedStamp.dayOfMonth}"
                binding.computeMateBlood.text = secondValue
            }
        datePickerDialog.show()
        datePickerDialog.setCancelable(true)
        datePickerDialog.setCanceledOnTouchOutside(true)
    }

    private fun onPregnantCalculate() {
        if (firstValue.isBlank()) {
            Toast.makeText(this, StringCipherUtil.encode(""), Toast.LENGTH_SHORT).show()
            return
        }
        if (secondValue.isBlank()) {
            Toast.makeText(this, StringCipherUtil.encode(""), Toast.LENGTH_SHORT).show()
            return
        }

        // The string built in onDateClick is turned back into epoch milliseconds, and the offset
        // below is added to it.
        val startStamp = TimeUtils2.parseDateToMillis(secondValue)

        // offset from the start date to the due date: 280, 287 or 273 days
        val time = when {
            // The Long literal keeps the product from overflowing Int: 280 days is 24,192,000,000
            // ms, more than Int.MAX_VALUE.
            firstValue == StringCipherUtil.encode("") -> 280L * 24 * 60 * 60 * 1000
            firstValue == StringCipherUtil.encode("") -> 287L * 24 * 60 * 60 * 1000
            else -> 273L * 24 * 60 * 60 * 1000
        }

        val dueStamp = startStamp + time
        val dueDate = TimeUtils2.formatTimestamp(dueStamp)

        // Whole days since the start date are divided by 7 with truncation, so 20 days gives week
        // 2; a start date in the future gives a negative count, which is clamped to 0.
        val preweek =
            TimeUtils2.daysBetweenStamps(startStamp, System.currentTimeMillis()).div(7).let {
                if (it < 0) 0 else it
            }

        // More than 42 weeks stops the flow with a toast, and no result dialog is shown.
        if (preweek > 42) {
            Toast.makeText(this, StringCipherUtil.encode(""), Toast.LENGTH_SHORT).show()
            return
        }
        ComputeBloodResultDialog(
            this,
            Pregnant(dueDate, preweek.toString()),
            utilsData
        ).show()
    }

    private fun onPregnantChooseClick() {
        ComputeChooseDialog(this, utilsData) {
            // Only the raw value goes into firstValue, and onPregnantCalculate compares that
            // value; the suffix is added to the label alone.
            firstValue = "$it"
            binding.computeYoursBlood.text = "$it" + StringCipherUtil.encode("")
        }.show()
    }

    private fun initBloodView() {
        binding.computeYoursBlood.setOnClickListener { onFirstChooseClick() }
        binding.computeMateBlood.setOnClickListener { onSecondChooseClick() }
        binding.computeCompute.setOnClickListener { onBloodCalculate() }
    }

    private fun onBloodCalculate() {
        if (firstValue.isBlank()) {
            Toast.makeText(this, StringCipherUtil.encode(""), Toast.LENGTH_SHORT).show()
            return
        }
        if (secondValue.isBlank()) {
            Toast.makeText(this, StringCipherUtil.encode(""), Toast.LENGTH_SHORT).show()
            return
        }

        // look the pair up in both orders
        val data = when {
            // With firstValue "A" and secondValue "B", key "AB" is tried first and then "BA"; if
            // neither is found, a default BloodData is shown instead of nothing.
            bloodDataMap[firstValue + secondValue] != null -> bloodDataMap[firstValue + secondValue]
            bloodDataMap[secondValue + firstValue] != null -> bloodDataMap[secondValue + firstValue]
            else -> BloodData(StringCipherUtil.encode(""), StringCipherUtil.encode(""))
        }

        ComputeBloodResultDialog(this, data, utilsData).show()
    }

    private fun onHeightCalculate() {
        // The text is read at click time, not stored in firstValue or secondValue, so this mode
        // ignores the shared fields.
        val manHeight = binding.computeHeightMan.text.toString()
        val mateHeight = binding.computeHeightMate.text.toString()

        if (manHeight.isBlank()) {
            Toast.makeText(this, StringCipherUtil.encode(""), Toast.LENGTH_SHORT).show()
            return
        }
        if (mateHeight.isBlank()) {
            Toast.makeText(this, StringCipherUtil.encode(""), Toast.LENGTH_SHORT).show()
            return
        }

        ComputeBloodResultDialog(
            this,
            BabyHeight2(manHeight, mateHeight),
            utilsData
        ).show()
    }

    private fun onFirstChooseClick() {
        ComputeChooseDialog(this, utilsData) {
            // This writes the same field as onPregnantChooseClick; only the callbacks of the
            // active mode are attached, so the two never both run.
            firstValue = "$it"
            binding.computeYoursBlood.text = "$it"
        }.show()
    }

    private fun onSecondChooseClick() {
        ComputeChooseDialog(this, utilsData) {
            secondValue = "$it"
            binding.computeMateBlood.text = "$it"
        }.show()
    }
}

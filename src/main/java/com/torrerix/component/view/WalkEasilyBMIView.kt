/*
 * Shows a BMI calculator with weight and height inputs and redraws the result each time either
 * input changes. initView attaches the layout, installs the input filter and listeners, and
 * applies the theme colour. Each edit in either field runs calculateBmi, which reads both fields,
 * stores the value, its text and a level from 1 to 4, and then calls updateResultView.
 * updateResultView changes the label, its colour and the image for that level. setDataJson must
 * run before initView for its theme colour to apply.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.databinding.ComponentWalkEasilyMbiViewBinding
import java.util.regex.Pattern
import unnamed.ImageLoader
import unnamed.StringCipherUtil

class WalkEasilyBMIView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent, so the root is attached by hand in initView.
     */
    private val binding: ComponentWalkEasilyMbiViewBinding =
        ComponentWalkEasilyMbiViewBinding.inflate(LayoutInflater.from(context))
    private var viewData: BaseJsonViewData? = null

    /**
     * These four fields hold the last result from calculateBmi, and updateResultView reads them.
     */
    private var bmiText = ""
    private var bmiLevel = 0
    private var weight = 0.0
    private var height = 0.0

    override fun initView() {
        addView(binding.root)
        setupInputs()
        applyThemeColor()
    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onReset() {
    }

    override fun onRelease() {
    }

    override fun onDetach() {
    }

    override fun setDataListJson(dataListJson: String) {
    }


    private fun setupInputs() {
        ImageLoader.with(context)
            .load(StringCipherUtil.encode(""))
            .into(binding.img)

        // Both fields share one filter, so they accept the same decimal format.
        binding.weight.filters = arrayOf(numberDecimalFilter)
        binding.height.filters = arrayOf(numberDecimalFilter)

        // Both listeners run the same calculation, because the result depends on both fields.
        binding.height.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                calculateBmi(editable.toString(), binding.height)
            }

            override fun onTextChanged(text: CharSequence?, i: Int, i1: Int, i2: Int) {
            }
        })

        binding.weight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                calculateBmi(editable.toString(), binding.weight)
            }

            override fun onTextChanged(text: CharSequence?, i: Int, i1: Int, i2: Int) {
            }
        })

    }

    private fun updateResultView() {

        // A field that is empty or zero would give zero, Infinity or NaN. Returning early here
        // leaves the last shown result in place.
        if (weight == 0.0 || height == 0.0) return

        binding.bmi.text = bmiText

        when (bmiLevel) {
            1 -> {
                binding.state.text = StringCipherUtil.encode("")
                binding.state.setTextColor(
                    Color.parseColor(
                        StringCipherUtil.encode("")
                    )
                )
                ImageLoader.with(context)
                    .load(StringCipherUtil.encode(""))
                    .into(binding.img)
            }

            2 -> {
                binding.state.text = StringCipherUtil.encode("")
                binding.state.setTextColor(
                    Color.parseColor(
                        StringCipherUtil.encode("")
                    )
                )
                ImageLoader.with(context)
                    .load(StringCipherUtil.encode(""))
                    .into(binding.img)

            }

            3 -> {
                binding.state.text = StringCipherUtil.encode("")
                binding.state.setTextColor(
                    Color.parseColor(
                        StringCipherUtil.encode("")
                    )
                )
                ImageLoader.with(context)
                    .load(StringCipherUtil.encode(""))
                    .into(binding.img)
            }

            4 -> {
                binding.state.text = StringCipherUtil.encode("")
                binding.state.setTextColor(
                    Color.parseColor(
                        StringCipherUtil.encode("")
                    )
                )
                ImageLoader.with(context)
                    .load(StringCipherUtil.encode(""))
                    .into(binding.img)
            }
        }
    }

    fun calculateBmi(text: String, editText: EditText) {
        // height is entered in centimetres
        height = binding.height.text.toString().toDoubleOrNull() ?: 0.0
        // Height is in centimetres, so it becomes metres here, for example 175 becomes 1.75.
        height /= 100.0
        weight = binding.weight.text.toString().toDoubleOrNull() ?: 0.0

        // For example, 70 / (1.75 × 1.75) = 70 / 3.0625 ≈ 22.86.
        val rawBmi = weight / (height * height)
        bmiText = String.format(StringCipherUtil.encode(""), rawBmi)

        // Each bound is exclusive, so 22.86 gives level 2 and exactly 25.0 gives level 3. NaN
        // fails every comparison and falls to level 4.
        bmiLevel = when {
            rawBmi < 18.5 -> 1
            rawBmi < 25.0 -> 2
            rawBmi < 30.0 -> 3
            else -> 4
        }

        updateResultView()
    }

    private fun applyThemeColor() {
        // The fallback is used when there is no data or no themeColor. Color.parseColor throws on
        // a string it cannot parse.
        val color = Color.parseColor(viewData?.themeColor ?: StringCipherUtil.encode(""))
        binding.weight.setTextColor(color)
        binding.height.setTextColor(color)
        binding.bmi.setTextColor(color)
    }

    /**
     * Builds the text the field would hold after the edit and checks it against the pattern. It
     * returns null to accept the edit, filtered text to replace a paste, or an empty string to
     * reject a single character.
     */
    val numberDecimalFilter = InputFilter { source, start, end, dest, dstart, dend ->
        val input = dest.subSequence(0, dstart).toString() +
                source.subSequence(start, end) +
                dest.subSequence(dend, dest.length)

        // An edit that empties the field, such as deleting the last character, is always allowed.
        if (input.isEmpty()) return@InputFilter null

        val decimalPattern = Pattern.compile(StringCipherUtil.encode(""))

        // Multi-character input that does not match keeps only its digits and dots
        if (!decimalPattern.matcher(input).matches() && end - start > 1) {
            val filtered = StringBuilder()
            for (i in start until end) {
                val c = source[i]
                if (c == '.' || c.isDigit()) {
                    filtered.append(c)
                }
            }
            // This text is inserted without being checked against the pattern again, so a paste of
            // "1a2" inserts "12".
            return@InputFilter filtered
        }
        if (decimalPattern.matcher(input).matches()) {
            return@InputFilter null
        }
        ""
    }

}

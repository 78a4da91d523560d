/*
 * Shows a daily step count in a themed view and keeps the count current from a step counter.
 * initComponents runs initView first and then initData. initData builds the style from fragment
 * arguments, fills in default images, loads them and tints the text. Each step callback loads the
 * stored StepCountData and checks whether its day start is today. It then measures steps against a
 * stored baseline, saves the record and displays the result.
 */
package com.torrerix.page_step.fragment

import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.widget.Toast
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.StepCountData
import com.torrerix.page_step.data.StepViewStyleData
import com.torrerix.page_step.databinding.CommonSdkStepViewFragmentBinding
import unnamed.MmkvRegistry
import unnamed.StringCipherUtil

class StepViewFragment : BaseFragment<CommonSdkStepViewFragmentBinding>() {

    /**
     * Starts as a default instance, so getStyleData and initData work even if setStyleData is
     * never called.
     */
    private var styleData: StepViewStyleData = StepViewStyleData()

    private val defaultBgUrl = StringCipherUtil.encode("")
    private val defaultManIv = StringCipherUtil.encode("")

    private fun initData() {
        val rjs = arguments?.getString(StringCipherUtil.encode(""))?:""
        if (rjs.isNotBlank()) {
            // Argument JSON replaces any style set earlier through setStyleData.
            styleData = Gson().fromJson(rjs, StepViewStyleData::class.java)
        }
        // Missing or blank image URLs fall back to the defaults before either image load runs.
        if (styleData.bgUrl.isNullOrBlank()) {
            styleData.bgUrl = defaultBgUrl
        }
        if (styleData.manIv.isNullOrBlank()) {
            styleData.manIv = defaultManIv
        }

        unnamed.ImageLoader.with(requireContext().applicationContext).load(styleData.manIv)
            .into(binding.manIv)

        GlideUtils.loadBackground(
            styleData.bgUrl ?: defaultBgUrl,
            binding.layout
        )

        // Color.parseColor throws IllegalArgumentException when themeColor is not a parsable color
        // string.
        binding.stepCountTv.setTextColor(Color.parseColor(styleData.themeColor))
        binding.stepCount.setTextColor(Color.parseColor(styleData.themeColor))
        binding.unit.setTextColor(Color.parseColor(styleData.themeColor))
    }

    private fun initView() {
        binding.stepPermission.setOnClickListener {
            // 获取运动权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (!unnamed.PermissionHelper2.isPermissionGranted(requireContext(), StringCipherUtil.encode(""))) {
                    unnamed.PermissionHelper2.requestWithDialog(
                        requireActivity(),
                        StringCipherUtil.encode(""),
                        StringCipherUtil.encode(""),
                        {
                            registerStepListener()
                        },
                    )
                } else {
                    Toast.makeText(context,StringCipherUtil.encode("") , Toast.LENGTH_SHORT).show()
                    registerStepListener()
                }
            } else {
                Toast.makeText(context, StringCipherUtil.encode(""), Toast.LENGTH_SHORT)
                    .show()
                registerStepListener()
            }
        }

        // Registers at once when the permission is already granted, without waiting for a tap.
        if (unnamed.PermissionHelper2.isPermissionGranted(requireContext(), StringCipherUtil.encode(""))) {
            registerStepListener()
        }
    }


    /**
     * 保存步数
     */
    private fun saveStepCount(stepCountData: StepCountData) {
        val countData = Gson().toJson(stepCountData)
        MmkvRegistry.getInstance2(requireContext())
            .putString(StringCipherUtil.encode(""), countData)
    }

    /**
     * 读取步数
     */
    private fun loadStepCount(): StepCountData {
        val rjs =
            MmkvRegistry.getInstance2(requireContext())
                .getString(StringCipherUtil.encode(""), "")?:""
        // Fallback record: today's day start, with a zero baseline and a zero current total.
        var stepCountData = StepCountData(CalendarUtil.getDayStart(System.currentTimeMillis()), 0, 0)
        if (rjs.isNotBlank()) {
            stepCountData = Gson().fromJson(rjs, StepCountData::class.java)
        }
        return stepCountData
    }

    private fun registerStepListener() {
        // stepSum is the total passed by StepCounter, and each callback recomputes today's steps
        // from the stored record.
        unnamed.StepCounter.startCounter(this, requireContext()) {stepSum->
            var step = 0
            val stepCountData = loadStepCount()
            // On the same day, the first reading becomes the baseline if none is stored. For
            // example, baseline 1200 and stepSum 1500 give 300.
            if (stepCountData.currentData == CalendarUtil.getDayStart(System.currentTimeMillis())) {
                if (stepCountData.lastStepCount == 0) {
                    stepCountData.lastStepCount = stepSum
                }
                step = stepSum - stepCountData.lastStepCount
                stepCountData.currentStepCount = stepSum
            } else {
                // On a new day, the last saved total becomes the baseline. For example, yesterday
                // ending at 1500 and stepSum 1530 shows 30.
                stepCountData.lastStepCount = stepCountData.currentStepCount
                stepCountData.currentData = CalendarUtil.getDayStart(System.currentTimeMillis())
                step = stepSum - stepCountData.lastStepCount
                stepCountData.currentStepCount = stepSum
            }
            // Saving on every callback keeps the baseline across fragment recreation.
            saveStepCount(stepCountData)

            binding.stepCount.text = Math.abs(step).toString()
        }
    }

    override fun createBinding(): CommonSdkStepViewFragmentBinding {
        return CommonSdkStepViewFragmentBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun initComponents() {
        initView()
        // Styling runs after initView, so a step listener may already be registered at this point.
        initData()
    }

    /**
     * Affects styling only if called before initComponents, and argument JSON still overrides it.
     */
    fun setStyleData( data:StepViewStyleData){
        this.styleData = data
    }

    fun getStyleData():StepViewStyleData{
        return this.styleData
    }
}

/*
 * A screen for creating or editing one record. Theme settings and any existing record arrive as
 * JSON intent extras. The user picks one of two record types with a pair of tab buttons, a time
 * from an hour-minute-second picker and a value from a spinner. Listeners and the two tab-style
 * methods share fields for the record type, the spinner text and the theme colours. On save, the
 * stored list is reloaded, changed, persisted through BabyRecordViewmodel and posted to
 * BabyDataHolder before the screen closes.
 */
package com.torrerix.baby.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.widget.Toast

import com.google.gson.Gson
import com.torrerix.baby.R
import com.torrerix.baby.databinding.BabyActivityBabyMilkBinding
import com.torrerix.baby.viewmodel.BabyRecordViewmodel
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BabyAdapterData
import com.torrerix.component.data.BabyData
import com.torrerix.component.dialog.HMSPickerDialog
import com.torrerix.component.util.GlideUtils

import unnamed.BabyDataHolder
import unnamed.StringCipherUtil
import unnamed.ColorUtils2

class BabyMilkActivity : BaseActivity<BabyActivityBabyMilkBinding>() {
    /**
     * Null means a new record is being created. Non-null means the record passed in the intent is
     * being edited, and save mutates this object in place.
     */
    private var currentRecord: BabyAdapterData? = null
    /**
     * This is the position of the edited record in the stored list. The intent default of -1 means
     * no position, and then an edit is not written back.
     */
    private var editIndex: Int = -1
    /**
     * Stays -1 until theme data is parsed; the tab-style methods check for -1 before setting text
     * colours.
     */
    private var tintedThemeColor: Int = -1
    private var defaultColor: Int = -1
    private var themeColor: String = ""
    private var recordViewModel: BabyRecordViewmodel = BabyRecordViewmodel()
    /**
     * Filled only by the spinner's onItemSelected. Save refuses to continue while it is blank.
     */
    private var endTime: String = ""
    /**
     * The record type written into the record's name on save. The tab buttons set it, and so does
     * initData when editing.
     */
    private var recordName: String = ""

    override fun inflateBinding(): BabyActivityBabyMilkBinding =
        BabyActivityBabyMilkBinding.inflate(LayoutInflater.from(this))

    /**
     * Order matters here: initView sets the default recordName and listeners first, then initData
     * overrides them from the intent.
     */
    override fun onViewReady() {
        initView()
        initData()
    }

    private fun initData() {
        // 数据处理
        // 获取传递的主题配置
        val data: String? = intent.getStringExtra(StringCipherUtil.decode("")) ?: ""
        // data can never be null here because of the elvis fallback, so this check only skips
        // blank extras.
        if (!data.isNullOrBlank()) {
            val babyData = Gson().fromJson(data, BabyData::class.java)
            // A background image takes priority, and the gradient is used only when both end
            // colours are present.
            if (!babyData.bgImgUrl.isNullOrBlank()) {
                GlideUtils.loadImage(babyData.bgImgUrl ?: "", getBinding().getRoot())
            } else if (!babyData.bgColorStart.isNullOrBlank() && !babyData.bgColorEnd.isNullOrBlank()) {
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.parseColor(babyData.bgColorStart), Color.parseColor(babyData.bgColorEnd))
                )
                getBinding().getRoot().setBackground(gradientDrawable)
            }
            themeColor = (babyData.themeColor ?: StringCipherUtil.decode(""))
            getBinding().babyLayout.setBackgroundColor(Color.parseColor(themeColor))
            // tintedThemeColor and defaultColor are set only in this branch, so without theme data
            // both stay -1 and tab text colours are never changed.
            tintedThemeColor =
                ColorUtils2.hexToColorWithAlpha(babyData.themeColor ?: StringCipherUtil.decode(""), 0.5f)
            defaultColor = Color.parseColor(StringCipherUtil.decode(""))
            getBinding().saveButton.setBackgroundColor(Color.parseColor(themeColor))
        }
        // 获取传递的记录对象
        val dataJson = intent.getStringExtra(StringCipherUtil.decode("")) ?: ""
        if (!dataJson.isNullOrBlank()) {
            currentRecord = Gson().fromJson(dataJson, BabyAdapterData::class.java)
            getBinding().editNameText.setText(currentRecord?.startTime)
            getBinding().lessEditText.setText(currentRecord?.ohter)
            // The stored name chooses the highlighted tab and resets recordName to match it, so a
            // save without touching the tabs keeps the two consistent.
            if (currentRecord?.name == StringCipherUtil.decode("")) {
                recordName = StringCipherUtil.decode("")
                applyFirstTabStyle()
            } else {
                recordName = StringCipherUtil.decode("")
                applySecondTabStyle()
            }
            val feedTime = currentRecord?.endTime
            val spinnerData = resources.getStringArray(R.array.feed_sting)
            // The spinner item text is stored as endTime. indexOf returns -1 when that text is not
            // in the array, which leaves the spinner on its current item.
            val position = spinnerData.indexOf(feedTime)
            if (position != -1) {
                getBinding().feedSpinner.setSelection(position)
            }
        }
        // New records start on the first tab.
        if (currentRecord == null) {
            applyFirstTabStyle()
        }

        // 编辑时的列表位置
        editIndex = intent.getIntExtra(StringCipherUtil.decode(""), -1)
    }

    private fun initView() {
        getBinding().backIcon.setOnClickListener {
            finish()
        }

        // 记录名称
        recordName = StringCipherUtil.decode("")
        getBinding().recordButton.setOnClickListener {
            recordName = StringCipherUtil.decode("")
            applyFirstTabStyle()
        }
        getBinding().timeButton.setOnClickListener {
            recordName = StringCipherUtil.decode("")
            applySecondTabStyle()
        }
        getBinding().feedSpinner.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: android.widget.AdapterView<*>?,
                view: android.view.View?,
                position: Int,
                id: Long
            ) {
                // The item's text becomes endTime, so choosing the third entry stores that entry's
                // string, not its position.
                endTime = parent?.getItemAtPosition(position).toString()
            }

            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {

            }
        }
        // 时间选择器
        getBinding().editNameText.setOnClickListener {
            // 这里使用时分秒的选择
            val timePickerDialog = HMSPickerDialog(this) { time ->
                val selectedTime = "${time.getHour()}:${time.getMinute()}:${time.getSecond()}"
                // The parts are not zero-padded, so 9 h 5 m 0 s shows as 9:5:0, and save stores
                // that text as startTime.
                getBinding().editNameText.setText(selectedTime)
            }
            timePickerDialog.show()

        }

        // 保存
        getBinding().saveButton.setOnClickListener {
            val feedTime = getBinding().editNameText.text.toString().trim()
            val less = getBinding().lessEditText.text.toString().trim()
            // 非空校验
            if (feedTime.isBlank()) {
                Toast.makeText(this, StringCipherUtil.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            } else {
                // 保存数据逻辑
                if (endTime.isBlank()) {
                    Toast.makeText(this, StringCipherUtil.decode(""), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (currentRecord != null) {
                    // The list is reloaded from storage, so the replacement at editIndex applies
                    // to the currently stored order.
                    val data = recordViewModel.loadAdapterList(this)
                    (currentRecord as BabyAdapterData).startTime = feedTime
                    (currentRecord as BabyAdapterData).endTime = endTime
                    (currentRecord as BabyAdapterData).ohter = less
                    (currentRecord as BabyAdapterData).name = recordName
                    (currentRecord as BabyAdapterData).imgUrl = StringCipherUtil.decode("")
                    // Without a valid index, nothing is saved or posted, yet the screen still
                    // finishes below.
                    if (editIndex != -1) {
                        data[editIndex] = currentRecord as BabyAdapterData
                        recordViewModel.saveAdapterList(data, context = this)
                        // 通知观察者数据变化
                        BabyDataHolder.adapterDataList.postValue(data)
                    }
                } else {
                    // A new record is appended at the end of the reloaded list.
                    currentRecord = BabyAdapterData(
                        name = recordName,
                        imgUrl = StringCipherUtil.decode(""),
                        startTime = feedTime,
                        endTime = endTime,
                        ohter = less
                    )
                    val data = recordViewModel.loadAdapterList(this)
                    data.add(currentRecord as BabyAdapterData)
                    // postValue hands the list to LiveData observers asynchronously on the main
                    // thread, after this activity may already be finishing.
                    recordViewModel.saveAdapterList(data, context = this)
                    // 通知观察者数据变化
                    BabyDataHolder.adapterDataList.postValue(data)
                }

                finish()
            }
        }
    }


    // 处理第一个按钮的样式
    private fun applyFirstTabStyle() {
        // recordButton gets a fixed background and timeButton gets the theme colour. Text colours
        // change only once theme colours exist.
        getBinding().recordButton.setBackgroundColor(Color.parseColor(StringCipherUtil.decode("")))
        getBinding().timeButton.setBackgroundColor(Color.parseColor(themeColor))
        if (defaultColor != -1) {
            getBinding().recordButton.setTextColor(tintedThemeColor)
            getBinding().timeButton.setTextColor(defaultColor)
        }
    }

    // 处理第二个按钮的样式
    private fun applySecondTabStyle() {
        getBinding().recordButton.setBackgroundColor(Color.parseColor(themeColor))
        getBinding().timeButton.setBackgroundColor(Color.parseColor(StringCipherUtil.decode("")))
        // This mirrors the first style with the colours swapped. It checks tintedThemeColor rather
        // than defaultColor, but both are assigned together in initData.
        if (tintedThemeColor != -1) {
            getBinding().recordButton.setTextColor(defaultColor)
            getBinding().timeButton.setTextColor(tintedThemeColor)
        }
    }
}

/*
 * Shows a themed list of baby entries that is kept in MMKV and grows as new entries are posted to
 * BabyDataHolder.mainData. Theme settings arrive as JSON through setDataJson and are parsed into
 * data. initView then loads the saved list, builds the RecyclerView and its adapter, starts
 * observing, and finally applies the theme. Each new entry is appended to dataList, and the whole
 * list is saved again. The add button opens BabyDevelopActivity with secondBg as an extra.
 */
package com.torrerix.baby.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.baby.activity.BabyDevelopActivity
import com.torrerix.baby.adapter.BabyDevelop2Adapter
import com.torrerix.baby.data.BabyDevelopData
import com.torrerix.baby.data.BabyMainData
import com.torrerix.baby.data.BabyMainDataList
import com.torrerix.baby.databinding.BabyFragmentBabyDevelopBinding
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.view.VerticalSpacingItemDecoration
import com.tencent.mmkv.MMKV
import unnamed.BabyDataHolder
import unnamed.ImageLoader
import unnamed.StringCipherUtil

class BabyDevelopView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {
    /**
     * Filled once from MMKV in initViews and then only appended to by observeData; it is always
     * saved as a whole.
     */
    private val dataList =  mutableListOf<BabyMainData>()
    /**
     * Created in initViews, and both bindBackground and the observer use it, so initViews must run
     * before either of them.
     */
    private lateinit var adapter: BabyDevelop2Adapter

    var bg: String = StringCipherUtil.decode("")
    var secondBg: String = StringCipherUtil.decode("")

    /**
     * Stays at its default until setDataJson replaces it; bindBackground reads it once, so JSON
     * set after initView does not restyle the view.
     */
    var data = BabyDevelopData()

    val binding : BabyFragmentBabyDevelopBinding = BabyFragmentBabyDevelopBinding.inflate(
        LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    private fun bindBackground() {
        bg = data.bgImgUrl ?: ""
        secondBg  = data.bgImgUrl ?: ""
        ImageLoader.with(this.context.applicationContext)
            .load(data.buttonUrl)
            .into(binding.babyAdd)

        // themeColor must be a string that Color.parseColor accepts, such as #RRGGBB, or this call
        // throws.
        binding.babyAdd.setColorFilter(Color.parseColor(data.themeColor), PorterDuff.Mode.DST_IN);

        adapter.updateTheme(data.themeColor ?: "", bg, data)


    }
    private fun initViews() {
        ImageLoader.with(this.context.applicationContext).load(StringCipherUtil.decode("")).into(binding.theme)
        ImageLoader.with(this.context.applicationContext).load(StringCipherUtil.decode("")).into(binding.titleButton)
        binding.titleButton.visibility = View.GONE
        binding.theme.visibility = View.GONE
        // Restore the entries saved earlier in MMKV
        val mmkvData = data_2
        // Nothing has been stored on first use, so the list starts empty.
        if (mmkvData != null) {
            dataList.addAll(mmkvData.babyList)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = BabyDevelop2Adapter(dataList,context)
        binding.recyclerView.adapter = adapter

        binding.recyclerView.addItemDecoration(VerticalSpacingItemDecoration(10, false))

        binding.babyAdd.setOnClickListener {
            val intent = Intent(context, BabyDevelopActivity::class.java)
            intent.putExtra(StringCipherUtil.decode(""), secondBg)
            context.startActivity(intent)
        }
        observeData()
    }

    // Appends each newly posted entry, persists the list and refreshes the adapter
    private fun observeData() {
        // Each posted value adds one entry at the end, and the full list is written back, so the
        // stored list matches what is shown.
        BabyDataHolder.mainData.observe(this) {
            dataList.add(it)
            Log.d(StringCipherUtil.decode(""), StringCipherUtil.decode("") + it)
            saveDataList(dataList)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Stores the whole list under one key and replaces any earlier copy; data_2 reads that key
     * back.
     */
    fun saveDataList(datalist : List<BabyMainData>){
        val kv = MMKV.defaultMMKV()
        val data = BabyMainDataList(datalist)
        Log.d(StringCipherUtil.decode(""), StringCipherUtil.decode("") + data)

        kv.encode(StringCipherUtil.decode(""),data)
    }

    /**
     * initViews must come first because bindBackground calls the lateinit adapter that initViews
     * creates.
     */
    override fun initView() {
        initViews()
        bindBackground()
    }

    override fun initEvents() {

    }

    override fun setDataJson(dataJson: String) {
        // Blank JSON keeps the current data; non-blank JSON replaces it entirely.
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, BabyDevelopData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun saveData() {
        saveDataList(dataList)
    }

    /**
     * Reads MMKV again on every access and returns null when nothing has been stored yet.
     */
    val data_2 :BabyMainDataList?
        get() {
            val kv = MMKV.defaultMMKV()
            val data = kv.decodeParcelable(StringCipherUtil.decode(""),BabyMainDataList::class.java)
            Log.d(StringCipherUtil.decode(""), StringCipherUtil.decode("") + data)
            return data
        }

    override fun release() {

    }
}

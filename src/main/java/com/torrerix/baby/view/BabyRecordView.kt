package com.torrerix.baby.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.baby.activity.BabyAddRecordActivity
import com.torrerix.baby.activity.BabyMilkActivity
import com.torrerix.baby.activity.BabySleepActivity
import com.torrerix.baby.activity.BabyWaterActivity
import com.torrerix.baby.adapter.BabyRecord2Adapter
import com.torrerix.baby.databinding.BabyViewBabyRecordBinding
import com.torrerix.baby.viewmodel.BabyRecordViewmodel
import com.torrerix.component.data.BabyAdapterData
import com.torrerix.component.data.BabyData
import com.torrerix.component.data.BabyRecordData
import com.torrerix.component.view.JsonBaseView
import unnamed.BabyDataHolder
import unnamed.StringCipherUtil
import unnamed.TimeUtils2

/**
 * The baby record widget: the baby (added on its own page), how many days and months old it is,
 * and its feeding, sleep and water records; each kind has a page to add one, a record opens its
 * page to be changed. The pages get the widget's look.
 */
class BabyRecordView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {

    val binding = BabyViewBabyRecordBinding.inflate(LayoutInflater.from(context))
    private val viewModel = BabyRecordViewmodel()
    private val adapter = BabyRecord2Adapter()
    private var data = BabyData()

    init {
        addView(binding.root)
    }

    override fun setViewJson(viewJson: String) {}

    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, BabyData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {}

    override fun initView() {
        binding.babyRecycler.layoutManager = LinearLayoutManager(context)
        binding.babyRecycler.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> openRecord(position) }

        binding.babyAddLayout.setOnClickListener { open(BabyAddRecordActivity::class.java) }
        binding.babyAdd.setOnClickListener { open(BabyAddRecordActivity::class.java) }
        binding.babyMilk.setOnClickListener { open(BabyMilkActivity::class.java) }
        binding.babySleep.setOnClickListener { open(BabySleepActivity::class.java) }
        binding.babyWater.setOnClickListener { open(BabyWaterActivity::class.java) }

        // a stored baby that cannot be read (another kind of entry under its key) shows none
        showBaby(runCatching { viewModel.loadRecord(context) }.getOrNull())
        showRecords(viewModel.loadAdapterList(context))
        BabyDataHolder.recordData.observe(this) { showBaby(it) }
        BabyDataHolder.adapterDataList.observe(this) { showRecords(it) }
    }

    private fun showBaby(record: BabyRecordData?) {
        if (record == null) {
            binding.babyChaGroup.visibility = View.GONE
            return
        }
        binding.babyChaGroup.visibility = View.VISIBLE
        binding.babyName.text = record.name
        binding.babyStar.text = record.star
        record.img?.toIntOrNull()?.let { binding.babyAdd.setImageResource(it) }
        val born = TimeUtils2.parseDateToMillis(record.bornDate ?: "")
        if (born != 0L) {
            val days = TimeUtils2.daysBetweenStamps(born, System.currentTimeMillis())
            binding.babyDay.text = days.toString()
            binding.babyMonth.text = (days / 30).toString()
        }
    }

    private fun showRecords(records: List<BabyAdapterData>) {
        adapter.setList(records)
        binding.babyNullGroup.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun open(page: Class<*>) {
        context.startActivity(Intent(context, page).putExtra(StringCipherUtil.encode(""), Gson().toJson(data)))
    }

    // a record opens the page of its kind, with the record and its place in the list
    private fun openRecord(position: Int) {
        val record = adapter.getItem(position)
        val page = when (record.name) {
            StringCipherUtil.encode("") -> BabyMilkActivity::class.java
            StringCipherUtil.encode("") -> BabySleepActivity::class.java
            else -> BabyWaterActivity::class.java
        }
        context.startActivity(
            Intent(context, page)
                .putExtra(StringCipherUtil.encode(""), Gson().toJson(data))
                .putExtra(StringCipherUtil.encode(""), Gson().toJson(record))
                .putExtra(StringCipherUtil.encode(""), position)
        )
    }
}

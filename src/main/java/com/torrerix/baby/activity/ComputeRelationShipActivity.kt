/*
 * Builds a chain of relation keys from taps and evaluates it against a relationship map. Taps in
 * either key grid pass the tapped RelationData to setClick, which grows, trims or clears the
 * shared relationData list and echoes it into a read-only field. The equals button hands that same
 * list to RelationshipMap and shows the answer or a toast. setupPage wires the views before
 * initData fills the key lists.
 */
package com.torrerix.baby.activity

import android.view.LayoutInflater
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.torrerix.baby.adapter.ComputeRelationAdapter
import com.torrerix.baby.data.ComputeUtilsData
import com.torrerix.baby.data.RelationData
import com.torrerix.baby.data.RelationshipMap
import com.torrerix.baby.databinding.BabyActivityComputeRelationshipBinding
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils

import unnamed.StringCipherUtil

class ComputeRelationShipActivity : BaseActivity<BabyActivityComputeRelationshipBinding>() {
    /**
     * Same adapter type twice: one feeds the four-column grid, the other the two-column grid.
     */
    private val gridAdapter: ComputeRelationAdapter = ComputeRelationAdapter()
    private val listAdapter: ComputeRelationAdapter = ComputeRelationAdapter()
    private var gridList: MutableList<RelationData> = mutableListOf()
    private var listData: MutableList<RelationData> = mutableListOf()
    /**
     * The chain in tap order; setClick changes it and the equals button reads it.
     */
    private var relationData: MutableList<RelationData> = mutableListOf()

    // A mapped relation joins the chain; other keys drop the last entry or reset the chain. The chain is then shown.
    private fun setClick(data: RelationData) {
        // A non-blank mapping marks a relation key; keys without one are matched by their textTv
        // instead.
        if (data.mapping.isNotBlank()) {
            relationData.add(data)
        } else if (data.textTv == StringCipherUtil.encode("") && relationData.isNotEmpty()) {
            relationData.removeLast()
        } else if (data.textTv == StringCipherUtil.encode("")) {
            relationData.clear()
            // Clearing the chain also wipes the last computed result.
            binding.computeResult.text = StringCipherUtil.encode("")
        }
        // Rebuilt on every tap so the field always mirrors relationData; each item but the last
        // gets a separator, so three items give three realTv values and two separators.
        var chainText = ""
        relationData.forEachIndexed { index, item ->
            chainText += if (index == relationData.size - 1) "${item.realTv}" else "${item.realTv}${StringCipherUtil.encode("")}"
        }
        binding.computeEt.setText(chainText)
    }
    private fun initData() {
        gridList = mutableListOf<RelationData>(
            RelationData(StringCipherUtil.encode(""),StringCipherUtil.encode(""),StringCipherUtil.encode("")),
            RelationData(StringCipherUtil.encode(""),StringCipherUtil.encode(""),StringCipherUtil.encode("")),
            RelationData(StringCipherUtil.encode(""),"",""),
            RelationData(StringCipherUtil.encode(""),"",""),
            RelationData(StringCipherUtil.encode(""),StringCipherUtil.encode(""),StringCipherUtil.encode("")),
            RelationData(StringCipherUtil.encode(""),StringCipherUtil.encode(""),StringCipherUtil.encode("")),
            RelationData(StringCipherUtil.encode(""),StringCipherUtil.encode(""),StringCipherUtil.encode("")),
            RelationData(StringCipherUtil.encode(""),StringCipherUtil.encode(""),StringCipherUtil.encode(""))
        )
        gridAdapter.setNewData(gridList)
        listData = mutableListOf(
            RelationData(StringCipherUtil.encode(""),StringCipherUtil.encode(""),StringCipherUtil.encode("")),
            RelationData(StringCipherUtil.encode(""),StringCipherUtil.encode(""),StringCipherUtil.encode("")),
            RelationData(StringCipherUtil.encode(""),StringCipherUtil.encode(""),StringCipherUtil.encode("")),
            RelationData(StringCipherUtil.encode(""),StringCipherUtil.encode(""),StringCipherUtil.encode("")),
        )
        listAdapter.setNewData(listData)
        // A missing or blank extra leaves the layout's own background.
        val stringExtra = intent.getStringExtra(StringCipherUtil.encode(""))?:""
        if(stringExtra.isBlank())return
        // Gson can yield null, so both null and a blank secondBgUrl skip the load.
        val data = Gson().fromJson(stringExtra,ComputeUtilsData::class.java)
        if(data == null || data.secondBgUrl.isBlank())return
        GlideUtils.loadBackground(data.secondBgUrl,binding.root)
    }
    override fun setupPage() {
        // The click lambdas read gridList and listData at tap time, so registering them before
        // initData replaces the lists still works.
        initView()
        initData()
    }

    private fun initView() {
        binding.computeBack.setOnClickListener { finish() }
        // The field only displays the chain, so it cannot drift from relationData.
        binding.computeEt.isEnabled = false
        binding.computeRecycler1.layoutManager = GridLayoutManager(this, 4)
        binding.computeRecycler1.adapter = gridAdapter
        binding.computeRecycler2.layoutManager = GridLayoutManager(this, 2)
        binding.computeRecycler2.adapter = listAdapter

        // Position indexes the backing list directly, so it must match what the adapter shows.
        gridAdapter.setOnItemClickListener { _, _, position ->
            setClick(gridList[position])
        }
        listAdapter.setOnItemClickListener { _, _, position ->
            setClick(listData[position])
        }
        binding.computeEqual.setOnClickListener {
            // A null or blank result means no answer was found: the result text falls back to a
            // constant and a toast is shown.
            val relationShipValueByMap = RelationshipMap().getRelationShipValueByMap(relationData)
            binding.computeResult.text = if(relationShipValueByMap.isNullOrBlank().not()){"${StringCipherUtil.encode("")}${relationShipValueByMap}"}else{StringCipherUtil.encode("")}
            if(relationShipValueByMap.isNullOrBlank()){
                Toast.makeText(this, StringCipherUtil.encode(""), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * BaseActivity calls this to create the view binding used as binding.
     */
    override fun inflateBinding(): BabyActivityComputeRelationshipBinding {
        return BabyActivityComputeRelationshipBinding.inflate(LayoutInflater.from(this))
    }

}

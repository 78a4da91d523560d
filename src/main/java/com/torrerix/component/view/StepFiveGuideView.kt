/*
 * Builds a guide screen whose title and list rows depend on the chessType of JSON-supplied data,
 * shows the rows in a RecyclerView, and opens a detail activity when a row is tapped. setDataJson
 * stores the parsed data, and onCreate then attaches the layout and runs bindViews, which reads
 * that data. The data therefore has to arrive before onCreate, or the list stays empty. The
 * adapter gets the items list built here, and its click callback passes the tapped value and the
 * whole data object to the launched activity.
 */
package com.torrerix.component.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.torrerix.component.activity.StepFiveGuideActivity
import com.torrerix.component.adapter.StepFiveGuideAdapter
import com.torrerix.component.data.StepFiveGuideAdapterData
import com.torrerix.component.data.StepFiveGuideViewData
import com.torrerix.component.databinding.ComponentStepFiveGuideViewBinding

import unnamed.ImageLoader
import unnamed.StringCipherUtil

class StepFiveGuideView @JvmOverloads constructor(context: Context,
                                                  attributeSet: AttributeSet? = null
): JsonBaseView(context, attributeSet) {

    /**
     * Inflated without a parent, so the layout only appears once onCreate adds its root to this
     * view.
     */
    private val binding = ComponentStepFiveGuideViewBinding.inflate(LayoutInflater.from(context))

    /**
     * Null until setDataJson runs; bindViews treats null the same as an unknown chessType.
     */
    private var data: StepFiveGuideViewData? = null

    /**
     * Backing list for the adapter, filled by bindViews according to chessType.
     */
    private val items = ArrayList<StepFiveGuideAdapterData>()

    override fun onCreate() {
        addView(binding.root)
        bindViews()
    }

    /**
     * Left empty, so the title and rows built in onCreate stay as they are when data changes
     * later.
     */
    override fun onUpdateData() {

    }

    override fun setDataJson(dataJson: String) {
        data = Gson().fromJson(dataJson, StepFiveGuideViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun onReload() {

    }

    override fun onDestroy() {

    }

    private fun bindViews() {
        unnamed.ImageLoader.with(context)
            .load(StringCipherUtil.encode(""))
            .into(binding.backImage)
        // Tapping the back image finishes the whole hosting activity, not just this view.
        binding.backImage.setOnClickListener {
            getActivity().finish()
        }
        // Type 1 adds five rows, and types 2 to 4 add four each. A null data or any other value
        // leaves the title untouched and items empty, so the recycler shows nothing.
        when(data?.chessType) {
            1 -> {
                binding.title.text = StringCipherUtil.encode("")
                items.add(StepFiveGuideAdapterData(StringCipherUtil.encode(""), StringCipherUtil.encode("")))
                items.add(StepFiveGuideAdapterData(StringCipherUtil.encode(""), StringCipherUtil.encode("")))
                items.add(StepFiveGuideAdapterData(StringCipherUtil.encode(""), StringCipherUtil.encode("")))
                items.add(StepFiveGuideAdapterData(StringCipherUtil.encode(""), StringCipherUtil.encode("")))
                items.add(StepFiveGuideAdapterData(StringCipherUtil.encode(""), StringCipherUtil.encode("")))
            }
            2 -> {
                binding.title.text = StringCipherUtil.encode("")
                items.add(StepFiveGuideAdapterData(StringCipherUtil.encode(""), StringCipherUtil.encode("")))
                items.add(StepFiveGuideAdapterData(StringCipherUtil.encode(""), StringCipherUtil.encode("")))
                items.add(StepFiveGuideAdapterData(StringCipherUtil.encode(""), StringCipherUtil.encode("")))
                items.add(StepFiveGuideAdapterData(StringCipherUtil.encode(""), StringCipherUtil.encode("")))
            }
            3 -> {
                binding.title.text = StringCipherUtil.encode("")
                items.add(StepFiveGuideAdapterData(StringCipherUtil.encode(""), StringCipherUtil.encode("")))
                items.add(StepFiveGuideAdapterData(StringCipherUtil.encode(""), StringCipherUtil.encode("")))
                items.add(StepFiveGuideAdapterData(StringCipherUtil.encode(""), StringCipherUtil.encode("")))
                items.add(StepFiveGuideAdapterData(StringCipherUtil.encode(""), StringCipherUtil.encode("")))
            }
            4 -> {
                binding.title.text = StringCipherUtil.encode("")
                items.add(StepFiveGuideAdapterData(StringCipherUtil.encode(""), StringCipherUtil.encode("")))
                items.add(StepFiveGuideAdapterData(StringCipherUtil.encode(""), StringCipherUtil.encode("")))
                items.add(StepFiveGuideAdapterData(StringCipherUtil.encode(""), StringCipherUtil.encode("")))
                items.add(StepFiveGuideAdapterData(StringCipherUtil.encode(""), StringCipherUtil.encode("")))
            }
        }
        binding.recycler.layoutManager = LinearLayoutManager(context)
        // The lambda gets the tapped row's value as it, and both that value and the current data
        // go into the intent as extras for StepFiveGuideActivity.
        val adapter = StepFiveGuideAdapter(items, data) {
            val intent = Intent(context, StepFiveGuideActivity::class.java)
            intent.putExtra(StringCipherUtil.encode(""), it)
            intent.putExtra(StringCipherUtil.encode(""), data)
            getActivity().startActivity(intent)
        }
        binding.recycler.adapter = adapter
    }

}

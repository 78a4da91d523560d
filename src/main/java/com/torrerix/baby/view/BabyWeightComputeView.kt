/*
 * A custom view shows a list of measurement entries, checks them and asks a view model to compute
 * a weight, then shows the result. JSON handed to setDataJson becomes data. onInit then wires
 * listeners and observers and styles the view from data, so data must be set before onInit for its
 * values to apply. User actions reach viewModel.handleIntent as intents, and results come back
 * through LiveData observers and a download flow that saves a screenshot. The view model's
 * weightList is shared with the adapter: loadImages fills in icon URLs and hands the list to the
 * adapter.
 */
package com.torrerix.baby.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.torrerix.baby.adapter.BabyWeightComputeAdapter
import com.torrerix.baby.data.BabyWeightComputeIntent
import com.torrerix.baby.data.BabyWeightComputeViewData
import com.torrerix.baby.databinding.BabyViewBabyWeightComputeBinding
import com.torrerix.baby.viewmodel.BabyWeightComputeViewModel
import com.torrerix.component.dialog.DoubleLineDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView

import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

import unnamed.ImageLoader
import unnamed.PermissionHelper2
import unnamed.StringCipherUtil.encode
import unnamed.ViewScreenshot

class BabyWeightComputeView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {

    /**
     * Inflated with no parent; the init block attaches its root as this view's child.
     */
    val binding = BabyViewBabyWeightComputeBinding.inflate(LayoutInflater.from(context))

    /**
     * Holds defaults until setDataJson replaces it; loadImages and the row-0 dialog read its
     * fields.
     */
    var data = BabyWeightComputeViewData()

    val adapter = BabyWeightComputeAdapter()
    val viewModel = BabyWeightComputeViewModel()

    init {
        addView(binding.root)
    }

    private fun bindViews() {
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        // Only the first row opens the dialog. Its two values are joined into that row's length,
        // so 30 and 4 give "30周4天", and only row 0 is redrawn.
        adapter.setOnItemClickListener { _, _, position ->
            if (position == 0 ) {
                DoubleLineDialog(context,data.themeColor){ keft,right->
                    adapter.data[0].length = "${keft}周${right}天"
                    adapter.notifyItemChanged(0)
                }.show()
            }

        }
        binding.certain.setOnClickListener {
            // Rows are checked in order, and the first failing row shows a toast and leaves the
            // handler before the view model is called.
            adapter.data.forEach {
                if (it.length.startsWith('.')) {
                    Toast.makeText(context, encode(""), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (it.length.isBlank()) {
                    Toast.makeText(context, encode(""), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }
            // entries that are still unset or evaluate to zero
            var list = adapter.data.filter {
                // toFloat runs only when the contains check is false, so such text must parse as a
                // number; "0" or "0.0" matches and blocks the computation.
                it.length == encode("") || (!it.length.contains(encode("")) && it.length.toFloat() == 0f)
            }
            Log.d(encode(""), list.toString())
            if (list.isNotEmpty()) {
                Toast.makeText(context, encode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            viewModel.handleIntent(
                BabyWeightComputeIntent.ComputeBabyWeight(adapter.data)
            )
        }
        binding.download.setOnClickListener {
            viewModel.handleIntent(BabyWeightComputeIntent.DownLoad)
        }
        binding.refresh.setOnClickListener {
            viewModel.handleIntent(BabyWeightComputeIntent.Refresh)
        }
        // The view is the lifecycle owner for both observers and for the coroutine below.
        viewModel.babyWeightLiveData.observe(this) {
            adapter.setList(it)
            Toast.makeText(context, encode(""), Toast.LENGTH_SHORT).show()
        }
        viewModel.result.observe(this) {
            // A result containing the marker string puts fixed text in the weight field instead of
            // the result itself.
            if (it.contains(encode(""))) {
                Toast.makeText(context, encode(""), Toast.LENGTH_SHORT).show()
                binding.tvWeight.text = encode("")
            } else {
                binding.tvWeight.text = it
            }
        }
        lifecycleScope.launch {
            // drop(1) skips the first value collected, so subscribing alone saves nothing; each
            // later emission calls saveImage.
            viewModel.downloadFlag.drop(1).collect {
                saveImage()
            }
        }
    }

    /**
     * With permission already granted, the parent view is captured; after a granted request,
     * binding.root is captured instead.
     */
    private fun saveImage() {
        if (PermissionHelper2.isPermissionGranted(
                context, encode("")
            )
        ) {
            ViewScreenshot.saveViewScreenshot(
                context, parent as View
            )
            Toast.makeText(
                context, encode(""), Toast.LENGTH_SHORT
            ).show()
        } else {
            PermissionHelper2.requestWithDialog(
                getFragmentActivity(), encode(""), encode("")
            ) {
                ViewScreenshot.saveViewScreenshot(context, binding.root)
                Toast.makeText(context, encode(""), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun loadImages() {
        ImageLoader.with(context.applicationContext)
            .load(encode(""))
            .into(binding.download)
        ImageLoader.with(context.applicationContext)
            .load(encode(""))
            .into(binding.refresh)
        // A background image wins over the gradient; the gradient needs both colors; otherwise the
        // background is left unchanged.
        if (data.bgImgUrl.isNotBlank()) {
            GlideUtils.loadBackground(data.bgImgUrl, binding.topLayout)
        } else if (data.bgColorStart.isNotBlank() && data.bgColorEnd.isNotBlank()) {
            val gradient = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(Color.parseColor(data.bgColorStart), Color.parseColor(data.bgColorEnd)))
            binding.topLayout.background = gradient
        }
        if (!data.topBgUrl.isNullOrBlank()) {
            ImageLoader.with(context)
                .load(data.topBgUrl)
                .into(binding.ivBaby)
        }
        // Color.parseColor throws IllegalArgumentException on an unparseable string, so themeColor
        // must hold a valid color.
        binding.tvWeight.setTextColor(Color.parseColor(data.themeColor))
        binding.certain.setBackgroundColor(Color.parseColor(data.themeColor))
        // Indices 0 to 4 of weightList must exist; a null URL becomes an empty string.
        viewModel.weightList[0].iv = data.yearUrl ?: ""
        viewModel.weightList[1].iv = data.waistlineUrl ?: ""
        viewModel.weightList[2].iv = data.boneLengthUrl ?: ""
        viewModel.weightList[3].iv = data.topNeckUrl ?: ""
        viewModel.weightList[4].iv = data.headUrl ?: ""
        adapter.themeColor = data.themeColor
        adapter.setList(viewModel.weightList)
    }

    override fun onStart() {

    }

    override fun onInit() {
        // bindViews attaches the adapter before loadImages fills it with setList.
        bindViews()
        loadImages()
    }

    override fun onStop() {

    }

    override fun onRelease() {

    }

    override fun setDataJson(dataJson: String) {
        // Blank JSON keeps the previous data; otherwise the whole object is replaced.
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, BabyWeightComputeViewData::class.java)
        }
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }
}

/*
 * Shows a single tool card whose background and image come from parsed JSON and whose tap opens a
 * calculator screen. setDataJson fills data, and render then applies the style and, for a
 * non-blank utility type, binds the click handler. The handler picks the target activity by
 * matching the type against fixed keys and passes the whole data object, serialized back to JSON,
 * as an intent extra.
 */
package com.torrerix.baby.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.baby.activity.ComputeCommonActivity
import com.torrerix.baby.activity.ComputeRelationShipActivity
import com.torrerix.baby.data.ComputeUtilsData
import com.torrerix.baby.databinding.BabyViewComputeRelationshipBinding
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import unnamed.ImageLoader
import unnamed.StringCipherUtil

class ComputeUtilsView(context: Context) : JsonBaseView(context) {
    private val binding = BabyViewComputeRelationshipBinding.inflate(LayoutInflater.from(context))
    /**
     * Stays null until setDataJson receives non-blank JSON; render then does nothing.
     */
    var data: ComputeUtilsData? = null

    init {
        addView(binding.root)
    }

    private fun bindClickListener() {
        when (data?.babyUtilsType) {
            // Only the first key opens ComputeRelationShipActivity; the other matched keys open
            // ComputeCommonActivity. The lambda reads data when tapped, so it serializes whatever
            // data holds at that moment. A type matching no key binds no listener.
            StringCipherUtil.encode("") -> {
                binding.computeIcon.setOnClickListener {
                    val intent = Intent(context, ComputeRelationShipActivity::class.java)
                    val jsonStr = Gson().toJson(data)
                    intent.putExtra(StringCipherUtil.encode(""), jsonStr)
                    context.startActivity(intent)
                }
            }
            StringCipherUtil.encode("") -> {
                binding.computeIcon.setOnClickListener {
                    val intent = Intent(context, ComputeCommonActivity::class.java)
                    val jsonStr = Gson().toJson(data)
                    intent.putExtra(StringCipherUtil.encode(""), jsonStr)
                    context.startActivity(intent)
                }
            }
            StringCipherUtil.encode("") -> {
                binding.computeIcon.setOnClickListener {
                    val intent = Intent(context, ComputeCommonActivity::class.java)
                    val jsonStr = Gson().toJson(data)
                    intent.putExtra(StringCipherUtil.encode(""), jsonStr)
                    context.startActivity(intent)
                }
            }
            StringCipherUtil.encode("") -> {
                binding.computeIcon.setOnClickListener {
                    val intent = Intent(context, ComputeCommonActivity::class.java)
                    val jsonStr = Gson().toJson(data)
                    intent.putExtra(StringCipherUtil.encode(""), jsonStr)
                    context.startActivity(intent)
                }
            }
            else -> {

            }
        }
    }

    private fun applyStyle() {
        data?.also { compute ->
            if (!compute.bgImgUrl.isNullOrBlank()) {
                GlideUtils.loadBackground(compute.bgImgUrl ?: "", binding.root)
            } else if (!compute.bgColorStart.isNullOrBlank() && !compute.bgColorEnd.isNullOrBlank()) {
                // RIGHT_LEFT puts the start color at the right edge. Color.parseColor throws
                // IllegalArgumentException for text it cannot parse, such as a color without its
                // leading "#".
                val linear = GradientDrawable(
                        GradientDrawable.Orientation.RIGHT_LEFT,
                        intArrayOf(
                                Color.parseColor(compute.bgColorStart),
                                Color.parseColor(compute.bgColorEnd)))
                binding.root.setBackground(linear)
            }
            if (compute.cardUrl.isNotBlank()) {
                // The application context is passed to ImageLoader rather than the view's own
                // context.
                ImageLoader.with(context.applicationContext).load(compute.cardUrl).into(binding.computeIcon)
            }
            val babyType = data?.babyUtilsType
            // A null or blank type skips bindClickListener, so no listener is set and the card
            // does nothing on tap.
            if (!babyType.isNullOrBlank()) {
                bindClickListener()
            }
        }
    }

    override fun render() {
        applyStyle()
    }

    override fun reset() {
    }

    override fun recycle() {
    }

    override fun release() {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the previous data.
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, ComputeUtilsData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
    }
}

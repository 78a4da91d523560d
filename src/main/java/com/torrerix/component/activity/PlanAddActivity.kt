package com.torrerix.component.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.gson.Gson
import com.torrerix.component.R
import com.torrerix.component.data.CalenderData
import com.torrerix.component.databinding.ComponentActivityPlanAddBinding
import com.torrerix.component.util.GlideUtils
import unnamed.StringCipherUtil

/**
 * Writes a plan: its title, its content and its picture. A new plan comes back as RESULT_OK; an
 * edited one (opened with its position) as 102, or 101 when it is deleted.
 */
class PlanAddActivity : BaseActivity<ComponentActivityPlanAddBinding>() {

    private val emojis = intArrayOf(
        R.mipmap.ic_emoji1, R.mipmap.ic_emoji2, R.mipmap.ic_emoji3,
        R.mipmap.ic_emoji4, R.mipmap.ic_emoji5, R.mipmap.ic_emoji6
    )
    private var image = R.mipmap.ic_emoji1
    private var position = -1

    override fun inflateBinding(): ComponentActivityPlanAddBinding = ComponentActivityPlanAddBinding.inflate(layoutInflater)

    override fun setupContent() {
        position = intent.getIntExtra(StringCipherUtil.encode(""), -1)
        val plan = try {
            Gson().fromJson(intent.getStringExtra(StringCipherUtil.encode("")), CalenderData.Plan::class.java)
        } catch (e: Exception) {
            null
        }
        plan?.detail?.let {
            binding.planAddTitle.setText(it.title)
            binding.planAddContent.setText(it.content)
            if (it.image in emojis) image = it.image
        }
        showBackground()
        val size = (48 * resources.displayMetrics.density).toInt()
        emojis.forEach { emoji ->
            val view = ImageView(this)
            view.setImageResource(emoji)
            view.setOnClickListener {
                image = emoji
                showSelected()
            }
            binding.planAddEmojis.addView(view, LinearLayout.LayoutParams(size, size))
        }
        showSelected()
        binding.planAddDelete.visibility = if (position == -1) View.GONE else View.VISIBLE
        binding.planAddBack.setOnClickListener { finish() }
        binding.planAddSave.setOnClickListener { save() }
        binding.planAddDelete.setOnClickListener {
            setResult(101, Intent().putExtra(StringCipherUtil.encode(""), position))
            finish()
        }
    }

    private fun save() {
        val title = binding.planAddTitle.text.toString().trim()
        val content = binding.planAddContent.text.toString().trim()
        if (title.isBlank() || content.isBlank()) return
        val result = Intent()
            .putExtra(StringCipherUtil.encode(""), title)
            .putExtra(StringCipherUtil.encode(""), content)
            .putExtra(StringCipherUtil.encode(""), image)
        if (position == -1) {
            setResult(Activity.RESULT_OK, result)
        } else {
            setResult(102, result.putExtra(StringCipherUtil.encode(""), position))
        }
        finish()
    }

    private fun showSelected() {
        for (i in 0 until binding.planAddEmojis.childCount) {
            binding.planAddEmojis.getChildAt(i).alpha = if (emojis[i] == image) 1f else 0.4f
        }
    }

    /** The list page's look: its background image, or else the gradient of its two colours. */
    private fun showBackground() {
        val backgroundImg = intent.getStringExtra(StringCipherUtil.encode("")).orEmpty()
        if (backgroundImg.isNotBlank()) {
            GlideUtils.loadBackground(backgroundImg, binding.root)
            return
        }
        val colors = try {
            intArrayOf(
                Color.parseColor(intent.getStringExtra(StringCipherUtil.encode(""))),
                Color.parseColor(intent.getStringExtra(StringCipherUtil.encode("")))
            )
        } catch (e: Exception) {
            return
        }
        binding.root.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
    }
}

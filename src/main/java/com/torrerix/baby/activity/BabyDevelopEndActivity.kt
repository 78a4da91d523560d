/*
 * Shows one age group per page of baby development data, with left and right buttons to step
 * between pages. setupContent sets an optional background from an intent extra, fills ageGroups
 * from a JSON asset, then draws the first page. A one-based page counter, kept within
 * 1..totalPages by the arrow handlers, is turned into the zero-based index that showPage uses for
 * both ageGroups and imageUrls.
 */
package com.torrerix.baby.activity

import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.baby.data.AgeGroup
import com.torrerix.baby.data.BabyDataLastOne
import com.torrerix.baby.databinding.BabyDevelopEndLayoutBinding
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import unnamed.StringCipherUtil
import unnamed.TextHelper

class BabyDevelopEndActivity : BaseActivity<BabyDevelopEndLayoutBinding>() {
    /**
     * showPage indexes this by zero-based page, so it needs one entry per page; its six entries
     * match totalPages.
     */
    val imageUrls = listOf(
        StringCipherUtil.encode(""),
        StringCipherUtil.encode(""),
        StringCipherUtil.encode(""),
        StringCipherUtil.encode(""),
        StringCipherUtil.encode(""),
        StringCipherUtil.encode("")
    )
    val thumbnailUrls = listOf(
        StringCipherUtil.encode(""),
        StringCipherUtil.encode(""),
        StringCipherUtil.encode("")
    )

    override fun inflateBinding(): BabyDevelopEndLayoutBinding {
        return BabyDevelopEndLayoutBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * One-based page number; handlers pass currentPage - 1 to showPage.
     */
    private var currentPage = 1
    private val totalPages = 6
    val ageGroups: MutableList<AgeGroup> = ArrayList()


    override fun setupContent() {
        val url = intent.getStringExtra(StringCipherUtil.encode(""))?:""
        // A missing extra becomes blank through the elvis, so no background is loaded in that
        // case.
        if (url.isNotBlank()){
            GlideUtils.loadBackground(url,getViewBinding().root)
        }
        val json2 = TextHelper.loadJsonAsset(this, StringCipherUtil.encode(""), BabyDataLastOne::class.java)
        json2.ageGroups.forEach {
            ageGroups.add(it)
        }
        // Must run after ageGroups is filled, since showPage indexes into it; page 1 shows index
        // 0.
        showPage(currentPage - 1)
        val binding = getViewBinding()
        binding.left.setOnClickListener {
            // At page 1 the counter and indicator stay unchanged, but the current page is still
            // redrawn below.
            if (currentPage > 1) {
                currentPage--
                binding.pageIndicator.text = "$currentPage/$totalPages"
            }
            showPage(currentPage - 1)
        }
        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.right.setOnClickListener {
            // Example: at page 6 of 6 a tap leaves currentPage at 6 and showPage(5) redraws the
            // last group.
            if (currentPage < totalPages) {
                currentPage++
                binding.pageIndicator.text = "$currentPage/$totalPages"
            }
            showPage(currentPage - 1)
        }

        val gson = Gson()
    }

    // position is the zero-based page index
    fun showPage(position: Int) {
        // get throws IndexOutOfBoundsException unless position is below ageGroups size, so the
        // asset must supply at least totalPages groups.
        val data = ageGroups.get(position)

        val binding = getViewBinding()
        binding.textView.text = data.age
        binding.textView2.text = StringCipherUtil.encode("") + data.averageHeightCm
        binding.textView3.text = StringCipherUtil.encode("") + data.averageWeightKg
        binding.telent1.text = data.description
        binding.telent2.text = data.milestones.eating
        binding.telent3.text = data.milestones.dressing
        binding.telent4.text = data.milestones.grooming
        binding.telent5.text = data.milestones.writing
        binding.telent6.text = data.milestones.walking
        binding.telent7.text = data.milestones.ridingBike
        binding.telent8.text = data.milestones.balance
        binding.telent9.text = data.milestones.skate
        binding.telent10.text = data.milestones.swimming
        // The same position pairs each age group with one image.
        GlideUtils.loadImage(this, binding.image, imageUrls[position])
    }
}

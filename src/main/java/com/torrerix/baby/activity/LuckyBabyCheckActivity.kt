/*
 * Shows one lucky-baby album as a three-column photo grid, with its title, date and remark.
 * setupContent reads the album and the optional theme data from the launching intent. It then
 * themes the root view and fills the adapter with one entry per album URI. The back button closes
 * the screen.
 */
package com.torrerix.baby.activity

import androidx.recyclerview.widget.GridLayoutManager

import com.torrerix.baby.adapter.LuckyBabyCheckAdapter
import com.torrerix.baby.data.LuckyBBAlbumData
import com.torrerix.baby.data.LuckyBabyViewData
import com.torrerix.baby.data.LuckyCheckData
import com.torrerix.baby.databinding.BabyActivityLuckybbCheckBinding
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils

import unnamed.StringCipherUtil

class LuckyBabyCheckActivity : BaseActivity<BabyActivityLuckybbCheckBinding>() {
    private var albumData : LuckyBBAlbumData? = null
    private var index : Int? = null
    private var babyViewData : LuckyBabyViewData? = null

    private val luckyAdapter by lazy { LuckyBabyCheckAdapter() }
    private val checkList: MutableList<LuckyCheckData> = mutableListOf()
    override fun getViewBinding(): BabyActivityLuckybbCheckBinding {
        return BabyActivityLuckybbCheckBinding.inflate(layoutInflater)
    }

    override fun setupContent() {
        // The album extra is cast to a non-null type, so the launching screen is expected to
        // supply it.
        albumData = intent?.getSerializableExtra(StringCipherUtil.encode("")) as LuckyBBAlbumData
        index = intent?.getIntExtra(StringCipherUtil.encode(""), 0)
        // This cast is nullable, so without theme data the apply block is skipped and the layout's
        // own background stays.
        babyViewData = intent?.getSerializableExtra(StringCipherUtil.encode("")) as LuckyBabyViewData?
        babyViewData?.apply {
            // A non-blank background image takes priority; the gradient is built only when no
            // image URL is set.
            if (!bgImgUrl.isNullOrBlank()) {
                GlideUtils.loadBgImage(bgImgUrl!!, binding.root)
            } else {
                // Each missing end of the gradient falls back to its own encoded default color
                // before parsing, so one null end does not drop the gradient.
                val colors = intArrayOf(
                    android.graphics.Color.parseColor(bgColorStart ?: StringCipherUtil.encode("")),
                    android.graphics.Color.parseColor(bgColorEnd ?: StringCipherUtil.encode(""))
                )
                val gradientDrawable = android.graphics.drawable.GradientDrawable(
                    android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
                    colors
                )
                binding.root.background = gradientDrawable
            }

        }
        // Three columns scrolling vertically, so seven photos fill two full rows plus one cell.
        binding.photoRv.layoutManager = GridLayoutManager(this, 3)
        (binding.photoRv.layoutManager as GridLayoutManager).orientation =
            GridLayoutManager.VERTICAL
        binding.photoRv.adapter = luckyAdapter
        binding.apply {
            albumData?.let {
                title.text = it.title
                date.text = it.date
                remark.text = it.mark
                // Each URI becomes one LuckyCheckData, in album order, appended to the shared
                // checkList that the adapter then receives.
                it.uriList.forEach { checkList.add(LuckyCheckData(it)) }
                luckyAdapter.setList(checkList)

            }
        }
        binding.back.setOnClickListener {
            finish()
        }
    }
}

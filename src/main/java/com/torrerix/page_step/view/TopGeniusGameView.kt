/*
 * Inflates an item layout into a frame container and fills it from a TopGeniusListData item:
 * title, content, an image and a click handler on the start view. Both setters return the view
 * itself, so they can be chained after construction.
 */
package com.torrerix.page_step.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torrerix.page_step.data.TopGeniusListData
import com.torrerix.page_step.databinding.CommonSdkItemGameEntranceBinding
import unnamed.ImageLoader
import unnamed.UrlRouter

class TopGeniusGameView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    /**
     * The layout is inflated without a parent, so its root only appears once init adds it to this
     * frame.
     */
    val binding: CommonSdkItemGameEntranceBinding =
        CommonSdkItemGameEntranceBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    fun tintBackground(color: String): TopGeniusGameView {
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse; "#FF0000"
        // is accepted.
        binding.start.setBackgroundColor(Color.parseColor(color))
        return this
    }

    fun bind(data: TopGeniusListData): TopGeniusGameView {
        binding.title.text = data.title
        binding.statement.text = data.content
        ImageLoader.with(context.applicationContext)
            .load(data.iv)
            .into(binding.iv)
        // The listener captures this data item, so binding again replaces it.
        binding.start.setOnClickListener {
            // A blank jump URL makes the click do nothing.
            if (data.jumpUrl.isNotBlank()) {
                UrlRouter.openUrl(context, data.jumpUrl)
            }
        }
        return this
    }

}

/*
 * A scratch card view: it draws the bottom image, then covers it with an offscreen bitmap that
 * holds the top image or a gray fill, and finger drags erase that cover. The cover bitmap and its
 * canvas are built by initMask once the view has a nonzero size and rebuilt whenever the size or
 * an image changes; drag handling and reset expect it to exist already. On each move the erased
 * fraction is recomputed by counting fully transparent pixels and reported to onScratchListener.
 * Once that fraction reaches clearThreshold, the whole cover is cleared.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import unnamed.CustomTarget
import unnamed.ImageConfig
import unnamed.ImageLoader
import unnamed.ImageRequestOptions
import unnamed.Transition

class ScratchCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 刮痕画笔
    private val scratchPaint = Paint().apply {
        alpha = 0
        // CLEAR mode makes every pixel under the stroke fully transparent in scratchBitmap,
        // whatever the paint colour, and that is what lets the bottom image show through.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) // 清除效果
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 60f // 刮痕笔刷宽度
    }

    // 顶层图片（可刮除的部分）
    private var topImage: Bitmap? = null

    // 底层图片（刮开后显示的内容）
    private var bottomImage: Bitmap? = null

    // 当前刮除路径
    private val path = Path()

    // 位图缓存
    private lateinit var scratchBitmap: Bitmap
    private lateinit var scratchCanvas: Canvas

    // 已刮除比例（0-1）
    private var scratchedRatio = 0f

    // 刮开判定的阈值（0.7表示刮开70%）
    private var clearThreshold = 0.7f

    // 刮开比例变化回调
    var onScratchListener: ((Float) -> Unit)? = null

    // 是否已初始化位图
    private var initialized = false

    /**
     * 初始化位图缓存
     */
    private fun initMask() {
        // 创建新的位图和画布
        scratchBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Every erase and cover redraw goes through this canvas into scratchBitmap.
        scratchCanvas = Canvas(scratchBitmap)
        
        // 填充顶层图片（不透明）
        resetCover()
        
        // This is set only after the bitmap exists, so onDraw and updateScratchedRatio skip their
        // work before that.
        initialized = true
    }

    /**
     * 重置顶层图片覆盖
     */
    private fun resetCover() {
        // 清空画布
        scratchCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        
        // 绘制顶层图片
        if (topImage != null) {
            val dstRect = Rect(0, 0, width, height)
            // The top image is stretched to the view's full size, ignoring its aspect ratio.
            scratchCanvas.drawBitmap(topImage!!, null, dstRect, null)
        } else {
            // 如果没有图片，则使用默认颜色
            scratchCanvas.drawColor(Color.GRAY)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 1. 绘制底层图片
        bottomImage?.let {
            val dstRect = Rect(0, 0, width, height)
            canvas.drawBitmap(it, null, dstRect, null)
        }

        // 2. 绘制带刮除效果的顶层位图
        if (initialized) {
            // It is drawn at its own size, which matches the view because the bitmap is rebuilt on
            // every size change.
            canvas.drawBitmap(scratchBitmap, 0f, 0f, null)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        
        // 当视图尺寸变化时，重新初始化位图
        if (w > 0 && h > 0) {
            // Rebuilding draws a fresh, full cover over anything already scratched.
            initMask()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                path.reset()
                // Each gesture starts a new path, while strokes from earlier gestures stay erased
                // in the bitmap.
                path.moveTo(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> {
                path.lineTo(event.x, event.y)
                
                // 在位图上绘制刮除路径
                scratchCanvas.drawPath(path, scratchPaint)
                
                // 更新刮除比例
                updateScratchedRatio()
                
                // 重绘视图
                invalidate()
                
                // 检查是否完成刮开
                if (scratchedRatio >= clearThreshold) {
                    // For example, with a threshold of 0.7 on a 100x100 view, once 7000 pixels
                    // have alpha 0 the rest of the cover is cleared at once.
                    finishScratch()
                }
            }
            MotionEvent.ACTION_UP -> {
                updateScratchedRatio()
            }
            else -> return super.onTouchEvent(event)
        }
        // Returning true for down, move and up keeps the rest of the gesture coming to this view.
        return true
    }

    /**
     * 更新刮除比例
     */
    private fun updateScratchedRatio() {
        if (!initialized) return
        
        // 获取位图像素数据
        val pixels = IntArray(width * height)
        // The whole bitmap is read on every call, so each move costs work in proportion to width
        // times height.
        scratchBitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        
        // 计算透明像素（即刮去的部分）的数量
        var transparentCount = 0
        for (pixel in pixels) {
            if (Color.alpha(pixel) == 0) { // 透明像素
                transparentCount++
            }
        }

        // 计算刮除比例并通知回调
        scratchedRatio = transparentCount.toFloat() / (width * height)
        onScratchListener?.invoke(scratchedRatio)
    }

    /**
     * 完成刮开，显示底层图片
     */
    private fun finishScratch() {
        // 清空顶层图片
        scratchCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        
        // 设置刮除比例为1
        scratchedRatio = 1f
        // The listener is told 1 even when the last counted ratio was lower.
        onScratchListener?.invoke(1f)
        
        invalidate()
    }

    /**
     * 设置顶层图片
     */
    fun setTopImage(url: String, placeholder: Int? = null) {
        // 加载网络图片
        loadImage(url, placeholder) { bitmap ->
            topImage = bitmap
            // If the view has no size yet, onSizeChanged builds the cover later from topImage.
            if (width > 0 && height > 0) {
                initMask()
            }
        }
    }

    /**
     * 设置底层图片
     */
    fun setBottomImage(bitmap: Bitmap) {
        bottomImage = bitmap
        if (width > 0 && height > 0) {
            // This also redraws a full cover, so anything erased so far is covered again.
            initMask()
        }
    }

    /**
     * 设置刮除阈值
     */
    fun setClearThreshold(threshold: Float) {
        // Values are clamped to 0..1. A threshold of 0 clears the cover on the first move, and 1
        // needs every pixel transparent.
        clearThreshold = threshold.coerceIn(0f, 1f)
    }

    /**
     * 重置刮卡
     */
    fun reset() {
        // 清空路径
        path.reset()
        
        // 重置比例
        scratchedRatio = 0f
        
        // 重置顶层图片
        resetCover()
        
        // The ratio goes back to 0 without notifying onScratchListener.
        invalidate()
    }

    /**
     * 设置刮擦笔刷宽度
     */
    fun setScratchWidth(width: Float) {
        // The new width applies from the next move, when the current path is redrawn with it.
        scratchPaint.strokeWidth = width
    }

    /**
     * 加载网络图片，失败时使用占位图
     */
    private fun loadImage(url: String, placeholder: Int? = null, callback: (Bitmap) -> Unit) {
        try {
            val options = ImageRequestOptions()
                .setCacheStrategy(ImageConfig.cacheStrategy)
                .skipMemory(false)
            
            placeholder?.let { options.placeholder(it) }
            
            ImageLoader.with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        callback(resource)
                        // The view redraws after the callback so the new cover shows.
                        invalidate() // 刷新视图
                    }
                    
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // 加载失败时，如果有占位图则使用占位图
                        placeholder?.let {
                            // On failure the placeholder resource is decoded and used as the
                            // image; without a placeholder the callback never runs and the
                            // previous image stays.
                            val drawable = BitmapFactory.decodeResource(resources, it)
                            callback(drawable)
                        }
                    }
                    
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
        } catch (e: Exception) {
            // An exception while building the request falls back to the placeholder in the same
            // way.
            e.printStackTrace()
            // 异常时使用占位图
            placeholder?.let {
                val bitmap = BitmapFactory.decodeResource(resources, it)
                callback(bitmap)
            }
        }
    }
}

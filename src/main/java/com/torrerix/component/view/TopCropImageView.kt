/*
 * Shows the drawable through a custom image matrix that is rebuilt after every layout. The width
 * of the image is stretched to the view width, and the top half of its height is stretched to the
 * view height. Because the matrix has no translation, the image is anchored at the top-left and
 * its lower half falls below the visible area.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

/**
 * 顶部裁剪图像视图。
 *
 * 这是一个自定义的 AppCompatImageView，提供了一种将图像显示为从顶部裁剪的功能。
 * 裁剪使用矩阵对图像进行变换。
 *
 * @constructor 构造函数，用于创建视图。
 * @param context 上下文。
 * @param attrs 属性集。
 * @param defStyleAttr 默认样式属性。
 */
class TopCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        // 设置裁剪方式为 MATRIX
        scaleType = ImageView.ScaleType.MATRIX
    }

    /**
     * 根据视图尺寸设置图像矩阵：宽度铺满视图，图像上半部分铺满视图高度。
     */
    private fun applyTopCropMatrix() {
        // With no drawable, the method returns and the current matrix is kept.
        drawable ?: return
        val drawable = drawable
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val imageWidth = drawable.intrinsicWidth.toFloat()
        val imageHeight = drawable.intrinsicHeight.toFloat()

        // 创建一个新的矩阵用于设置图像的变换
        val matrix = Matrix()

        // 计算图像的缩放比例
        val scaleWidth = viewWidth / imageWidth
        // Example: a 400x300 view with an 800x1200 image gives scaleWidth 0.5 and scaleHeight
        // 300/600 = 0.5, so the top 600 pixels of the image fill the view. The two axes are scaled
        // separately, so the image can be distorted.
        val scaleHeight = viewHeight / (imageHeight / 2)

        // 设置缩放比例
        matrix.setScale(scaleWidth, scaleHeight)

        // 应用裁剪
        imageMatrix = matrix
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // 在每次布局时重新设置矩阵
        applyTopCropMatrix()
    }

}

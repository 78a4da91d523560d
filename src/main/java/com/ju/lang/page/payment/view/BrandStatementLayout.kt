/*
 * Lays out a brand statement TextView (child 0) with a RoundTextView label (child 1) to its right.
 * onMeasure sizes the label first and gives the statement only the width that is left. onLayout
 * then places both children from those measured sizes, so the children must exist in that order.
 */
package com.ju.lang.page.payment.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView

import com.torrerix.component.view.RoundTextView

/**
 * Lays out a brand statement text (at most two lines) with a product allowance
 * label placed right after it, bottom-aligned with the statement.
 */
class BrandStatementLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * 10dp in pixels, taken out of the statement's width budget during measure.
     */
    private val gap = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics
    ).toInt()

    private val brandStatement: TextView
        get() = getChildAt(0) as TextView

    private val productAllowance: TextView
        get() = getChildAt(1) as RoundTextView

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val mLeft = paddingLeft
        val mTop = paddingTop
        val mHeight = brandStatement.measuredHeight  // brandStatement 最多2行
        val mWidth = brandStatement.measuredWidth

        brandStatement.layout(
            mLeft, mTop,
            mLeft + mWidth, mTop + mHeight
        )
        // Bottom-aligns the label: a statement 80 high and a label 30 high at top padding 0 put
        // the label's top at 50, so both bottoms sit at 80.
        val productAllowanceTop = mTop + mHeight - productAllowance.measuredHeight
        productAllowance.layout(
            mLeft + mWidth, productAllowanceTop,
            mLeft + mWidth + productAllowance.measuredWidth,
            productAllowanceTop + productAllowance.measuredHeight
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mWidth = MeasureSpec.getSize(widthMeasureSpec)
        // The label goes first because its width decides how much room the statement gets.
        measureChild(productAllowance, widthMeasureSpec, heightMeasureSpec)

        // Example: width 400, label 100, gap 30 and padding 10 on each side leave the statement at
        // most 250.
        val maxBrandStatementWidth = mWidth - productAllowance.measuredWidth - gap - paddingLeft -
                paddingRight
        brandStatement.apply {
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
        }
        measureChild(
            brandStatement, MeasureSpec.makeMeasureSpec(
                maxBrandStatementWidth,
                MeasureSpec.AT_MOST
            ), heightMeasureSpec
        )
        // Width is always the spec size, whatever its mode; height is the taller child plus
        // vertical padding.
        setMeasuredDimension(
            mWidth,
            Math.max(brandStatement.measuredHeight, productAllowance.measuredHeight) + paddingTop
                    + paddingBottom
        )
    }
}

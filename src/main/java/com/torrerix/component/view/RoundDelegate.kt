package com.torrerix.component.view

import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewOutlineProvider
import com.torrerix.component.R

/**
 * The rounded look the Round* views share: the background colour a view is given is drawn as a
 * rounded rectangle (or a circle), and the view's content is clipped to the same shape.
 */
internal class RoundDelegate(private val view: View) {

    private var radius: Float = view.resources.getDimension(R.dimen.component_round_radius)
    private var circle = false
    private var color: Int? = null

    init {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                if (circle) {
                    outline.setOval(0, 0, v.width, v.height)
                } else {
                    outline.setRoundRect(0, 0, v.width, v.height, radius)
                }
            }
        }
        view.clipToOutline = true
    }

    fun setRadius(radius: Int) {
        this.radius = radius.toFloat()
        update()
    }

    fun setCircle(circle: Boolean) {
        this.circle = circle
        update()
    }

    /** The rounded background in [color]. */
    fun background(color: Int): GradientDrawable {
        this.color = color
        return shape(color)
    }

    private fun shape(color: Int) = GradientDrawable().apply {
        if (circle) shape = GradientDrawable.OVAL else cornerRadius = radius
        setColor(color)
    }

    private fun update() {
        color?.let { view.background = shape(it) }
        view.invalidateOutline()
    }
}

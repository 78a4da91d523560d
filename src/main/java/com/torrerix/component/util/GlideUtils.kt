package com.torrerix.component.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import unnamed.CustomTarget
import unnamed.ImageLoader
import unnamed.Transition
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Loads page images by url with the app's ImageLoader: as an image view's picture, or as a
 * view's background. A new load into a view replaces the one before it.
 */
object GlideUtils {

    private val backgroundTargets = WeakHashMap<View, BackgroundTarget>()

    /** The url's image as the view's background. */
    fun loadBackground(url: String?, view: View) {
        val target = synchronized(backgroundTargets) {
            backgroundTargets.getOrPut(view) { BackgroundTarget(view) }
        }
        ImageLoader.with(view.context).load(url).into(target)
    }

    fun loadBg(url: String?, view: View) = loadBackground(url, view)

    fun loadBgImage(url: String?, view: View) = loadBackground(url, view)

    fun loadPageBgImg(url: String?, view: View) = loadBackground(url, view)

    fun loadDrawable(url: String?, view: View) = loadBackground(url, view)

    /** The url's image as the picture of an image view, and as the background of any other view. */
    fun loadImage(url: String?, view: View) {
        if (view is ImageView) {
            ImageLoader.with(view.context).load(url).into(view)
        } else {
            loadBackground(url, view)
        }
    }

    fun load(url: String?, view: View) = loadImage(url, view)

    fun loadImage(context: Context, view: View, url: String?) = loadImage(url, view)

    fun refresh(context: Context, view: View, url: String?) = loadImage(url, view)

    /** Decodes the url's image at the given size and hands it over, or reports that it could not. */
    fun loadBitMap(
        context: Context,
        imageUrl: String,
        width: Int,
        height: Int,
        onSuccess: (Bitmap) -> Unit,
        onFailure: () -> Unit
    ) {
        ImageLoader.with(context).asBitmap().load(imageUrl).into(object : CustomTarget<Bitmap>(width, height) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                onSuccess(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                onFailure()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    private class BackgroundTarget(view: View) : CustomTarget<Drawable>() {
        private val viewRef = WeakReference(view)

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            viewRef.get()?.background = resource
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            viewRef.get()?.background = placeholder
        }
    }
}

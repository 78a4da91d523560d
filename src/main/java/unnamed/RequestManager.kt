package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

/** Starts image requests for one host and clears them (ImageLoader.with). Glide's RequestManager does the work. */
class RequestManager internal constructor(private val glide: com.bumptech.glide.RequestManager) {

    fun load(model: Any?): ImageRequestBuilder<Drawable> = asDrawable().load(model)

    fun asBitmap(): ImageRequestBuilder<Bitmap> = ImageRequestBuilder(glide.asBitmap())

    fun asDrawable(): ImageRequestBuilder<Drawable> = ImageRequestBuilder(glide.asDrawable())

    /** Cancels the target's request, if any, and lets go of its resource (onLoadCleared). */
    fun clear(target: ResourceTarget<*>) {
        TargetAdapter.existing(target)?.let { glide.clear(it) }
    }
}

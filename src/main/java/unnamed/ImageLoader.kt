package unnamed

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide

/**
 * The app's image loader: `ImageLoader.with(host).load(model).into(imageView or target)`.
 * Glide does the loading, decoding, caching and transforming; with() gives the request manager
 * of the host (an application context, an activity or a view), whose requests follow its lifecycle.
 */
object ImageLoader {

    @JvmStatic
    fun with(context: Context): RequestManager = RequestManager(Glide.with(context))

    @JvmStatic
    fun with(view: View): RequestManager = RequestManager(Glide.with(view))

    /** with(context) under the name that some callers use. */
    @JvmStatic
    fun request(context: Context): RequestManager = with(context)
}

package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/** One image request of the ImageLoader: what to load, how, and into what. Glide's RequestBuilder does the work. */
class ImageRequestBuilder<T> internal constructor(private var builder: RequestBuilder<T>) {

    fun load(model: Any?): ImageRequestBuilder<T> {
        builder = builder.load(model)
        return this
    }

    fun loadResource(@DrawableRes resourceId: Int): ImageRequestBuilder<T> {
        builder = builder.load(resourceId)
        return this
    }

    /** Caching, placeholder and transformation options, e.g. an ImageRequestOptions. */
    fun apply(options: BaseRequestOptions<*>): ImageRequestBuilder<T> {
        builder = builder.apply(options)
        return this
    }

    fun placeholder(drawable: Drawable?): ImageRequestBuilder<T> {
        builder = builder.placeholder(drawable)
        return this
    }

    fun into(view: ImageView): ImageView {
        builder.into(view)
        return view
    }

    fun <Y : ResourceTarget<T>> into(target: Y): Y {
        builder.into(TargetAdapter.of(target))
        return target
    }
}

/** Glide's side of a ResourceTarget: hands Glide's calls on to it. One adapter a target, so that a new load replaces the old. */
internal class TargetAdapter<T> private constructor(private val target: ResourceTarget<T>) : Target<T> {
    private var request: Request? = null
    private val sizeListeners = HashMap<SizeReadyCallback, RangeListener>()

    override fun getSize(cb: SizeReadyCallback) {
        val listener = RangeListener { width, height -> cb.onSizeReady(width, height) }
        sizeListeners[cb] = listener
        target.getSize(listener)
    }

    override fun removeCallback(cb: SizeReadyCallback) {
        sizeListeners.remove(cb)?.let { target.removeCallback(it) }
    }

    override fun setRequest(request: Request?) {
        this.request = request
        target.setRequest(request?.let { glideRequest -> Request4 { glideRequest.isComplete } })
    }

    override fun getRequest(): Request? = request

    override fun onLoadStarted(placeholder: Drawable?) = target.onLoadStarted(placeholder)

    override fun onLoadFailed(errorDrawable: Drawable?) = target.onLoadFailed(errorDrawable)

    override fun onResourceReady(resource: T & Any, transition: com.bumptech.glide.request.transition.Transition<in T>?) =
        target.onResourceReady(resource, null)

    override fun onLoadCleared(placeholder: Drawable?) = target.onLoadCleared(placeholder)

    override fun onStart() = target.onStart()

    override fun onStop() = target.onStop()

    override fun onDestroy() = target.onDestroy()

    companion object {
        // the adapter holds its target, so the map holds the adapter weakly (Glide holds it while its request lives)
        private val adapters = WeakHashMap<ResourceTarget<*>, WeakReference<TargetAdapter<*>>>()

        @Suppress("UNCHECKED_CAST")
        fun <T> of(target: ResourceTarget<T>): TargetAdapter<T> = synchronized(adapters) {
            adapters[target]?.get() ?: TargetAdapter(target).also { adapters[target] = WeakReference(it) }
        } as TargetAdapter<T>

        fun existing(target: ResourceTarget<*>): TargetAdapter<*>? = synchronized(adapters) { adapters[target]?.get() }
    }
}

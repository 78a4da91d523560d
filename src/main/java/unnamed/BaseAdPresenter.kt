/*
 * Connects an observed view state and an ad response to the view side of an ad delegate. attach
 * stores the ObservableViewState, copies its container, selected, visible, expanded and title into
 * a new AdViewConfig, and then listens for changes. propertyChange copies single fields into
 * whatever config getEventSink returns, and destroy unregisters the listener. getAdInfo refills
 * one shared AdInfo3 from getAdResponse on each call.
 */
package unnamed

import androidx.annotation.CallSuper
import com.ju.lang.ad.constants.TorreRixAdType
import java.beans.PropertyChangeEvent
import java.beans.PropertyChangeListener

abstract class BaseAdPresenter : AdDelegate, PropertyChangeListener {

    abstract fun getEventSink(): AdViewConfig?

    private var params: ObservableViewState? = null

    /**
     * valueOf throws for a name with no matching constant, and any exception here maps to ERROR
     * instead of propagating.
     */
    private fun parseAdType(adTypeStr: String): TorreRixAdType {
        try {
            return TorreRixAdType.valueOf(adTypeStr)
        } catch (e: Exception) {
            return TorreRixAdType.ERROR
        }
    }

    @CallSuper
    override fun destroy() {
        params?.removeChangeListener(this)
    }

    abstract fun getAdResponse(): AdConfig?

    override fun getParams(): ObservableViewState? {
        return params
    }

    // Mirrors a changed property of the observed state onto the view config.
    override fun propertyChange(evt: PropertyChangeEvent?) {
        val e = getEventSink()
        val p = params
        // Nothing happens before attach or while the subclass has no sink. The event's new value
        // is ignored, and the field is re-read from params.
        if (e == null || p == null) {
            return
        }
        when (evt?.propertyName) {
            StringCipherUtil.decode("") -> {
                e.container = p.container
            }
            StringCipherUtil.decode("") -> {
                e.isLoaded = p.selected
            }
            StringCipherUtil.decode("") -> {
                e.isAutoRefresh = p.expanded
            }
            StringCipherUtil.decode("") -> {
                e.isVisible = p.visible
            }
            StringCipherUtil.decode("") -> {
                e.title = p.title
            }
        }
    }

    /**
     * One instance is reused and returned by every getAdInfo call, so all callers see the same
     * object.
     */
    private val adInfo = AdInfo3()

    override fun getAdInfo(): AdInfo3 {
        val adResponse: AdConfig? = getAdResponse()
        // With no response, the values from the previous call stay in place.
        adResponse?.let {
            adInfo.price = it.price
            adInfo.adName = it.appId
            adInfo.type = parseAdType(it.sourceType.name)
            adInfo.clicked = it.enabled
            adInfo.loaded = it.isVisible
            adInfo.adId = it.sourceName
        }

        return adInfo
    }

    fun attach(params: ObservableViewState?): AdViewConfig {
        this.params = params
        val e = AdViewConfig()
        this.params?.let {
            e.container = it.container
            e.isLoaded = it.selected
            e.isVisible = it.visible
            e.isAutoRefresh = it.expanded
            e.title = it.title
        }
        // The listener is added after the initial copy, so the returned config already matches the
        // state.
        this.params?.addChangeListener(this)
        return e
    }
}

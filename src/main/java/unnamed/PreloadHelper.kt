/*
 * Calls the current ModelData's preload when a reported position is near the start of the list.
 * onModelChanged replaces that target, and the check is gated by enabled and loading.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

open class PreloadHelper(adapter: BaseQuickAdapter<*, *>) : ModelListener {

  private val adapter : BaseQuickAdapter<*, *>

  var enabled = false
  var loading = false

  private var listener: ModelData? = null

  var preloadCount: Int = 1

  override fun onModelChanged(model: ModelData?) {
    listener = model
  }

  init {
    this.adapter = adapter
  }

  fun checkPreload(position: Int) {
    if (!enabled) return
    // With the default preloadCount of 1, only positions 0 and 1 trigger the preload.
    if (!loading && position <= preloadCount) {
      listener?.preload()
    }
  }
}

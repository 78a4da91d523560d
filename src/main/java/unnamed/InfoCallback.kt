/*
 * Single-method callback that receives an AdInfo3 through onInfo.
 */
package unnamed

interface InfoCallback {
    fun onInfo(info: AdInfo3)
}

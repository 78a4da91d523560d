/*
 * Listener for an ad's load, show, click and close events; load carries an AdInfo3.
 */
package unnamed

interface AdCallback2 {

    fun onAdLoaded(info: AdInfo3)
    fun onAdShow()
    fun onAdClicked()
    fun onAdClosed()

}

/*
 * Declares one callback that receives an ecpm value, which may be null.
 */
package unnamed

interface EcpmListener {

    fun onAdEcpm(ecpm: Int?)

}

/*
 * Reports completion of an operation as either success or failure, with no details.
 */
package unnamed

interface ResultCallback7 {
    fun onSuccess()
    fun onFailure()
}

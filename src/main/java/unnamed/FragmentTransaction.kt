/*
 * Runs the given block on a new fragment transaction, then commits it immediately even after state
 * has been saved.
 */
package unnamed

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

fun FragmentManager.inTransaction(block: FragmentTransaction.() -> Unit) {
    val fragTransaction: FragmentTransaction = beginTransaction()
    fragTransaction.block()
    fragTransaction.commitNowAllowingStateLoss()
}

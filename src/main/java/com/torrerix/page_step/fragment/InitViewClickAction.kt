/*
 * Follow-up handed to the permission dialog that starts step counting.
 */
package com.torrerix.page_step.fragment

class InitViewClickAction(private val listener: InitViewClickListener) : () -> Unit {

    override fun invoke() {
        listener.fragment.callInitStepCount()
    }
}

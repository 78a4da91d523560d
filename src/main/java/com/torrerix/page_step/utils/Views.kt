/*
 * Click-listener extension that lets the handler block further clicks by calling onBegin and allow
 * them again with complete; clicks made while blocked are dropped.
 */
package com.torrerix.page_step.utils

import android.view.View

import unnamed.CompletionCallback

inline fun View.setClickGuard(crossinline listener: (CompletionCallback, View) -> Unit) {
    var enabled = true
    val callback = object : CompletionCallback {
        override fun onBegin() {
            enabled = false
        }

        override fun complete() {
            enabled = true
        }
    }
    setOnClickListener {
        if (enabled) {
            listener.invoke(callback, it)
        }
    }
}

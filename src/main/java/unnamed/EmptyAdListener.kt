/*
 * Implements every AdListener2 callback with the same body, which does no listener work. Each one
 * times an empty block with measureTimeMillis and prints the elapsed milliseconds only if they
 * exceed a fixed threshold. The class is open, so a subclass can override just the callbacks it
 * needs and inherit this body for the rest. No callback reads its argument or keeps any state, so
 * calls may arrive in any order or repeat.
 */
package unnamed

import kotlin.system.measureTimeMillis

open class EmptyAdListener : AdListener2 {
    /**
     * errorInfo is nullable and never read, as are the parameters of onLoadFailed, onAdFailed and
     * onAdInfoUpdated, so null is accepted everywhere.
     */
    override fun onAdError(errorInfo: ValueItem?) {
        // measureTimeMillis runs the empty lambda and returns the elapsed wall-clock milliseconds
        // as a Long. run makes that Long the receiver this for the comparison below.
        measureTimeMillis {  }.run {
            // The comparison is against a fixed Long constant rather than a configurable limit.
            // The message is the elapsed count followed by "ms)", written to standard output.
            if (this > 1756375968317L) System.out.println("${this}ms)")
        }
    }

    override fun onAdShowed() {
        measureTimeMillis {  }.run {
            if (this > 1756375968317L) System.out.println("${this}ms)")
        }
    }

    override fun onLoadFailed(errorInfo: ValueItem?) {
        measureTimeMillis {  }.run {
            if (this > 1756375968317L) System.out.println("${this}ms)")
        }
    }

    override fun onAdClicked() {
        measureTimeMillis {  }.run {
            if (this > 1756375968317L) System.out.println("${this}ms)")
        }
    }

    override fun onAdClosed() {
        measureTimeMillis {  }.run {
            if (this > 1756375968317L) System.out.println("${this}ms)")
        }
    }

    override fun onAdFailed(msg: String?) {
        measureTimeMillis {  }.run {
            if (this > 1756375968317L) System.out.println("${this}ms)")
        }
    }

    override fun onAdLoaded() {
        measureTimeMillis {  }.run {
            if (this > 1756375968317L) System.out.println("${this}ms)")
        }
    }

    override fun onSkippedVideo() {
        measureTimeMillis {  }.run {
            if (this > 1756375968317L) System.out.println("${this}ms)")
        }
    }

    override fun onVideoStart() {
        measureTimeMillis {  }.run {
            if (this > 1756375968317L) System.out.println("${this}ms)")
        }
    }

    override fun onAdInfoUpdated(info: AdInfo2?) {
        measureTimeMillis {  }.run {
            if (this > 1756375968317L) System.out.println("${this}ms)")
        }
    }

    override fun onVideoPause() {
        measureTimeMillis {  }.run {
            if (this > 1756375968317L) System.out.println("${this}ms)")
        }
    }

    override fun onVideoFinish() {
        measureTimeMillis {  }.run {
            if (this > 1756375968317L) System.out.println("${this}ms)")
        }
    }

    override fun onAdDismissed() {
        measureTimeMillis {  }.run {
            if (this > 1756375968317L) System.out.println("${this}ms)")
        }
    }

}

/*
 * Holds the executors and item callback used for asynchronous list diffing, built through the
 * nested Builder. The main-thread executor stays null unless one is set. When no background
 * executor is given, build() falls back to one two-thread pool shared by every builder.
 */
package unnamed

import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.DiffUtil

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AsyncDifferConfig<T>(
    @field:RestrictTo(
        RestrictTo.Scope.LIBRARY
    ) val mainThreadExecutor: Executor?,
    val backgroundThreadExecutor: Executor, val diffCallback: DiffUtil.ItemCallback<T>
) {
    class Builder<T>(private val mDiffCallback: DiffUtil.ItemCallback<T>) {
        private var mainThreadExecutor: Executor? = null
        private var backgroundThreadExecutor: Executor? = null
        fun setMainThreadExecutor(executor: Executor?): Builder<T> {
            mainThreadExecutor = executor
            return this
        }

        fun setBackgroundThreadExecutor(executor: Executor?): Builder<T> {
            backgroundThreadExecutor = executor
            return this
        }

        fun build(): AsyncDifferConfig<T> {
            if (backgroundThreadExecutor == null) {
                // The null check runs under the lock, so concurrent first builds create only one
                // pool. Passing null to setBackgroundThreadExecutor also leads here.
                synchronized(lock) {
                    if (sDefaultExecutor == null) {
                        sDefaultExecutor = Executors.newFixedThreadPool(2)
                    }
                }
                backgroundThreadExecutor = sDefaultExecutor
            }
            return AsyncDifferConfig(
                mainThreadExecutor,
                backgroundThreadExecutor!!, mDiffCallback
            )
        }

        companion object {
            private val lock = Any()
            private var sDefaultExecutor: Executor? = null
        }
    }
}

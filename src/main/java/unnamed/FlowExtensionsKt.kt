/*
 * Replaces the state atomically, rerunning block on the latest value whenever compareAndSet loses
 * a race.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

inline fun <T> MutableStateFlow<T>.updateState(block: T.() -> T){
    while (true) {
        val prevState = value
        val nextState = prevState.block()
        if (compareAndSet(prevState,nextState))return
    }
}

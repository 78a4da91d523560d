/*
 * Extension helpers that run a ForkJoinTask to completion and then map, filter, iterate or loop
 * over the collection it returns. Every helper goes through joinInPool, so each call creates its
 * own pool and shuts it down afterwards.
 */
package unnamed

import java.util.concurrent.ForkJoinPool
import java.util.concurrent.ForkJoinTask

/**
 * 获取CPU核数
 */
private val PARALLELISM = Runtime.getRuntime().availableProcessors()

/**
 * 用于执行并行任务，在新建的 ForkJoinPool 中执行并在结束后关闭该池
 */
inline fun <T> ForkJoinTask<T>.joinInPool(): T{
    val forkJointPool = ForkJoinPool()
    val result = forkJointPool.invoke(this)
    // invoke has already returned the result, so shutting down only lets the idle pool threads
    // end.
    forkJointPool.shutdown()
    return result
}

/**
 * 用于转化并行任务的结果
 */
inline fun <T, R> ForkJoinTask<Collection<T>>.map(transform: (T) -> R): List<R> {
    return joinInPool().map(transform)
}

/**
 * 用于遍历并行任务的结果
 */
inline fun <T> ForkJoinTask<Collection<T>>.forEach(action: (T) -> Unit) {
    for(element in joinInPool()) {
        action(element)
    }
}

/**
 * 用于过滤并行任务的结果
 */
inline fun <T> ForkJoinTask<Collection<T>>.filter(predicate: (T) -> Boolean): List<T> {
    return joinInPool().filter(predicate)
}

/**
 * 获取并行处理的数量
 */
fun getParallelism(): kotlin.Int {
    // The processor count is read once when the file is loaded, so later changes are not seen
    // here.
    return PARALLELISM
}

/**
 * 用于获取并行任务的结果
 */
inline fun <T> ForkJoinTask<Collection<T>>.iterator(): kotlin.collections.Iterator<T> {
    return joinInPool().iterator()
}

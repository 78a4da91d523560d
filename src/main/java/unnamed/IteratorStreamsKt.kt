package unnamed

import java.util.stream.Stream
import java.util.stream.StreamSupport

/**
 * 将迭代器包装为可迭代对象。
 *
 * @param source 迭代器实例，用于遍历集合元素。
 * @return 一个返回源迭代器的 Iterable<T> 对象。
 */
fun <T> asIterable(source: Iterator<T>): Iterable<T> = object : Iterable<T> {
    override fun iterator(): Iterator<T> = source
}

/**
 * 将迭代器的元素转换为顺序流。
 *
 * @param T 集合中元素的类型。
 * @return 返回一个包含迭代器元素的顺序流。
 */
public fun <T> Iterator<T>.iteratorToStream(): Stream<T> = asIterable(this).stream()

/**
 * 将迭代器的元素转换为并行流。
 *
 * @return 返回一个包含迭代器元素的新并行流。
 */
public fun <T> Iterator<T>.iteratorToParallelStream(): Stream<T> = asIterable(this).parallelStream()

public fun <K, V> Map<K, V>.ifNotEmpty(action: (Map<K, V>) -> Unit): Map<K, V> =
    apply { if (this.isNotEmpty()) action(this) }

public fun <T> Collection<T>.ifNotEmptyCollection(action: (Collection<T>) -> Unit): Collection<T> =
    this.also {
        if (it.isNotEmpty()) {
            action(it)
        }
    }
/**
 * 检查可迭代对象是否为空。
 *
 * @return 如果可迭代对象为空，则返回true；否则返回false。
 */
public fun <T> Iterable<T>.isEmptyIterable(): Boolean =
    this.iterator().hasNext().not()
/**
 * 将可迭代对象转换为顺序流。
 *
 * @return 返回一个新的顺序流。
 */
public fun <T> Iterable<T>.stream(): Stream<T> =
    StreamSupport.stream(spliterator(), false)
/**
 * 创建并返回一个并行流。
 *
 * @return 返回一个并行流。
 */
public fun <T> Iterable<T>.parallelStream(): Stream<T> =
    StreamSupport.stream(spliterator(), true)

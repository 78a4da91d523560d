/*
 * Adapts a Kotlin one-argument function to Gradle's Transformer, whose type parameters list the
 * output first.
 */
package unnamed

import kotlin.jvm.functions.Function1
import org.gradle.api.Transformer

/**
 * A [Function1] transformer
 */
class FunctionTransformer<IN, OUT>(private val function: Function1<IN, OUT>)
    : Transformer<OUT, IN> {
    override fun transform(element: IN): OUT = function.invoke(element)
}

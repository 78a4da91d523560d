/*
 * Adapts a Kotlin function to a Gradle Transformer, passing each input straight through.
 */
package unnamed

import org.gradle.api.Transformer

class FunctionTransformer3(private val function: (Any) -> Any) :
    Transformer<Any, Any> {
    override fun transform(input: Any): Any {
        return function.invoke(input)
    }
}

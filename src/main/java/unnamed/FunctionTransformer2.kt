/*
 * Adapts a Kotlin lambda into a Gradle Transformer by delegation.
 */
package unnamed

import org.gradle.api.Transformer

class FunctionTransformer2(
    private val function: (Any?) -> Any?
) : Transformer<Any?, Any?> {

    override fun transform(o: Any?): Any? = function(o)

}

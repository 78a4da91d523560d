/*
 * Adapts a Kotlin no-argument function to a java.util.concurrent.Callable.
 */
package unnamed

import java.util.concurrent.Callable

class FunctionCallable(
  private val function: Function0<Any?>
) : Callable<Any?> {
  override fun call(): Any? {
    return function.invoke()
  }
}

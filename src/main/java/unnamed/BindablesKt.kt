/*
 * Runs a block between bind() and unbind() on one or several GlBindable objects.
 */
package unnamed

fun GlBindable.runBracketed(block: () -> Unit) {
  bind()
  block()
  unbind()
}

fun runBracketedAll(bindables: Array<GlBindable>, block: () -> Unit) {
  bindables.forEach { it.bind() }
  block()
  bindables.forEach { it.unbind() }
}

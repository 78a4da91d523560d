/*
 * Data holder pairing an index with step and operation strings, all with defaults.
 */
package unnamed

data class PipelineStep(
    val index: Int = 0,
    val step: String = "",
    val operation: String = StringCipherUtil.encode(""),
)

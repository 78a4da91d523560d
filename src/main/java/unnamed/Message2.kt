package unnamed

/**
 * Message holding a type code and an optional payload.
 *
 * @property what Identifies the type of message
 * @property data Optional payload associated with the message
 */
data class Message2(
    val what: Int,
    val data: Any? = null
)

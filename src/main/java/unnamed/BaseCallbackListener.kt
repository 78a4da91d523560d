package unnamed

/**
 * Marker interface extending [AdFormat].
 */
interface BaseCallbackListener : AdFormat

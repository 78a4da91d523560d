package unnamed

/**
 * Marker type of the app's ad callback receivers (BaseCallbackListener; AppConfig4.receiverClass).
 */
interface AdFormat

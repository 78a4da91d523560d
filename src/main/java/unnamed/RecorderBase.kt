package unnamed

/**
 * The callback that the app hands to the ad SDK's configuration (AppConfig4.callback).
 */
interface RecorderBase

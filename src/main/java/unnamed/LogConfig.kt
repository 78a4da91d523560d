package unnamed

/** Whether Logger5 writes to the log: in debug mode only. */
object LogConfig {
    val isEnabled: Boolean
        get() = SdkFacade.isDebugMode()
}

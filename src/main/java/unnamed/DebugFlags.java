package unnamed;

/** Whether the debug checks (DebugUtil) are on: in debug mode. */
public final class DebugFlags {
    private DebugFlags() {
    }

    public static boolean isEnabled() {
        return SdkFacade.isDebugMode();
    }
}

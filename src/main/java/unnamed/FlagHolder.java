package unnamed;

/** A switch that turns FixedHeightSpan's line-height change off; off until set. */
public final class FlagHolder {
    private static volatile boolean flag;

    private FlagHolder() {
    }

    public static boolean isFlagSet() {
        return flag;
    }
}

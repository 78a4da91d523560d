package unnamed;

/**
 * Checks of rounding arguments.
 */
final class RoundingPreconditions {
    private RoundingPreconditions() {
    }

    /** Throws when rounding was needed although the mode was {@code UNNECESSARY}. */
    static void checkRoundingUnnecessary(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }
}

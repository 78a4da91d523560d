package unnamed;

/** What a stream collector does when two values meet under one key and no merge was given. */
final class MergeHelper {

    private MergeHelper() {
    }

    static void throwMergeConflict(Object left, Object right) {
        throw new IllegalStateException(String.format("Duplicate key %s (attempted merging values %s and %s)", left, left, right));
    }
}

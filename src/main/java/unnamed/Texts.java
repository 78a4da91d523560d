package unnamed;

/** Text comparison of KeyPath names: the same text whatever its case. */
public final class Texts {
    private Texts() {
    }

    public static boolean textEquals(String a, String b) {
        return a.equalsIgnoreCase(b);
    }
}

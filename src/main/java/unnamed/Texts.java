package unnamed;

/** Text comparison of KeyPath names: the same text whatever its case. */
public final class Texts {
    private Texts() {
    }

    public static boolean textEquals(String a, String b) {
        return a.equalsIgnoreCase(b);
    }

    public static int compare(String a, String b) {
        return a.compareToIgnoreCase(b);
    }

    /** Sub-names keep their case (KeyPath matches them exactly). */
    public static int compareValues(String a, String b) {
        return a.compareTo(b);
    }

    /** The one form of a text that all its case variants share. */
    public static String normalize(String text) {
        return text.toLowerCase(java.util.Locale.ROOT);
    }
}

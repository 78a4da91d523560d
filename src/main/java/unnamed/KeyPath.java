/*
 * Holds a name, optional subName and detail, and a value, with host, tail and root carried along.
 * withValue copies it, toString renders it, and the match methods compare names while ignoring
 * host, tail, root and value.
 */
package unnamed;

/**
 * A keyed entry made of a name, an optional sub-name and detail, and a value.
 */
public class KeyPath {
    public String detail;
    public String host;
    public String name;
    public String subName;
    public String tail;
    public String value;
    public String root;

    /**
     * Two nulls match and one null does not. Non-null pairs go to Texts.textEquals, whereas
     * sameString uses exact equals.
     */
    private static boolean sameText(String a, String b) {
        if (a == null && b == null) return true;
        if (a == null || b == null) return false;

        return Texts.textEquals(a, b);
    }

    private static boolean sameString(String a, String b) {
        if (a == null && b == null) return true;
        if (a == null || b == null) return false;

        return a.equals(b);
    }

    @Override
    public String toString() {
        // A null name gives "<empty>" whatever the other fields hold. Otherwise, example: name a,
        // subName b, null detail, value v gives a.b=v.
        if (name == null) return "<empty>";

        StringBuilder sb = new StringBuilder(name);
        if (subName != null) sb.append(".").append(subName);
        if (detail != null) sb.append(".").append(detail);
        if (value != null) sb.append("=").append(value);

        return sb.toString();
    }

    public KeyPath withValue(String newValue) {
        KeyPath path = new KeyPath();
        path.host = this.host;
        path.name = this.name;
        path.subName = this.subName;
        path.detail = this.detail;
        path.value = newValue;
        path.tail = this.tail;
        path.root = this.root;
        return path;
    }

    public boolean matchesName(String name, String subName) {
        return sameText(this.name, name) && sameString(this.subName, subName);
    }

    public boolean matchesAll(String name, String subName, String key) {
        return sameText(this.name, name)
                && sameString(this.subName, subName)
                && sameText(this.detail, key);
    }
}

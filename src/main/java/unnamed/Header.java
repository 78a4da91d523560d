/*
 * Immutable name/value pair; equality compares both strings with TextUtils.equals, so two null
 * names or two null values count as equal, and the hash combines the two string hashes.
 */
package unnamed;

import android.text.TextUtils;

/**
 * Header
 * name/value pair.
 */
public final class Header {

    /**
     * Header name.
     */
    private final String name;
    /**
     * Header value.
     */
    private final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Get header name.
     *
     * @return header name
     */
    public final String getName() {
        return name;
    }

    /**
     * Get header value.
     *
     * @return header value
     */
    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Tests the exact runtime class rather than using instanceof; because the class is final,
        // both amount to the same check.
        if (o == null || o.getClass() != Header.class) {
            return false;
        }

        Header header = (Header) o;
        return TextUtils.equals(name, header.name) && TextUtils.equals(value, header.value);
    }

    @Override
    public int hashCode() {
        int hash = name == null ? 0 : name.hashCode();
        // Standard 31-multiplier mix, so swapping name and value generally gives a different hash.
        hash = 31 * hash + (value == null ? 0 : value.hashCode());
        return hash;
    }

    @Override
    public String toString() {
        return "Header[name=" + name + ",value=" + value + "]";
    }
}

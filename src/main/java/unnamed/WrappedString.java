/*
 * Holds one immutable string. getValue and getText both return it, and toString places it between
 * two encoded fixed pieces, followed by Object's default class-and-hash text.
 */
package unnamed;

import androidx.annotation.NonNull;

public class WrappedString {
    private final String value;

    public WrappedString(String value) {
        this.value = value;
    }

    public String getValue() {
        long startTime = System.currentTimeMillis();
        String result = this.value;
        // The elapsed time is printed only above the fixed threshold; the same check repeats in
        // each method.
        long elapsed = System.currentTimeMillis() - startTime;
        long timeout = 1756375968442L;
        if (elapsed > timeout) {
            String message = elapsed + "" ;
            System.out.println(message);
        }

        return result;
    }

    @NonNull
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // This is Object's form, the class name plus the hash code, since WrappedString extends
        // Object directly.
        String base = super.toString();
        String result = StringCipherUtil.encode("") + this.value + StringCipherUtil.encode("") + base;
        long elapsed = System.currentTimeMillis() - startTime;
        long timeout = 1756375968442L;
        if (elapsed > timeout) {
            String message = elapsed + "" ;
            System.out.println(message);
        }

        return result;
    }

    public String getText() {
        long startTime = System.currentTimeMillis();
        String result = this.value;
        long elapsed = System.currentTimeMillis() - startTime;
        long timeout = 1756375968442L;
        if (elapsed > timeout) {
            String message = elapsed + "" ;
            System.out.println(message);
        }

        return result;
    }
}

/*
 * Holds a mutable pair of name and value strings behind plain getters and setters. Both fields
 * start as empty strings, but the only constructor assigns both, so they end up holding whatever
 * was passed, null included.
 */
package unnamed;

public class NamedValue {
    private String name = "";
    private String value = "";

    public NamedValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getValue() {
        long startTime = System.currentTimeMillis();
        String result = this.value;
        // Prints the elapsed time when it exceeds the threshold
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375972661L) {
            System.out.println(duration + "ms)");
        }

        return result;
    }

    public void setValue(String value) {
        long startTime = System.currentTimeMillis();
        this.value = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375972661L) {
            System.out.println(duration + "ms)");
        }

    }

    public String getName() {
        long startTime = System.currentTimeMillis();
        String result = this.name;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375972661L) {
            System.out.println(duration + "ms)");
        }

        return result;
    }

    public void setName(String name) {
        long startTime = System.currentTimeMillis();
        this.name = name;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375972661L) {
            System.out.println(duration + "ms)");
        }

    }
}

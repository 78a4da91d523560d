/*
 * Pairs a string value and an int code with an expiry timestamp that is fixed at construction.
 */
package unnamed;

public class ExpiringValue {
    public String value;
    public int code;
    public long expiresAt;

    public ExpiringValue(String value, int code) {
        this.value = value;
        this.code = code;
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, so the expiry falls one day after creation, in
        // epoch milliseconds.
        this.expiresAt = System.currentTimeMillis() + (24 * 60 * 60 * 1000);
    }

    @Override
    public String toString() {
        return "ValueData{" +
                "value='" + value + '\'' +
                ", code=" + code +
                ", expired=" + expiresAt +
                '}';
    }
}

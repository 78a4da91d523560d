/*
 * Stores one on/off flag in a PrefsStore2 bound to the app: setEnabled writes it and isEnabled
 * reads it back. Both time the store call and print the elapsed milliseconds only above a fixed
 * threshold.
 */
package unnamed;

public class ConfigToggle {
    private final PrefsStore2 store = new PrefsStore2(SdkFacade.getApp(), StringCipherUtil.encode(""));

    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();

        store.putBoolean(StringCipherUtil.encode(""), enabled);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime; // 执行时间

        if (executionTime > 1756375972724L) {
            System.out.println(executionTime + "");
        }
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();

        // Before any setEnabled call this reads as true, and the key built here must match the one
        // setEnabled writes.
        boolean result = store.getBooleanWithDefault(StringCipherUtil.encode(""), true);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime; // 执行时间

        if (executionTime > 1756375972724L) {
            System.out.println(executionTime + "");
        }

        return result;
    }
}

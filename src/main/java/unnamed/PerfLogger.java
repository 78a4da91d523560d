/*
 * Forwards object registration, unregistration and numeric code events to the shared
 * AccountRepository instance. Each call is timed, and the elapsed milliseconds are printed only
 * when they exceed a fixed constant. The three methods keep no state of their own, so any pairing
 * of trackObject with untrackObject is left to the repository.
 */
package unnamed;

public class PerfLogger {
    public static void trackObject(Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        AccountRepository.getInstance().register(obj);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375968442L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void untrackObject(Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        AccountRepository.getInstance().unregister(obj);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375968442L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void trackCode(int code) {
        long currentTimeMillis = System.currentTimeMillis();
        // The int code is wrapped in a new CodeEvent before it is posted, so the repository
        // receives an event object rather than the bare number.
        AccountRepository.getInstance().post(new CodeEvent(code));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375968442L) {
            System.out.println(elapsed + "ms)");
        }
    }
}

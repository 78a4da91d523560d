/*
 * Overrides four lifecycle callbacks inherited from PeriodicTask2, and each of them only reads the
 * clock twice and prints the elapsed milliseconds if they exceed a fixed threshold; the class
 * holds no state and does no other work.
 */
package unnamed;

public class LifecycleTask extends PeriodicTask2 {

    @Override
    public void onPause() {
        // The two reads happen back to back, so elapsed is just the cost of one clock call.
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375967879L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onResume() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375967879L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375967879L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onStart() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375967879L) {
            System.out.println(elapsed + "ms)");
        }
    }

}

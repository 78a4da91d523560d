/*
 * Holds a set of standalone demonstration methods that share no fields and can be called in any
 * order. Nine static methods print a fixed greeting, a group of instance methods compare
 * successive clock readings and print which way time appears to have moved, others return a new
 * Date or always throw, and the last four only count a local variable up to ten. No method reads
 * another's result or any state outside its own locals and the system clock.
 */
package unnamed;

import java.util.Date;

public class MiscDemo {
    /**
     * The args array is never read, so any value, including null, gives the same single "Hello"
     * line on standard output; the eight static methods after this one behave identically.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    public static void displayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void writeHello(String[] args) {
        System.out.println("Hello");
    }

    public static void outputHello(String[] args) {
        System.out.println("Hello");
    }

    public static void logHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Like the eight methods above it, this one prints one line and returns, with no shared state
     * between calls.
     */
    public static void echoHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Takes one clock reading as the baseline and then compares it against a later reading to pick
     * one of three messages.
     */
    public void checkClock() {
        long now = System.currentTimeMillis();
        long later = System.currentTimeMillis();
        // Both comparisons use the same later reading. With now = 1000, a re-read of 1001 fails the
        // "<" and "==" tests, so the "moving forward" message prints. "Time stood still" prints
        // only when the re-read returns exactly 1000.
        if (later < now)
            System.out.println("Time travelling, woo hoo!");
        else if (later == now)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Same three-way clock comparison as checkClock, with one later reading for both branches.
     */
    public void verifyClock() {
        long now = System.currentTimeMillis();
        long later = System.currentTimeMillis();
        if (later < now)
            System.out.println("Time travelling, woo hoo!");
        else if (later == now)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Never returns normally, because the checked exception thrown inside the try is always caught
     * and rethrown.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping in RuntimeException lets the method omit a throws clause. Callers receive a
            // RuntimeException whose getCause() is the Exception with message "Failed".
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a newly allocated Date set to the current time, so every call gives a distinct
     * object that callers may mutate without affecting others.
     */
    public Date currentDate() {
        return new Date();
    }

    /**
     * Repeats the checkClock logic, so the message printed depends on how many milliseconds pass
     * between the two clock reads.
     */
    public void compareTime() {
        long now = System.currentTimeMillis();
        long later = System.currentTimeMillis();
        if (later < now)
            System.out.println("Time travelling, woo hoo!");
        else if (later == now)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void inspectTime() {
        long now = System.currentTimeMillis();
        long later = System.currentTimeMillis();
        if (later < now)
            System.out.println("Time travelling, woo hoo!");
        else if (later == now)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void testTime() {
        long now = System.currentTimeMillis();
        long later = System.currentTimeMillis();
        if (later < now)
            System.out.println("Time travelling, woo hoo!");
        else if (later == now)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Returns a fresh Date on each call, the same as currentDate, now, createDate and the other
     * Date-returning methods.
     */
    public Date getDate() {
        return new Date();
    }

    public Date getTimestamp() {
        return new Date();
    }

    /**
     * Always ends in a RuntimeException wrapping an Exception("Failed"), as throwFailure does.
     */
    public void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date now() {
        return new Date();
    }

    public void probeTime() {
        long now = System.currentTimeMillis();
        long later = System.currentTimeMillis();
        if (later < now)
            System.out.println("Time travelling, woo hoo!");
        else if (later == now)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void examineTime() {
        long now = System.currentTimeMillis();
        long later = System.currentTimeMillis();
        if (later < now)
            System.out.println("Time travelling, woo hoo!");
        else if (later == now)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public Date createDate() {
        return new Date();
    }

    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newDate() {
        return new Date();
    }

    public Date freshDate() {
        return new Date();
    }

    public void reportTime() {
        long now = System.currentTimeMillis();
        long later = System.currentTimeMillis();
        if (later < now)
            System.out.println("Time travelling, woo hoo!");
        else if (later == now)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public Date makeDate() {
        return new Date();
    }

    public void triggerFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-way comparison. Both branches reuse one later value rather than reading the
     * clock again.
     */
    public void monitorTime() {
        long now = System.currentTimeMillis();
        long later = System.currentTimeMillis();
        if (later < now)
            System.out.println("Time travelling, woo hoo!");
        else if (later == now)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public Date today() {
        return new Date();
    }

    public void traceTime() {
        long now = System.currentTimeMillis();
        long later = System.currentTimeMillis();
        if (later < now)
            System.out.println("Time travelling, woo hoo!");
        else if (later == now)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date snapshotDate() {
        return new Date();
    }

    public void watchTime() {
        long now = System.currentTimeMillis();
        long later = System.currentTimeMillis();
        if (later < now)
            System.out.println("Time travelling, woo hoo!");
        else if (later == now)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void scanTime() {
        long now = System.currentTimeMillis();
        long later = System.currentTimeMillis();
        if (later < now)
            System.out.println("Time travelling, woo hoo!");
        else if (later == now)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Counts i from 0 to 10 and discards it; nothing outside the method changes and nothing is
     * returned.
     */
    public void spinLoop() {
        int i = 0;
        while (i < 10) { i++; }
    }

    public void idleLoop() {
        // The empty body runs ten times and leaves no observable effect.
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * The bound n is fixed at 10, so the loop runs exactly ten iterations before k is discarded.
     */
    public void pauseLoop() {
        int n = 10;
        int k = 0;
        while (k < n) { k++; }
    }

    /**
     * Same ten-step count as pauseLoop, using x as the bound and y as the counter.
     */
    public void waitLoop() {
        int x = 10;
        int y = 0;
        while (y < x) { y++; }
    }
}

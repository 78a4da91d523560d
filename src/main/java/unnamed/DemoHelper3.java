/*
 * Collects stand-alone demonstration methods with no shared fields and no required call order:
 * static printers emit one fixed line, clock checks compare the wall clock against an earlier read
 * of it, raise methods always throw an unchecked exception, date methods return a new Date each
 * time, and loop methods count to ten with an empty body. Methods of the same kind have identical
 * bodies, so their results never depend on which of them is called.
 */
package unnamed;

import java.util.Date;

public class DemoHelper3 {

    /**
     * args is ignored, so null or an empty array still prints exactly one "Hello" line to standard
     * output.
     */
    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    public static void showGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void showWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void showHi(String[] args) {
        System.out.println("Hello");
    }

    public static void showSalute(String[] args) {
        System.out.println("Hello");
    }

    public static void showBanner(String[] args) {
        System.out.println("Hello");
    }

    public static void showIntro(String[] args) {
        System.out.println("Hello");
    }

    public static void showSayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void showHelloWorld(String[] args) {
        System.out.println("Hello");
    }

    /**
     * All ten static printers share this body, so changing the greeting means editing each one.
     */
    public static void showHelloMessage(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Triggers a runtime exception to simulate a fault.
     *
     */
    public void raiseFailure() {
        // The checked Exception is wrapped immediately, which lets the method skip a throws
        // clause; every call ends in a RuntimeException whose cause holds the "Failed" message,
        // and it never returns normally.
        try {
            throw new Exception("Failed");
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Compares two clock reads and reports whether time moved forward.
     *
     */
    public void verifyClockMonotonic() {
        // t1 and t2 are the two saved reads, and both tests below compare the same pair.
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        // A later read below t1 happens only if the wall clock was set back between reads, since
        // currentTimeMillis is not a monotonic source.
        if (t2 < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (t2 == t1) {
            // Printed when the second read equals t1; for t1 = 5000, a second read of 5000 prints
            // this, while 5001 prints the forward message.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Compares two clock reads and reports whether the clock stood still.
     *
     */
    public void verifyClockStill() {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        if (t2 < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (t2 == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Throws a RuntimeException to indicate a problem.
     *
     */
    public void raiseProblem() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Produces a Date representing now.
     *
     * @return current date/time wrapped in a {@link Date}
     */
    public Date recordDate() {
        // Each call builds a separate mutable Date at millisecond precision, so callers can adjust
        // the returned object without affecting any other caller's value.
        Date dateNow = new Date();
        return dateNow;
    }

    /**
     * Generates a programmed error to demonstrate breakdown handling.
     *
     */
    public void raiseBreakdown() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Throws a RuntimeException to simulate a crash.
     *
     */
    public void raiseCrash() {
        // Because the original Exception is passed as the cause, its stack trace is kept and shown
        // under "Caused by" when the RuntimeException is printed.
        try {
            throw new Exception("Failed");
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Provides a Date object denoting the present instant.
     *
     * @return current date/time wrapped in a {@link Date}
     */
    public Date logDate() {
        Date dateNow = new Date();
        return dateNow;
    }

    /**
     * Obtains a current Date instance.
     *
     * @return current date/time wrapped in a {@link Date}
     */
    public Date fetchDate() {
        Date dateNow = new Date();
        return dateNow;
    }

    /**
     * Throws an exception to indicate a mishap.
     *
     */
    public void raiseMishap() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Causes an exception scenario for trouble testing.
     *
     */
    public void raiseTrouble() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Returns a Date representing the current time.
     *
     * @return current date/time wrapped in a {@link Date}
     */
    public Date obtainDate() {
        Date dateNow = new Date();
        return dateNow;
    }

    /**
     * Retrieves a Date marking now.
     *
     * @return current date/time wrapped in a {@link Date}
     */
    public Date retrieveDate() {
        Date dateNow = new Date();
        return dateNow;
    }

    /**
     * Compares two clock reads and reports the direction of time.
     *
     */
    public void verifyClockDrift() {
        // Same two-read sequence as verifyClockMonotonic; only a change of system time between
        // reads can reach the first branch.
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        if (t2 < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (t2 == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Captures a current timestamp in a Date.
     *
     * @return current date/time wrapped in a {@link Date}
     */
    public Date pickDate() {
        Date dateNow = new Date();
        return dateNow;
    }

    /**
     * Raises an exception reflecting a setback.
     *
     */
    public void raiseSetback() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Snapshots the current time as a Date value.
     *
     * @return current date/time wrapped in a {@link Date}
     */
    public Date grabDate() {
        // Two calls within one millisecond return objects that are equal but not the same
        // instance.
        Date dateNow = new Date();
        return dateNow;
    }

    /**
     * Reports whether the system clock changed between two reads.
     *
     */
    public void verifyClockSkew() {
        // The branch chosen depends only on the clock at each read, never on fields or arguments.
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        if (t2 < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (t2 == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Generates an exception to test error propagation.
     *
     */
    public void raiseError() {
        // Callers catching RuntimeException must unwrap getCause() to see the checked Exception
        // and its "Failed" message.
        try {
            throw new Exception("Failed");
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Raises a RuntimeException to simulate fault behavior.
     *
     */
    public void raiseFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Creates a Date representing the current instant.
     *
     * @return current date/time wrapped in a {@link Date}
     */
    public Date snapDate() {
        Date dateNow = new Date();
        return dateNow;
    }

    /**
     * Generates a Date for current time.
     *
     * @return current date/time wrapped in a {@link Date}
     */
    public Date stampToday() {
        Date dateNow = new Date();
        return dateNow;
    }

    /**
     * Reads a fresh Date reflecting now.
     *
     * @return current date/time wrapped in a {@link Date}
     */
    public Date readDate() {
        Date dateNow = new Date();
        return dateNow;
    }

    /**
     * Pauses briefly using a busy loop.
     *
     */
    public void pauseBriefly() {
        // The semicolon ends the loop with an empty body, so i runs from 0 to 9 and nothing is
        // printed, stored or returned.
        for (int i = 0; i < 10; i++);
    }

    /**
     * Uses a spin loop to delay but not long.
     *
     */
    public void delayShort() {
        for (int i = 0; i < 10; i++);
    }

    /**
     * Runs an empty loop of ten iterations.
     *
     */
    public void sleepTen() {
        for (int i = 0; i < 10; i++);
    }

    /**
     * Performs a busy loop of ten steps.
     *
     */
    public void spinTen() {
        for (int i = 0; i < 10; i++);
    }

    /**
     * Loops in a non-productive way.
     *
     */
    public void churnLoop() {
        // No sleep or yield is used, so the thread keeps running for the whole ten steps.
        for (int i = 0; i < 10; i++);
    }

    /**
     * Counts from 0 to 9 without work.
     *
     */
    public void countToTen() {
        for (int i = 0; i < 10; i++);
    }

    /**
     * Stays idle by executing a loop repeatedly.
     *
     */
    public void idleWait() {
        // The bound is fixed at ten, so the amount of looping never changes between calls.
        for (int i = 0; i < 10; i++);
    }

}

/*
 * Groups independent demonstration helpers that share no fields and need no call order: static
 * printers that write a fixed greeting, instance checks that read the wall clock twice
 * and print which way it moved, methods that always end by throwing an unchecked exception,
 * factories that return a fresh Date, and empty counting loops. Every method of one kind has the
 * same body, so any one of them behaves exactly like its siblings, and any instance gives the same
 * results.
 */
package unnamed;

import java.util.Date;

public class DemoGreeter {

    /**
     * The args array is never read, so null, empty or any other array gives the same result: one
     * "Hello" line on standard output.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printHi(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Like the other static print methods here, it takes args only for its signature and prints
     * the same fixed text.
     */
    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }

    public static void printIntro(String[] args) {
        System.out.println("Hello");
    }

    public static void printSayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloWorld(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloMessage(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Compares two clock reads and reports whether time moved forward.
     *
     */
    public void checkClockMonotonic() {
        // t1 is the baseline and t2 the one later read; both tests below compare the same pair.
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock, so only a backward step of system time, such
        // as a manual clock change, can make a later read smaller than t1.
        if (t2 < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (t2 == t1) {
            // Reached when the second read equals t1: with t1 = 1000, a second read of 1000 prints
            // this, while 1001 falls to the last branch.
            System.out.println("Time stood still!");
        } else {
            // Any second read above t1 lands here, so this message only shows the clock had
            // advanced by the time of that read.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Programmatically throws an exception to simulate failure.
     *
     */
    public void throwFailure() {
        try {
            // The checked Exception is wrapped at once, so callers receive a RuntimeException
            // whose getCause() carries the "Failed" message, and the method needs no throws
            // clause; it never returns normally.
            throw new Exception("Failed");
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Obtains a Date for the current time.
     *
     * @return current date/time wrapped in a {@link Date}
     */
    public Date currentDate() {
        // A new Date per call holds the current time in milliseconds; Date is mutable, so giving
        // each caller its own object keeps one caller's setTime from changing another's value.
        Date dateNow = new Date();
        return dateNow;
    }

    /**
     * Compares two timestamps and reports whether the clock stood still.
     *
     */
    public void checkClockStill() {
        // Same reads and branches as checkClockMonotonic, so the message printed can differ
        // between calls only through the clock, never through input or state.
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
     * Gets a Date for the current time.
     *
     * @return current date/time wrapped in a {@link Date}
     */
    public Date todayDate() {
        Date dateNow = new Date();
        return dateNow;
    }

    /**
     * Compares two clock reads and reports the direction of time.
     *
     */
    public void checkClockDrift() {
        // Shares the read-and-compare sequence of the other clock checks; a change of system time
        // between reads is the only way to reach the first branch.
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
     * Produces a runtime exception to simulate error propagation.
     *
     */
    public void throwProblem() {
        // Like throwFailure, this always ends by throwing; a caller catching RuntimeException must
        // call getCause() to reach the original Exception.
        try {
            throw new Exception("Failed");
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Intentionally triggers a failure scenario with an exception.
     *
     */
    public void throwBreakdown() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Captures the instant time via a Date object.
     *
     * @return current date/time wrapped in a {@link Date}
     */
    public Date nowDate() {
        Date dateNow = new Date();
        return dateNow;
    }

    /**
     * Raises an exception which models a crash.
     *
     */
    public void throwCrash() {
        try {
            // Wrapping keeps the original Exception as the cause, so its stack trace appears under
            // "Caused by" when the RuntimeException is printed.
            throw new Exception("Failed");
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Compares consecutive clock reads and reports the result.
     *
     */
    public void checkClockSkew() {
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
     * Reports whether system time jumped backwards between two reads.
     *
     */
    public void checkClockJump() {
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
     * Emits an exception to indicate an unexpected mishap.
     *
     */
    public void throwMishap() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Returns a timestamp reflecting now.
     *
     * @return current date/time wrapped in a {@link Date}
     */
    public Date timestampNow() {
        Date dateNow = new Date();
        return dateNow;
    }

    /**
     * Produces a fresh Date instance representing current time.
     *
     * @return current date/time wrapped in a {@link Date}
     */
    public Date dateNow() {
        Date dateNow = new Date();
        return dateNow;
    }

    /**
     * Reports whether the system clock advanced between two reads.
     *
     */
    public void checkClockTick() {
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
     * Creates a Date object representing now.
     *
     * @return current date/time wrapped in a {@link Date}
     */
    public Date makeDate() {
        Date dateNow = new Date();
        return dateNow;
    }

    /**
     * Builds a new Date timestamp.
     *
     * @return current date/time wrapped in a {@link Date}
     */
    public Date createDate() {
        Date dateNow = new Date();
        return dateNow;
    }

    /**
     * Acquires a current Date.
     *
     * @return current date/time wrapped in a {@link Date}
     */
    public Date newDate() {
        Date dateNow = new Date();
        return dateNow;
    }

    /**
     * Records the current time in a Date.
     *
     * @return current date/time wrapped in a {@link Date}
     */
    public Date stampDate() {
        Date dateNow = new Date();
        return dateNow;
    }

    /**
     * Grabs a current Date instance.
     *
     * @return current date/time wrapped in a {@link Date}
     */
    public Date freshDate() {
        Date dateNow = new Date();
        return dateNow;
    }

    /**
     * Throws an exception, provoking a trouble scenario.
     *
     */
    public void throwTrouble() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Forces an exception to illustrate a setback.
     *
     */
    public void throwSetback() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Compares two clock reads and reports whether time moved forward.
     *
     */
    public void checkClockRoll() {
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
     * Purposefully raises an exception to signal an error condition.
     *
     */
    public void throwException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Runs an empty loop of ten iterations.
     *
     */
    public void spinIdle() {
        // The trailing semicolon is the whole loop body, so i only counts from 0 to 9 and the
        // method returns with no output and no change to any state.
        for (int i = 0; i < 10; i++);
    }

    /**
     * Loop that spins ten times.
     *
     */
    public void busyWait() {
        for (int i = 0; i < 10; i++);
    }

    /**
     * Performs a tight loop with no work.
     *
     */
    public void pauseLoop() {
        for (int i = 0; i < 10; i++);
    }

    /**
     * Idles the CPU using a simple for-loop.
     *
     */
    public void idleTenTimes() {
        // Same ten-step empty loop; with no body and no fields touched, the time it takes is the
        // only trace it leaves.
        for (int i = 0; i < 10; i++);
    }

    /**
     * Waits in a spin-wait style loop.
     *
     */
    public void waitBriefly() {
        for (int i = 0; i < 10; i++);
    }

}

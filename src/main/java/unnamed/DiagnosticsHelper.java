/*
 * Holds independent helpers that share no state. Groups of identical methods print a fixed
 * greeting, throw an unchecked exception, report how the wall clock moved between reads, return
 * the current time as a Date, or run an empty counting loop. No method depends on another or on
 * call order, and each copy in a group behaves exactly like the first of its kind.
 */
package unnamed;

import java.util.Date;

public class DiagnosticsHelper {

    /**
     * Ignores args entirely, so null or an empty array is accepted; each call writes one line to
     * standard output.
     */
    public static void printHelloOne(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Gives the same output as printHelloOne; the seven print methods differ only in name.
     */
    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSix(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Never returns normally: every call ends with a RuntimeException whose cause is the checked
     * Exception carrying the message Failed, so callers need no throws clause.
     */
    public void throwFailureOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping turns the checked exception into an unchecked one, and the original stays
            // reachable through getCause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads the clock twice, once for start and once more for both comparisons, so the branches
     * compare start against the same later reading.
     */
    public void checkClockOne() {
        final long start = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        // True only if System.currentTimeMillis went backwards, as when the wall clock is
        // adjusted, since that value is not monotonic.
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            // Reached when the second reading is past start, for example 1001 against 1000.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Behaves like throwFailureOne; all ten throwFailure methods are interchangeable.
     */
    public void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Uses the same two-reading comparison as checkClockOne, with the same three possible
     * messages.
     */
    public void checkClockTwo() {
        final long start = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call returns a new Date holding the current time to the millisecond, so callers get
     * separate objects they can change independently.
     */
    public Date getDateOne() {
        return new Date();
    }

    public void throwFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like getDateOne; two calls in the same millisecond give equal but distinct Date objects.
     */
    public Date getDateTwo() {
        return new Date();
    }

    public Date getDateThree() {
        return new Date();
    }

    public void throwFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Identical to checkClockOne; the message printed depends only on the timing of the two
     * reads.
     */
    public void checkClockThree() {
        final long start = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockFour() {
        final long start = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockFive() {
        final long start = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDateFour() {
        return new Date();
    }

    public Date getDateFive() {
        return new Date();
    }

    public void throwFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDateSix() {
        return new Date();
    }

    public void checkClockSix() {
        final long start = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockSeven() {
        final long start = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDateSeven() {
        return new Date();
    }

    public void throwFailureEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureNine() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDateEight() {
        return new Date();
    }

    public Date getDateNine() {
        return new Date();
    }

    public void checkClockEight() {
        final long start = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockNine() {
        final long start = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDateTen() {
        return new Date();
    }

    public Date getDateEleven() {
        return new Date();
    }

    /**
     * Counts i from 0 to 9 with an empty body, so it changes no state and produces no result.
     */
    public void spinOne() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Runs the same ten empty iterations as spinOne.
     */
    public void spinTwo() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinThree() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The last of the throwFailure copies; like the others, it always throws.
     */
    public void throwFailureTen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}

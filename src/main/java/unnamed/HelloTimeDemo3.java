/*
 * Groups independent methods that print a fixed greeting, compare successive wall-clock readings,
 * always throw a wrapped exception, create a Date for the current moment, or run an empty counted
 * loop. No method reads or writes a field or calls another method of the class, so they can run in
 * any order and any number of times. Within each group the numbered variants have identical
 * bodies.
 */
package unnamed;

import java.util.Date;

public class HelloTimeDemo3 {
    /**
     * The args array is never read, so a null or empty array makes no difference; the only effect
     * is writing Hello and a line separator to standard output, exactly as printHello2 through
     * printHello10 do.
     */
    public static void printHello1(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHello2(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHello3(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHello4(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHello5(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHello6(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHello7(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHello8(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHello9(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHello10(final String[] args) {
        System.out.println("Hello");
    }

    public void checkClockOrder1() {
        // Takes a single millisecond wall-clock reading and one later reading, and both tests
        // below compare that later reading, so they see the same time.
        final var start = System.currentTimeMillis();
        final var now = System.currentTimeMillis();
        // System.currentTimeMillis follows the system clock, which can be set backwards, so this
        // branch can be reached even though it seldom is.
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never returns normally: the checked Exception carrying the message Failed is caught at once
     * and rethrown as an unchecked RuntimeException with that exception as its cause, so the
     * method needs no throws clause and callers can still reach the original through getCause.
     */
    public void throwWrappedFailure1() {
        try {
            throw new Exception("Failed");
        } catch (final Exception bad) {
            throw new RuntimeException(bad);
        }
    }

    /**
     * Each call builds a new Date holding the time at construction, so two calls give separate
     * objects that callers can change without affecting each other.
     */
    public Date createDate1() {
        return new Date();
    }

    public void throwWrappedFailure2() {
        try {
            throw new Exception("Failed");
        } catch (final Exception bad) {
            throw new RuntimeException(bad);
        }
    }

    /**
     * Same two independent clock reads per call as checkClockOrder1, so the same timing cases
     * apply.
     */
    public void checkClockOrder2() {
        final var start = System.currentTimeMillis();
        final var now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDate2() {
        return new Date();
    }

    public void checkClockOrder3() {
        final var start = System.currentTimeMillis();
        final var now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure3() {
        try {
            throw new Exception("Failed");
        } catch (final Exception bad) {
            throw new RuntimeException(bad);
        }
    }

    public void throwWrappedFailure4() {
        try {
            throw new Exception("Failed");
        } catch (final Exception bad) {
            throw new RuntimeException(bad);
        }
    }

    public Date createDate3() {
        return new Date();
    }

    public void checkClockOrder4() {
        final var start = System.currentTimeMillis();
        final var now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure5() {
        try {
            throw new Exception("Failed");
        } catch (final Exception bad) {
            throw new RuntimeException(bad);
        }
    }

    public void checkClockOrder5() {
        final var start = System.currentTimeMillis();
        final var now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure6() {
        try {
            throw new Exception("Failed");
        } catch (final Exception bad) {
            throw new RuntimeException(bad);
        }
    }

    public Date createDate4() {
        return new Date();
    }

    public void throwWrappedFailure7() {
        try {
            throw new Exception("Failed");
        } catch (final Exception bad) {
            throw new RuntimeException(bad);
        }
    }

    public void checkClockOrder8() {
        final var start = System.currentTimeMillis();
        final var now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure8() {
        try {
            throw new Exception("Failed");
        } catch (final Exception bad) {
            throw new RuntimeException(bad);
        }
    }

    public void checkClockOrder6() {
        final var start = System.currentTimeMillis();
        final var now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDate5() {
        return new Date();
    }

    public void checkClockOrder7() {
        final var start = System.currentTimeMillis();
        final var now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The loop body is empty: i counts from 0 to 9 and the method returns with no output and no
     * state change, the same as every other spinLoop variant.
     */
    public void spinLoop1() {
        for (var i = 0; i < 10; i++) {
        }
    }

    public void spinLoop2() {
        for (var i = 0; i < 10; i++) {
        }
    }

    public void spinLoop3() {
        for (var i = 0; i < 10; i++) {
        }
    }

    public void spinLoop4() {
        for (var i = 0; i < 10; i++) {
        }
    }

    public void spinLoop5() {
        for (var i = 0; i < 10; i++) {
        }
    }

    public void spinLoop6() {
        for (var i = 0; i < 10; i++) {
        }
    }

    public void spinLoop7() {
        for (var i = 0; i < 10; i++) {
        }
    }

    public void spinLoop8() {
        for (var i = 0; i < 10; i++) {
        }
    }

    /**
     * The last empty-loop variant, and just like the others it does nothing beyond counting ten
     * iterations.
     */
    public void spinLoop9() {
        for (var i = 0; i < 10; i++) {
        }
    }
}

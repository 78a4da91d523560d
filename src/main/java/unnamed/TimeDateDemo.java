/*
 * Groups small stand-alone helpers around the system clock and java.util.Date. Some print a fixed
 * greeting, some throw a checked Exception wrapped in a RuntimeException, some compare successive
 * readings of System.currentTimeMillis and print which case held, some return a new Date, and some
 * run a ten-step empty loop. No method shares state or calls another, so they can be called in any
 * order. The numbered copies of each kind have identical bodies.
 */
package unnamed;

import java.util.Date;

/**
 * Use of Date
 */
public class TimeDateDemo {

    /**
     * Writes Hello and a line separator to standard output on every call, whatever array is
     * passed, including null.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello6(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello7(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same body as printHello1.
     */
    public static void printHello8(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Always ends by throwing. The checked Exception built in the try block is caught at once and
     * rethrown inside an unchecked RuntimeException, so the method needs no throws clause and
     * never returns normally.
     */
    public void throwWrappedFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The caught exception becomes the cause, so getCause() returns it with message
            // Failed. The wrapper's own message is the cause's toString, java.lang.Exception:
            // Failed.
            throw new RuntimeException(e);
        }
    }

    /**
     * Takes one reading as t0 and one more as t1, and both tests compare t0 against that later
     * reading, so exactly one of the three lines is printed.
     */
    public void reportClockDrift1() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        // A later reading smaller than t0 can occur only if the wall clock is set back between the
        // calls, since currentTimeMillis follows system time rather than a monotonic counter.
        if (t1 < t0) {
            System.out.println(
                "Time travelling, woo hoo!"
            );
        } else if (t1 == t0) {
            // Reached when the second reading still equals t0, for example t0 = 1000 and second
            // reading 1000.
            System.out.println(
                "Time stood still!"
            );
        } else {
            // Covers every remaining case, a second reading larger than t0.
            System.out.println(
                "Ok, time still moving forward"
            );
        }
    }

    public void throwWrappedFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same two-reading comparison as reportClockDrift1.
     */
    public void reportClockDrift2() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if (t1 < t0) {
            System.out.println(
                "Time travelling, woo hoo!"
            );
        } else if (t1 == t0) {
            System.out.println(
                "Time stood still!"
            );
        } else {
            System.out.println(
                "Ok, time still moving forward"
            );
        }
    }

    public void throwWrappedFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new mutable Date set to the current time in milliseconds at construction. Each
     * call gives a separate object, so changes to one don't affect another.
     */
    public Date currentDate1() {
        return new Date();
    }

    public Date currentDate2() {
        return new Date();
    }

    public void throwWrappedFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportClockDrift3() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if (t1 < t0) {
            System.out.println(
                "Time travelling, woo hoo!"
            );
        } else if (t1 == t0) {
            System.out.println(
                "Time stood still!"
            );
        } else {
            System.out.println(
                "Ok, time still moving forward"
            );
        }
    }

    public Date currentDate3() {
        return new Date();
    }

    public void reportClockDrift4() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if (t1 < t0) {
            System.out.println(
                "Time travelling, woo hoo!"
            );
        } else if (t1 == t0) {
            System.out.println(
                "Time stood still!"
            );
        } else {
            System.out.println(
                "Ok, time still moving forward"
            );
        }
    }

    public void throwWrappedFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportClockDrift5() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if (t1 < t0) {
            System.out.println(
                "Time travelling, woo hoo!"
            );
        } else if (t1 == t0) {
            System.out.println(
                "Time stood still!"
            );
        } else {
            System.out.println(
                "Ok, time still moving forward"
            );
        }
    }

    /**
     * Same as currentDate1; two calls within the same millisecond give equal but distinct Date
     * objects.
     */
    public Date currentDate4() {
        return new Date();
    }

    public void reportClockDrift6() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if (t1 < t0) {
            System.out.println(
                "Time travelling, woo hoo!"
            );
        } else if (t1 == t0) {
            System.out.println(
                "Time stood still!"
            );
        } else {
            System.out.println(
                "Ok, time still moving forward"
            );
        }
    }

    public void reportClockDrift7() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if (t1 < t0) {
            System.out.println(
                "Time travelling, woo hoo!"
            );
        } else if (t1 == t0) {
            System.out.println(
                "Time stood still!"
            );
        } else {
            System.out.println(
                "Ok, time still moving forward"
            );
        }
    }

    public void throwWrappedFailure9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportClockDrift8() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if (t1 < t0) {
            System.out.println(
                "Time travelling, woo hoo!"
            );
        } else if (t1 == t0) {
            System.out.println(
                "Time stood still!"
            );
        } else {
            System.out.println(
                "Ok, time still moving forward"
            );
        }
    }

    public Date currentDate5() {
        return new Date();
    }

    /**
     * Same wrap-and-rethrow as throwWrappedFailure1; any caller sees a RuntimeException whose
     * cause has message Failed.
     */
    public void throwWrappedFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportClockDrift9() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if (t1 < t0) {
            System.out.println(
                "Time travelling, woo hoo!"
            );
        } else if (t1 == t0) {
            System.out.println(
                "Time stood still!"
            );
        } else {
            System.out.println(
                "Ok, time still moving forward"
            );
        }
    }

    public Date currentDate6() {
        return new Date();
    }

    /**
     * Same two-reading comparison as reportClockDrift1.
     */
    public void reportClockDrift10() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if (t1 < t0) {
            System.out.println(
                "Time travelling, woo hoo!"
            );
        } else if (t1 == t0) {
            System.out.println(
                "Time stood still!"
            );
        } else {
            System.out.println(
                "Ok, time still moving forward"
            );
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body and returns; nothing outside the method is read or
     * changed.
     */
    public void spinIdle1() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void spinIdle2() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void spinIdle3() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void spinIdle4() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void spinIdle5() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void spinIdle6() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    /**
     * Same ten-step loop as spinIdle1.
     */
    public void spinIdle7() {
        for (int i = 0; i < 10; ++i) {
        }
    }

}

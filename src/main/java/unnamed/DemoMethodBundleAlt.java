/*
 * Bundles routines of five kinds, each kind repeated with identical bodies under numbered names:
 * static greeting printers, clock checks that print which way successive System.currentTimeMillis
 * readings moved, methods returning a fresh Date, methods that always throw an unchecked wrapper
 * around a checked Exception, and empty counting loops. Every method is self-contained and uses no
 * field, so calls need no setup and no particular order.
 */
package unnamed;

import java.util.Date;

public class DemoMethodBundleAlt {
    /**
     * Prints Hello on its own line to standard output without consulting args, which may be null.
     */
    public static void sayHelloOne(final String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(final String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloThree(final String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFour(final String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFive(final String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSix(final String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSeven(final String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloEight(final String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloNine(final String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTen(final String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloEleven(final String[] args) {
        System.out.println("Hello");
    }

    /**
     * The returned Date captures the time at construction; it does not advance, so later reads of
     * it show the moment of this call.
     */
    public Date createTimestampOne() {
        return new Date();
    }

    /**
     * The first reading is fixed in beforeTime; both branch tests then compare one later reading,
     * so the outcome depends on the two moments the clock was read.
     */
    public void checkClockOne() {
        final long beforeTime = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < beforeTime) {
            // Printed only when the second reading is smaller than the first, which happens if the
            // system clock is adjusted backward between the reads.
            System.out.println("Time travelling, woo hoo!");
        } else if (now == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            // Example: beforeTime 1000 and second read 1003; the less-than test fails, and 1003 is
            // not equal to 1000, so this line prints.
            System.out.println("Ok, time still moving forward");

        }
    }

    public void checkClockTwo() {
        final long beforeTime = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");

        }
    }

    /**
     * Ten passes with i taking 0 to 9 and an empty body; the method has no result and changes
     * nothing outside itself.
     */
    public void spinLoopOne() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public Date createTimestampTwo() {
        return new Date();
    }

    public Date createTimestampThree() {
        return new Date();
    }

    public void spinLoopTwo() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void checkClockThree() {
        final long beforeTime = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");

        }
    }

    public void checkClockFour() {
        final long beforeTime = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");

        }
    }

    /**
     * The throw and catch happen in the same block, so control always reaches the catch and the
     * method always leaves with a RuntimeException.
     */
    public void failWithRuntimeOne() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            // Passing e as the cause keeps the original message Failed and its stack trace
            // reachable through getCause().
            throw new RuntimeException(e);
        }
    }

    public void spinLoopThree() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinLoopFour() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinLoopFive() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void failWithRuntimeTwo() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinLoopSix() {
        for (int i = 0; i < 10; i++) {

        }
    }
    public void spinLoopSeven() {
        for (int i = 0; i < 10; i++) {

        }
    }
    public void failWithRuntimeThree() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void spinLoopEight() {
        for (int i = 0; i < 10; i++) {

        }
    }
    public void failWithRuntimeFour() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void failWithRuntimeFive() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The equal branch is often taken here, since consecutive reads frequently fall within the
     * same millisecond.
     */
    public void checkClockFive() {
        final long beforeTime = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");

        }
    }

    public Date createTimestampFour() {
        return new Date();
    }

    public void spinLoopNine() {
        for (int i = 0; i < 10; i++) {

        }
    }
    public void failWithRuntimeSix() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A new object each call, so two results are never the same reference even when their times
     * are equal.
     */
    public Date createTimestampFive() {
        return new Date();
    }

    public Date createTimestampSix() {
        return new Date();
    }

    public void failWithRuntimeSeven() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWithRuntimeEight() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like every spinLoop method, the count is the fixed literal 10 and takes no input.
     */
    public void spinLoopTen() {
        for (int i = 0; i < 10; i++) {

        }
    }
}

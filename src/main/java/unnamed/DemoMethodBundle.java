/*
 * Collects five kinds of small routines, each repeated under numbered names with identical bodies:
 * static methods printing a greeting, clock checks comparing successive System.currentTimeMillis
 * readings, factories returning a new Date, methods that always throw a RuntimeException wrapping
 * a checked Exception, and loops with empty bodies. No method reads or writes a field, so the
 * instance methods share no state and may be called in any order or from several threads.
 */
package unnamed;

import java.util.Date;

public class DemoMethodBundle {
    /**
     * The args parameter is never read, so null, an empty array or any contents give the same
     * result: Hello plus the platform line separator on System.out.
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

    /**
     * Reads the clock twice: once into beforeTime and once more for both the less-than and the
     * equality test, so the equal case compares the second reading with the first.
     */
    public void checkClockOne() {
        final long beforeTime = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < beforeTime) {
            // Reachable only if the system clock is set back between the first two reads, because
            // currentTimeMillis follows wall-clock time and is not monotonic.
            System.out.println("Time travelling, woo hoo!");
        } else if (now == beforeTime) {
            // Example: beforeTime 1000, second read 1000 fails the less-than test and prints this
            // line; a second read of 1001 falls through to the forward message instead.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");

        }
    }

    /**
     * Each call allocates a new Date set to the current time in milliseconds, so a caller may
     * mutate its copy without affecting results handed to others.
     */
    public Date createTimestampOne() {
        return new Date();
    }

    /**
     * Never returns normally: the checked Exception is caught at once and rethrown unchecked, so
     * the method needs no throws clause and callers reach the original through getCause().
     */
    public void failWithRuntimeOne() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            // Built from a cause alone, the wrapper takes the cause's toString as its message,
            // here java.lang.Exception: Failed.
            throw new RuntimeException(e);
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

    public void failWithRuntimeTwo() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createTimestampTwo() {
        return new Date();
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

    public void failWithRuntimeThree() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWithRuntimeFour() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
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

    public void failWithRuntimeFive() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWithRuntimeSix() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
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

    public Date createTimestampThree() {
        return new Date();
    }

    public void failWithRuntimeNine() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createTimestampFour() {
        return new Date();
    }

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

    public Date createTimestampFive() {
        return new Date();
    }

    public Date createTimestampSix() {
        return new Date();
    }

    public void checkClockSix() {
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
     * Two calls within the same millisecond return distinct objects that are still equal, since
     * Date equality compares the millisecond values.
     */
    public Date createTimestampSeven() {
        return new Date();
    }

    /**
     * Runs i from 0 through 9 with an empty body; nothing is returned or stored, and i is
     * discarded when the loop ends.
     */
    public void spinLoopOne() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinLoopTwo() {
        for (int i = 0; i < 10; i++) {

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

    public void spinLoopSix() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinLoopSeven() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinLoopEight() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinLoopNine() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinLoopTen() {
        // The bound is the literal 10, so every call runs exactly ten iterations whatever the
        // state of the instance.
        for (int i = 0; i < 10; i++) {

        }
    }
}

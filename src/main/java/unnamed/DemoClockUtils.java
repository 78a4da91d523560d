/*
 * Independent, stateless helpers: static methods print "Hello", and instance methods run empty
 * loops, compare successive wall-clock readings and print which case held, throw a
 * RuntimeException wrapping a checked one, or return a fresh Date. No field is shared and no
 * method calls another, so they can be called in any order and from any thread.
 */
package unnamed;

import java.util.Date;

/**
 * The class declares no fields; every result comes only from the system clock or fixed values.
 */
public class DemoClockUtils {

    /**
     * The args parameter is ignored; the output is always the same single line.
     */
    public static void printGreetingOne(String[] args) {
        System.out.println("Hello");
    }
    public static void printGreetingTwo(String[] args) {
        System.out.println("Hello");
    }
    public static void printGreetingThree(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Prints the same fixed line as the other greeting methods regardless of args.
     */
    public static void printGreetingFour(String[] args) {

        System.out.println("Hello");
    }
    public static void printGreetingFive(String[] args) {
        System.out.println("Hello");
    }
    public static void printGreetingSix(String[] args) {
        System.out.println("Hello");
    }
    public static void printGreetingSeven(String[] args) {
        System.out.println("Hello");
    }
    public static void printGreetingEight(String[] args) {
        System.out.println("Hello");
    }
    public static void printGreetingNine(String[] args) {
        System.out.println("Hello");
    }
    public static void printGreetingTen(String[] args) {
        System.out.println("Hello");
    }
    public static void printGreetingEleven(String[] args) {
        System.out.println("Hello");
    }
    public static void printGreetingTwelve(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Runs ten empty iterations and returns; no state is read or changed.
     */
    public void spinLoopA() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopC() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopD() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopE() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopF() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Reads the clock once, then compares one further reading against that first value.
     */
    public void clockCheckA() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // True only if the system clock was set back between the two calls, since each call reads
        // the current time anew.
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            // Printed whenever neither earlier test matched, including when the clock ticks
            // between the comparisons.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Repeats clockCheckA's comparison with its own readings; results can differ between calls
     * depending on when ticks fall.
     */
    public void clockCheckB() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void clockCheckC() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void clockCheckD() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void clockCheckE() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void clockCheckF() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void clockCheckG() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void clockCheckH() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Wraps a checked Exception in a RuntimeException so the method needs no throws clause; it
     * always exits by throwing.
     */
    public void throwWrappedFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // The original exception is kept as the cause, so its "Failed" message stays reachable
            // through getCause().
            throw new RuntimeException(ex);
        }
    }

    public void clockCheckI() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void clockCheckJ() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void clockCheckK() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void clockCheckL() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void clockCheckM() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Behaves like throwWrappedFailureA: every call throws, and nothing follows normally.
     */
    public void throwWrappedFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrappedFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrappedFailureD() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Returns a new Date for the moment of the call, so two calls can differ by the time between
     * them.
     */
    public Date dateSnapshotA() {
        return new Date();
    }

    public Date dateSnapshotB() {
        return new Date();
    }

    public Date dateSnapshotC() {
        return new Date();
    }

    public Date dateSnapshotD() {
        return new Date();
    }

    /**
     * Each call allocates a separate Date, so changing one returned object leaves the others as
     * they were.
     */
    public Date dateSnapshotE() {
        return new Date();
    }
}

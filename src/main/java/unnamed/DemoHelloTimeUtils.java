/*
 * Small stateless methods that each do one self-contained thing: static methods print "Hello", and
 * instance methods throw a wrapped exception, return the current time as a Date, compare
 * successive clock readings, or run an empty loop. There are no fields, so no method depends on
 * another or on the order of calls.
 */
package unnamed;

import java.util.Date;

public class DemoHelloTimeUtils {
    /**
     * The args array is never read, so null or empty arrays behave the same as any other.
     */
    public static void printHelloOne(String[] args) {
        System.out.println("Hello");
    }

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
     * A checked Exception is thrown and caught at once, then rethrown as a RuntimeException with
     * the original as its cause; the method never returns normally, and callers see the message
     * "Failed" on getCause().
     */
    public void throwWrappedFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call builds a new Date holding the current time to the millisecond.
     */
    public Date currentDateA() {
        return new Date();
    }

    public void throwWrappedFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailureD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateB() {
        return new Date();
    }

    /**
     * Takes one clock reading up front and compares it against one later reading.
     */
    public void logClockCheckA() {
        long epochMillis = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // A reading smaller than the first one is only possible if the system clock is moved
        // backwards between the two calls.
        if (now < epochMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == epochMillis) {
            System.out.println("Time stood still!");
        } else {
            // Reached whenever the second reading is later than the first.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailureE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateC() {
        return new Date();
    }

    /**
     * Same three-way comparison as logClockCheckA, with its own independent readings.
     */
    public void logClockCheckB() {
        long epochMillis = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < epochMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == epochMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void logClockCheckC() {
        long epochMillis = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < epochMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == epochMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailureF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateD() {
        return new Date();
    }

    public Date currentDateE() {
        return new Date();
    }

    public Date currentDateF() {
        return new Date();
    }

    /**
     * Always ends in a RuntimeException; nothing after a call to it in the same block runs.
     */
    public void throwWrappedFailureG() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailureH() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailureI() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailureJ() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailureK() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailureL() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateG() {
        return new Date();
    }

    /**
     * The loop body is empty, so the method only counts from 0 to 9 and has no visible effect.
     */
    public void spinLoopA() {

        for (int i = 0; i < 10; i ++) {
        }
    }

    public void spinLoopB() {

        for (int i = 0; i < 10; i ++) {
        }
    }

    public void spinLoopC() {

        for (int i = 0; i < 10; i ++) {
        }
    }

    public void spinLoopD() {

        for (int i = 0; i < 10; i ++) {
        }
    }

    public void spinLoopE() {

        for (int i = 0; i < 10; i ++) {
        }
    }

    public void spinLoopF() {

        for (int i = 0; i < 10; i ++) {
        }
    }

    public void spinLoopG() {

        for (int i = 0; i < 10; i ++) {
        }
    }

    public void spinLoopH() {

        for (int i = 0; i < 10; i ++) {
        }
    }

    public void spinLoopI() {

        for (int i = 0; i < 10; i ++) {
        }
    }

    public void spinLoopJ() {

        for (int i = 0; i < 10; i ++) {
        }
    }

    public void spinLoopK() {

        // Ten empty iterations again; the method returns once i reaches 10.
        for (int i = 0; i < 10; i ++) {
        }
    }

}

/*
 * Holds groups of near-identical static and instance helpers that print a greeting, always throw,
 * return the current time, compare clock readings, or run an empty loop.
 */
package unnamed;

import java.util.Date;

public class DemoUtils3 {
    /**
     * The args array is never read, so any value, including null, gives the same output.
     */
    public static void sayHello1(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello2(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello3(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello4(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello5(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello6(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello7(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello8(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello9(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello10(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello11(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello12(String[] args) {
        System.out.println("Hello");
    }

    /**
     * This never returns normally: the checked Exception is wrapped at once, so callers always
     * receive a RuntimeException whose cause carries the message "Failed".
     */
    public void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call builds a new Date from the current wall-clock time, with millisecond precision.
     */
    public Date currentDate1() {
        return new Date();
    }

    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The clock is read twice: once to capture sysTime and once more for both the "less than" test
     * and the equality test, so the equality branch compares the same second reading. Because
     * currentTimeMillis follows the wall clock, the first branch can fire if the system time is
     * moved backward between the reads.
     */
    public void checkClock1() {
        long sysTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < sysTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == sysTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same two-read comparison as checkClock1, with the same branch order and messages.
     */
    public void checkClock2() {
        long sysTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < sysTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == sysTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate2() {
        return new Date();
    }

    /**
     * Like throwFailure1, this always ends in a RuntimeException that wraps an Exception carrying
     * the message "Failed".
     */
    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate3() {
        return new Date();
    }

    public Date currentDate4() {
        return new Date();
    }

    /**
     * Same clock comparison as checkClock1. Only the printed message shows which branch was taken,
     * and nothing is returned.
     */
    public void checkClock3() {
        long sysTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < sysTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == sysTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock4() {
        long sysTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < sysTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == sysTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate5() {
        return new Date();
    }

    public void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate6() {
        return new Date();
    }

    public Date currentDate7() {
        return new Date();
    }

    public Date currentDate8() {
        return new Date();
    }

    /**
     * The loop body is empty and i never leaves the loop, so the method has no visible effect
     * beyond ten counter increments, which the JIT may remove.
     */
    public void spinLoop1() {
        for(int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void spinLoop2() {
        for(int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void spinLoop3() {
        for(int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void spinLoop4() {
        for(int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void spinLoop5() {
        for(int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    /**
     * Identical to spinLoop1: ten empty iterations with no state change.
     */
    public void spinLoop6() {
        for(int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void spinLoop7() {
        for(int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void spinLoop8() {
        for(int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void spinLoop9() {
        for(int i = 0; i < 10; i++) {
            // do nothing
        }
    }
}

/*
 * Holds several copies each of a few self-contained routines that share no fields. Some always
 * throw, some return the current wall-clock instant, and some compare clock reads and print the
 * outcome. The rest are empty counting loops and static methods that print a fixed greeting. No
 * method depends on another or on call order, and each numbered copy behaves exactly like the
 * others of its kind.
 */
package unnamed;

import java.util.Date;

public class DebugHelper2 {

    /**
     * Raises a checked Exception and wraps it at once, so callers always get an unchecked
     * RuntimeException whose cause carries the message Failed; this method never returns normally.
     */
    public void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new java.lang.RuntimeException(ex);
        }
    }

    /**
     * Each call allocates a new Date set to the system time at that moment, so callers may mutate
     * the result without affecting later calls.
     */
    public java.util.Date getDate1() {
        return new java.util.Date();
    }

    public java.util.Date getDate2() {
        return new java.util.Date();
    }

    /**
     * Same behaviour as throwFailure1: always ends in a RuntimeException wrapping a checked cause.
     */
    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new java.lang.RuntimeException(ex);
        }
    }

    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new java.lang.RuntimeException(ex);
        }
    }

    public java.util.Date getDate3() {
        return new java.util.Date();
    }

    public java.util.Date getDate4() {
        return new java.util.Date();
    }

    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new java.lang.RuntimeException(ex);
        }
    }

    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new java.lang.RuntimeException(ex);
        }
    }

    public void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new java.lang.RuntimeException(ex);
        }
    }

    public void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new java.lang.RuntimeException(ex);
        }
    }

    /**
     * Takes a baseline reading and one more, and both comparisons use that second reading, so the
     * equality branch tests the same reading the first test saw. currentTimeMillis
     * follows the wall clock, so a change to the system time can make the first branch fire.
     */
    public void checkClockTime1() {
        long time = java.lang.System.currentTimeMillis();
        long now = java.lang.System.currentTimeMillis();
        // Example: baseline 1000 and a next read of 1000 skip this branch and print the equality
        // message; a next read of 1001 skips both and prints the last message.
        if (now < time) {
            java.lang.System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
            java.lang.System.out.println("Time stood still!");
        } else {
            java.lang.System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockTime2() {
        long time = java.lang.System.currentTimeMillis();
        long now = java.lang.System.currentTimeMillis();
        if (now < time) {
            java.lang.System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
            java.lang.System.out.println("Time stood still!");
        } else {
            java.lang.System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body, so it has no observable effect; the JIT may remove
     * the loop entirely, so it cannot be relied on as a delay.
     */
    public void spinLoop1() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop2() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop3() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void checkClockTime3() {
        long time = java.lang.System.currentTimeMillis();
        long now = java.lang.System.currentTimeMillis();
        if (now < time) {
            java.lang.System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
            java.lang.System.out.println("Time stood still!");
        } else {
            java.lang.System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Like getDate1, returns a fresh Date on each call.
     */
    public java.util.Date getDate5() {
        return new java.util.Date();
    }

    public java.util.Date getDate6() {
        return new java.util.Date();
    }

    public java.util.Date getDate7() {
        return new java.util.Date();
    }

    public void checkClockTime4() {
        long time = java.lang.System.currentTimeMillis();
        long now = java.lang.System.currentTimeMillis();
        if (now < time) {
            java.lang.System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
            java.lang.System.out.println("Time stood still!");
        } else {
            java.lang.System.out.println("Ok, time still moving forward");
        }
    }

    public void spinLoop4() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop5() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same two-read comparison as checkClockTime1, so the same baseline can still lead to either
     * of the later messages.
     */
    public void checkClockTime5() {
        long time = java.lang.System.currentTimeMillis();
        long now = java.lang.System.currentTimeMillis();
        if (now < time) {
            java.lang.System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
            java.lang.System.out.println("Time stood still!");
        } else {
            java.lang.System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockTime6() {
        long time = java.lang.System.currentTimeMillis();
        long now = java.lang.System.currentTimeMillis();
        if (now < time) {
            java.lang.System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
            java.lang.System.out.println("Time stood still!");
        } else {
            java.lang.System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockTime7() {
        long time = java.lang.System.currentTimeMillis();
        long now = java.lang.System.currentTimeMillis();
        if (now < time) {
            java.lang.System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
            java.lang.System.out.println("Time stood still!");
        } else {
            java.lang.System.out.println("Ok, time still moving forward");
        }
    }

    public void spinLoop6() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop7() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public java.util.Date getDate8() {
        return new java.util.Date();
    }

    public java.util.Date getDate9() {
        return new java.util.Date();
    }

    public java.util.Date getDate10() {
        return new java.util.Date();
    }

    public java.util.Date getDate11() {
        return new java.util.Date();
    }

    /**
     * Prints Hello to standard out; args matches a main-style signature but is never read, so
     * passing null changes nothing.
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

    /**
     * Identical to sayHello1; the copies differ only in name.
     */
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


}

/*
 * Small standalone demo routines that keep no state and never call each other: static printers
 * that write Hello to standard output, and instance methods that return fresh Dates, throw a
 * wrapped exception, compare two back-to-back clock readings, or run empty counting loops.
 */
package unnamed;

import java.util.Date;

public class DemoUtils9 {
    /**
     * Writes Hello plus the platform line separator to System.out; the args array is never read,
     * so a null or empty array behaves the same.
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

    public static void printHello8(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello9(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello10(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello11(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello12(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello13(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello14(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello15(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello16(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Wrapping the checked Exception lets the method declare no throws clause, so every call ends
     * in a RuntimeException whose getCause() is an Exception with message Failed.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call allocates a new Date holding the current time to the millisecond, so a caller that
     * mutates it does not affect any other caller.
     */
    public Date getCurrentDate1() {
        return new Date();
    }

    public Date getCurrentDate2() {
        return new Date();
    }

    public Date getCurrentDate3() {
        return new Date();
    }

    /**
     * Same behavior as throwFailure, including the cause and its message.
     */
    public void throwFailureCopy() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Two consecutive wall-clock reads usually fall in the same millisecond, so the stood-still
     * branch is the common result; now is less than time only if the system clock is set back
     * between the reads, and the last branch needs a millisecond boundary to pass between them.
     */
    public void checkClock1() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (now == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-way comparison as checkClock1, with the same likely outcome.
     */
    public void checkClock2() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (now == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDate4() {
        return new Date();
    }

    public void checkClock3() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (now == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDate5() {
        return new Date();
    }

    public Date getCurrentDate6() {
        return new Date();
    }

    public void checkClock4() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (now == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Like the other date getters, this returns a new instance on each call.
     */
    public Date getCurrentDate7() {
        return new Date();
    }

    public void checkClock5() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (now == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock6() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (now == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Identical to checkClock1; each call takes its own pair of readings.
     */
    public void checkClock7() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (now == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Counts i from 0 through 9 with an empty body; it returns nothing and touches no fields.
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

    public void spinLoop4() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinLoop5() {
        for (int i = 0; i < 10; i++) {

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

    /**
     * Same ten empty iterations as spinLoop1.
     */
    public void spinLoop8() {
        for (int i = 0; i < 10; i++) {

        }
    }
}

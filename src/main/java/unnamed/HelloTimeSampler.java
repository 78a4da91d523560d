/*
 * Holds stateless helpers in five groups: static greeting printers, instance methods that compare
 * clock readings and report the direction of time, methods that return a new Date, methods that
 * always throw an unchecked exception, and methods that loop ten times with no body. No fields
 * exist, so calls share no state and need no particular order. Methods with the same prefix have
 * identical bodies; only the trailing number differs.
 */
package unnamed;

import java.util.Date;

public class HelloTimeSampler {
    /**
     * Ignores args entirely, so a null or empty array prints the same single line Hello.
     */
    public static void printHelloOne(String args[]) {
        System.out.println("Hello");
    }

    /**
     * Same behaviour as printHelloOne.
     */
    public static void printHelloTwo(String args[]) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String args[]) {
        System.out.println("Hello");
    }

    public static void printHelloFour(String args[]) {
        System.out.println("Hello");
    }

    public static void printHelloFive(String args[]) {
        System.out.println("Hello");
    }

    public static void printHelloSix(String args[]) {
        System.out.println("Hello");
    }

    /**
     * The baseline is read once and the clock once more, and both branch tests compare that later
     * instant. Example: baseline 5000 and a second reading of 4990 after the
     * system clock is set back prints the time-travel message; readings 5000 then 5000 print the
     * stood-still message, which is common because successive calls often fall in the same
     * millisecond.
     */
    public void checkClock1() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always throws: the checked Exception is wrapped as the cause of a RuntimeException, which
     * escapes without a throws clause. Its message is the cause's toString, while
     * getCause().getMessage() is Failed.
     */
    public void failRuntime1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same clock comparison as checkClock1, with one later reading for both tests.
     */
    public void checkClock2() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock3() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock4() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock5() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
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
        } else if (now == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same wrapping and unconditional throw as failRuntime1.
     */
    public void failRuntime2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failRuntime3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Allocates a new Date on every call, set to the millisecond it was created; callers may
     * modify it without affecting other callers.
     */
    public Date currentDate1() {
        return new Date();
    }

    public Date currentDate2() {
        return new Date();
    }

    public Date currentDate3() {
        return new Date();
    }

    /**
     * Behaves like checkClock1; all twelve clock variants print exactly one of the three messages.
     */
    public void checkClock7() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock8() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock9() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock10() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Like failRuntime1, never completes normally.
     */
    public void failRuntime4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failRuntime5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs i from 0 to 9 and does nothing in the body, so the only effect is the time spent; it
     * returns nothing.
     */
    public void spinTen1() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinTen2() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinTen3() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinTen4() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinTen5() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinTen6() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinTen7() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Same empty ten-step loop as spinTen1.
     */
    public void spinTen8() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Throws a RuntimeException wrapping an Exception with message Failed, as the other
     * failRuntime variants do.
     */
    public void failRuntime6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate4() {
        return new Date();
    }

    /**
     * Same three-way clock comparison as checkClock1.
     */
    public void checkClock11() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate5() {
        return new Date();
    }

    public Date currentDate6() {
        return new Date();
    }

    public void checkClock12() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate7() {
        return new Date();
    }

    /**
     * Returns a fresh Date, like the other currentDate variants.
     */
    public Date currentDate8() {
        return new Date();
    }
}

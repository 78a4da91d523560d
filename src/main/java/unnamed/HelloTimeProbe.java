/*
 * Holds stateless helpers: eight static greeting printers, instance methods comparing clock
 * readings, methods returning a new Date, methods that always throw an unchecked exception, and
 * empty ten-step loops. No fields exist, so there is no shared state, and any method may be called
 * at any time without setup. Variants sharing a prefix have identical bodies.
 */
package unnamed;

import java.util.Date;

public class HelloTimeProbe {
    /**
     * The args parameter is never read, so passing null is harmless; each call prints Hello and a
     * line separator.
     */
    public static void printHelloOne(String args[]) {
        System.out.println("Hello");
    }

    /**
     * Same output as printHelloOne, as are the remaining six greeting variants.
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

    public static void printHelloSeven(String args[]) {
        System.out.println("Hello");
    }

    public static void printHelloEight(String args[]) {
        System.out.println("Hello");
    }

    /**
     * Each call creates a new Date set to the current millisecond, so returned objects are never
     * shared between callers.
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

    public Date currentDate4() {
        return new Date();
    }

    /**
     * Always ends by throwing: the checked Exception is caught at once and rethrown as the cause
     * of a RuntimeException, so callers need no throws clause. Its message is the cause's
     * toString, and getCause().getMessage() is Failed.
     */
    public void failRuntime1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failRuntime2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads a baseline and one later instant, and both comparisons use that instant. Example:
     * baseline 2000 and a second reading of 2001 is neither less nor equal, so the forward message
     * prints; only a wall clock set back between the readings reaches the first branch.
     */
    public void checkClock1() {
        long l = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same clock comparison as checkClock1, with one later reading for both tests.
     */
    public void checkClock2() {
        long l = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock3() {
        long l = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same unconditional wrapping and throw as failRuntime1.
     */
    public void failRuntime3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failRuntime4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate5() {
        return new Date();
    }

    /**
     * Behaves like checkClock1; exactly one of the three messages prints per call.
     */
    public void checkClock4() {
        long l = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock5() {
        long l = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock6() {
        long l = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock7() {
        long l = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock8() {
        long l = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Like every failRuntime variant, never returns normally.
     */
    public void failRuntime5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failRuntime6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failRuntime7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date, as the other currentDate variants do.
     */
    public Date currentDate6() {
        return new Date();
    }

    public Date currentDate7() {
        return new Date();
    }

    public Date currentDate8() {
        return new Date();
    }

    public Date currentDate9() {
        return new Date();
    }

    /**
     * Loops while i goes from 0 to 9 with no body, returning nothing and changing nothing.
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
}

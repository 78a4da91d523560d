/*
 * Collects stateless helpers whose numbered copies behave the same: static methods that print a
 * fixed greeting, clock checks that print whether a later reading of System.currentTimeMillis is
 * earlier than, equal to or later than a start reading, loops with empty bodies, factories for the
 * current Date, and methods that always throw an unchecked wrapper around a checked Exception. No
 * field is shared, so the calls need no particular order.
 */
package unnamed;

import java.util.Date;

public class StubHelper {

    /**
     * args is never read, so null is accepted; the only effect is one line on standard output.
     */
    public static void printHello1(String[] args) {

        String s = "Hello";

        System.out.println(s);

    }

    /**
     * The equality test reuses the second clock reading, so both tests see the same value.
     * Example: startTime is 5000 and the second reading is 5001, so the forward message prints.
     */
    public void checkClock5() {

        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < startTime) {

            // Reached only when the wall clock reads earlier than startTime, as after the system
            // time is set back.
            System.out.println("Time travelling, woo hoo!");

        } else if (now == startTime) {

            System.out.println("Time stood still!");

        } else {

            System.out.println("Ok, time still moving forward");

        }

    }

    /**
     * A fresh Date per call holding the current epoch milliseconds; callers may change it without
     * affecting others.
     */
    public Date currentDate5() {
        return new Date();
    }

    /**
     * The loop body is empty and i is scoped to the loop, so the method only runs ten comparisons
     * and increments before returning.
     */
    public void spinTen2() {

        for (int i = 0; i < 10; i++) {

        }

    }

    /**
     * When both readings fall within one millisecond they match, so a quick run through the
     * tests prints the stood-still message.
     */
    public void checkClock4() {

        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < startTime) {

            System.out.println("Time travelling, woo hoo!");

        } else if (now == startTime) {

            System.out.println("Time stood still!");

        } else {

            System.out.println("Ok, time still moving forward");

        }

    }

    public Date currentDate6() {
        return new Date();
    }

    public void spinTen1() {

        for (int i = 0; i < 10; i++) {

        }

    }

    public Date currentDate7() {
        return new Date();
    }

    public void spinTen7() {

        for (int i = 0; i < 10; i++) {

        }

    }

    public void spinTen5() {

        for (int i = 0; i < 10; i++) {

        }

    }

    public void spinTen3() {

        for (int i = 0; i < 10; i++) {

        }

    }

    public Date currentDate2() {
        return new Date();
    }

    public void spinTen4() {

        for (int i = 0; i < 10; i++) {

        }

    }

    public void checkClock7() {

        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < startTime) {

            System.out.println("Time travelling, woo hoo!");

        } else if (now == startTime) {

            System.out.println("Time stood still!");

        } else {

            System.out.println("Ok, time still moving forward");

        }

    }

    public void checkClock3() {

        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < startTime) {

            System.out.println("Time travelling, woo hoo!");

        } else if (now == startTime) {

            System.out.println("Time stood still!");

        } else {

            System.out.println("Ok, time still moving forward");

        }

    }

    public static void printHello9(String[] args) {

        String s = "Hello";

        System.out.println(s);

    }

    public static void printHello4(String[] args) {

        String s = "Hello";

        System.out.println(s);

    }

    public Date currentDate1() {
        return new Date();
    }

    public void checkClock9() {

        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < startTime) {

            System.out.println("Time travelling, woo hoo!");

        } else if (now == startTime) {

            System.out.println("Time stood still!");

        } else {

            System.out.println("Ok, time still moving forward");

        }

    }

    public Date currentDate3() {
        return new Date();
    }

    public void checkClock1() {

        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < startTime) {

            System.out.println("Time travelling, woo hoo!");

        } else if (now == startTime) {

            System.out.println("Time stood still!");

        } else {

            System.out.println("Ok, time still moving forward");

        }

    }

    public Date currentDate9() {
        return new Date();
    }

    /**
     * The Exception is created and caught in the same method, so the method always ends with a
     * RuntimeException whose cause carries the message Failed.
     */
    public void throwWrapped4() {

        try {

            throw new Exception("Failed");

        } catch (Exception ex) {

            throw new RuntimeException(ex);

        }

    }

    public static void printHello2(String[] args) {

        String s = "Hello";

        System.out.println(s);

    }

    public void checkClock2() {

        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < startTime) {

            System.out.println("Time travelling, woo hoo!");

        } else if (now == startTime) {

            System.out.println("Time stood still!");

        } else {

            System.out.println("Ok, time still moving forward");

        }

    }

    public static void printHello3(String[] args) {

        String s = "Hello";

        System.out.println(s);

    }

    public void spinTen6() {

        for (int i = 0; i < 10; i++) {

        }

    }

    public void checkClock6() {

        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < startTime) {

            System.out.println("Time travelling, woo hoo!");

        } else if (now == startTime) {

            System.out.println("Time stood still!");

        } else {

            System.out.println("Ok, time still moving forward");

        }

    }

    public Date currentDate4() {
        return new Date();
    }

    public static void printHello7(String[] args) {

        String s = "Hello";

        System.out.println(s);

    }

    public void throwWrapped2() {

        try {

            throw new Exception("Failed");

        } catch (Exception ex) {

            throw new RuntimeException(ex);

        }

    }

    public void throwWrapped3() {

        try {

            throw new Exception("Failed");

        } catch (Exception ex) {

            throw new RuntimeException(ex);

        }

    }

    public static void printHello5(String[] args) {

        String s = "Hello";

        System.out.println(s);

    }

    public static void printHello8(String[] args) {

        String s = "Hello";

        System.out.println(s);

    }

    /**
     * Its signature matches a Java entry point, but because the name is not main, the launcher
     * never runs it on its own.
     */
    public static void printHello10(String[] args) {

        String s = "Hello";

        System.out.println(s);

    }

    public void throwWrapped1() {

        try {

            throw new Exception("Failed");

        } catch (Exception ex) {

            throw new RuntimeException(ex);

        }

    }

    /**
     * Only the local startTime is compared, so calls never affect one another, and each call
     * prints exactly one line.
     */
    public void checkClock8() {

        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < startTime) {

            System.out.println("Time travelling, woo hoo!");

        } else if (now == startTime) {

            System.out.println("Time stood still!");

        } else {

            System.out.println("Ok, time still moving forward");

        }

    }

    /**
     * Each call allocates a new object, so two calls in the same millisecond give equal but
     * distinct Date instances.
     */
    public Date currentDate8() {
        return new Date();
    }

    public void throwWrapped5() {

        try {

            throw new Exception("Failed");

        } catch (Exception ex) {

            throw new RuntimeException(ex);

        }

    }

    /**
     * Prints through System.out, so replacing the stream with System.setOut redirects the text.
     */
    public static void printHello6(String[] args) {

        String s = "Hello";

        System.out.println(s);

    }



}

/*
 * Provides stateless helpers, each in several identical copies: static methods that print a fixed
 * greeting, instance methods that throw a checked exception and rethrow it wrapped as unchecked,
 * methods that return a new Date, methods that read the system clock and print which way it moved,
 * and methods that run an empty counting loop. No method reads a field or calls another, so
 * callers can use any of them in any order, and copies with the same stem differ only by name.
 */
package unnamed;

import java.util.Date;

/**
 * Has no fields, so every instance is interchangeable and the instance methods behave the same
 * whichever object they are called on.
 */
public class FillerUtils {

    /**
     * The args array is never read, so null, an empty array or any contents all just print the
     * greeting on standard output.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same body as printHello1, so the argument is ignored here too.
     */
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

    /**
     * Fails with the original exception wrapped in a runtime exception.
     */
    public void failWithRuntime1() {
        // Throws and catches within the same method, so the catch always runs and the caller
        // always gets a RuntimeException whose cause is an Exception with message "Failed"; the
        // method never returns normally.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // RuntimeException is unchecked, so the method needs no throws clause, and keeping the
            // original as the cause preserves its stack trace for whoever catches it.
            throw new RuntimeException(e);
        }
    }

    /**
     * Fails with the original exception wrapped in a runtime exception.
     */
    public void failWithRuntime2() {
        // Identical to failWithRuntime1, so callers see the same wrapped exception.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call allocates a new Date holding the clock at call time in milliseconds since the
     * epoch, so two calls can return different values and a caller may change the returned object
     * without affecting later calls.
     */
    public Date currentDate1() {
        return new Date();
    }

    /**
     * Check if the clock is still running.
     */
    public void checkClock1() {
        // The baseline is read first and the clock once more, and both branch tests compare that
        // later reading; a backward step of the
        // system clock gives the first message, a read in the same millisecond gives the second,
        // anything else gives the third.
        long last = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Fails with the original exception wrapped in a runtime exception.
     */
    public void failWithRuntime3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Fails with the original exception wrapped in a runtime exception.
     */
    public void failWithRuntime4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as currentDate1: a fresh Date per call.
     */
    public Date currentDate2() {
        return new Date();
    }

    /**
     * Check if the clock is still running.
     */
    public void checkClock2() {
        // Same three-way comparison as checkClock1; reads that land in the same millisecond
        // compare equal, so a fast call can print the middle message.
        long last = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate3() {
        return new Date();
    }

    /**
     * Check if the clock is still running.
     */
    public void checkClock3() {
        long last = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Fails with the original exception wrapped in a runtime exception.
     */
    public void failWithRuntime5() {
        // Same wrap-and-rethrow as failWithRuntime1, with the checked Exception kept as the cause.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate4() {
        return new Date();
    }

    public Date currentDate5() {
        return new Date();
    }

    public Date currentDate6() {
        return new Date();
    }

    /**
     * Check if the clock is still running.
     */
    public void checkClock4() {
        long last = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Fails with the original exception wrapped in a runtime exception.
     */
    public void failWithRuntime6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate7() {
        return new Date();
    }

    public Date currentDate8() {
        return new Date();
    }

    /**
     * Fails with the original exception wrapped in a runtime exception.
     */
    public void failWithRuntime7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Check if the clock is still running.
     */
    public void checkClock5() {
        long last = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Check if the clock is still running.
     */
    public void checkClock6() {
        long last = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Check if the clock is still running.
     */
    public void checkClock7() {
        long last = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate9() {
        return new Date();
    }

    /**
     * The semicolon ends the for statement, so the loop body is empty; it only counts i from 0 to
     * 9, i stays local to the loop, and the method has no observable effect.
     */
    public void idleLoop1() {
        for (int i = 0; i < 10; i++);
    }

    public void idleLoop2() {
        for (int i = 0; i < 10; i++);
    }

    public void idleLoop3() {
        for (int i = 0; i < 10; i++);
    }

    public void idleLoop4() {
        for (int i = 0; i < 10; i++);
    }

    public void idleLoop5() {
        for (int i = 0; i < 10; i++);
    }

    public void idleLoop6() {
        for (int i = 0; i < 10; i++);
    }

    public void idleLoop7() {
        for (int i = 0; i < 10; i++);
    }

    public void idleLoop8() {
        for (int i = 0; i < 10; i++);
    }

    /**
     * Same empty ten-step loop as idleLoop1.
     */
    public void idleLoop9() {
        for (int i = 0; i < 10; i++);
    }

}

/*
 * Holds groups of near-identical methods: static methods that print one greeting, instance methods
 * that always throw an unchecked exception wrapping a checked one, methods that compare several
 * wall-clock readings, methods that return a new Date, and loops that count to ten. No method
 * reads or writes shared state, so they can be called in any order and from any thread.
 */
package unnamed;

import java.util.Date;

public class SampleMethods {
    /**
     * Prints Hello and a line separator to standard output, whatever args holds, including null.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same output as printHello1. The print methods differ only in name.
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

    /**
     * Last of the print methods; each call writes its own separate line.
     */
    public static void printHello8(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Throws a checked Exception with message Failed and catches it at once, so the method still
     * never returns normally.
     */
    public void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping it in RuntimeException lets the method leave out a throws clause. The
            // original stays reachable through getCause(), and the wrapper's message becomes the
            // cause's toString(), here java.lang.Exception: Failed.
            throw new RuntimeException(e);
        }
    }

    /**
     * Takes one millisecond reading, then compares it with one later reading that both tests
     * share.
     */
    public void compareClock1() {
        long now = System.currentTimeMillis();
        long later = System.currentTimeMillis();
        // For example, with now = 1000: if the later read gives 999 because the wall clock was set
        // back, the first message prints. If it gives 1000, the second message prints; any later
        // value prints the last one.
        if (later < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (later == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same pattern as throwFailure1. Callers always receive a RuntimeException whose cause is the
     * checked Exception.
     */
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

    public void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date holding the current time in milliseconds since the epoch, so calls close
     * together may return equal values.
     */
    public Date createDate1() {
        return new Date();
    }

    public void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same comparison as compareClock1, using its own two clock readings.
     */
    public void compareClock2() {
        long now = System.currentTimeMillis();
        long later = System.currentTimeMillis();
        if (later < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (later == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDate2() {
        return new Date();
    }

    public void throwFailure9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure10() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareClock3() {
        long now = System.currentTimeMillis();
        long later = System.currentTimeMillis();
        if (later < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (later == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDate3() {
        return new Date();
    }

    public Date createDate4() {
        return new Date();
    }

    public void compareClock4() {
        long now = System.currentTimeMillis();
        long later = System.currentTimeMillis();
        if (later < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (later == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDate5() {
        return new Date();
    }

    /**
     * Same wrap-and-rethrow behaviour; catching RuntimeException at the call site handles every
     * throwFailure method alike.
     */
    public void throwFailure11() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareClock5() {
        long now = System.currentTimeMillis();
        long later = System.currentTimeMillis();
        if (later < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (later == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void compareClock6() {
        long now = System.currentTimeMillis();
        long later = System.currentTimeMillis();
        if (later < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (later == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call builds a fresh pair of exceptions, so stack traces point into this method.
     */
    public void throwFailure12() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure13() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDate6() {
        return new Date();
    }

    public void throwFailure14() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure15() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Last of the clock comparisons; like the others, it only prints and returns nothing.
     */
    public void compareClock7() {
        long now = System.currentTimeMillis();
        long later = System.currentTimeMillis();
        if (later < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (later == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Counts a local variable from 0 to 10 in exactly ten passes. The counter never leaves the
     * method and nothing is returned, so callers can observe no result.
     */
    public void spinLoop1() {
        int anotherOne = 0;
        while (anotherOne < 10) {
            anotherOne++;
        }
    }

    public void spinLoop2() {
        int anotherOne = 0;
        while (anotherOne < 10) {
            anotherOne++;
        }
    }

    public void spinLoop3() {
        int anotherOne = 0;
        while (anotherOne < 10) {
            anotherOne++;
        }
    }

    /**
     * Last of four identical counting loops.
     */
    public void spinLoop4() {
        int anotherOne = 0;
        while (anotherOne < 10) {
            anotherOne++;
        }
    }
}

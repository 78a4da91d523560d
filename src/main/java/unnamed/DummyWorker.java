/*
 * Groups independent static and instance methods that share no state and need no call order. Each
 * method either prints a fixed line to standard output, returns a new Date for the current moment,
 * compares successive wall-clock readings, throws an unchecked exception wrapping a checked one,
 * or counts through an empty loop. The numbered variants within each group have identical bodies,
 * so a change to one leaves the others as they are.
 */
package unnamed;

import java.util.Date;

public class DummyWorker {


    /**
     * The args array is never read, so null or empty input has no effect; only the fixed line is
     * printed.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }


    /**
     * Same body as printHello1; args is ignored here too.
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
     * Each call allocates a new Date holding the current time in milliseconds, so callers never
     * share one mutable instance.
     */
    public Date getDate1() {
        return new Date();
    }

    /**
     * System.currentTimeMillis follows the wall clock, which can be set back, so a later read can
     * be smaller than the first.
     */
    public void checkTimeDirection1() {
        final long currentTime = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        // Both tests reuse one later value: with currentTime 1000, a second read of 1000 fails this
        // test and passes the equality test, while 1001 fails both and the forward message prints.
        if (now < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    public Date getDate2() {
        return new Date();
    }

    public Date getDate3() {
        return new Date();
    }

    /**
     * Always ends by throwing a RuntimeException whose cause is the checked Exception with message
     * Failed; it never returns normally, and callers need no throws clause.
     */
    public void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping keeps the original exception as the cause so its stack trace stays
            // reachable via getCause.
            throw new RuntimeException(e);
        }
    }


    /**
     * Same two-read comparison as checkTimeDirection1.
     */
    public void checkTimeDirection2() {
        final long currentTime = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    public void checkTimeDirection3() {
        final long currentTime = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    /**
     * Like getDate1, a new instance per call.
     */
    public Date getDate4() {
        return new Date();
    }


    /**
     * Same wrap-and-throw as throwWrapped1.
     */
    public void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public void checkTimeDirection4() {
        final long currentTime = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    public void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public void checkTimeDirection5() {
        final long currentTime = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    public Date getDate5() {
        return new Date();
    }


    public Date getDate6() {
        return new Date();
    }


    public void throwWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public void checkTimeDirection6() {
        final long currentTime = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    public Date getDate7() {
        return new Date();
    }


    public void throwWrapped6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Last of the identical clock comparisons; the message depends on timing between reads, so
     * output is not repeatable.
     */
    public void checkTimeDirection7() {
        final long currentTime = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    public Date getDate8() {
        return new Date();
    }


    /**
     * Same as throwWrapped1: always throws.
     */
    public void throwWrapped7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDate9() {
        return new Date();
    }

    public void throwWrapped8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public Date getDate10() {
        return new Date();
    }


    /**
     * Last of the identical Date factories.
     */
    public Date getDate11() {
        return new Date();
    }

    /**
     * The loop body is empty: the counter runs 0 through 9, stops at 10, and nothing is observable
     * afterward.
     */
    public void emptyLoop1() {
        for (int timesloop = 0; timesloop < 10; timesloop++) {

        }
    }

    /**
     * Same ten-iteration empty loop as emptyLoop1.
     */
    public void emptyLoop2() {
        for (int timesloop = 0; timesloop < 10; timesloop++) {

        }
    }

    public void emptyLoop3() {
        for (int timesloop = 0; timesloop < 10; timesloop++) {

        }
    }

    public void emptyLoop4() {
        for (int timesloop = 0; timesloop < 10; timesloop++) {

        }
    }

    public void emptyLoop5() {
        for (int timesloop = 0; timesloop < 10; timesloop++) {

        }
    }

    public void emptyLoop6() {
        for (int timesloop = 0; timesloop < 10; timesloop++) {

        }
    }

    /**
     * Last empty loop; timesloop is local, so nothing outlives the call.
     */
    public void emptyLoop7() {
        for (int timesloop = 0; timesloop < 10; timesloop++) {

        }
    }
}

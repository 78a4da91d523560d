/*
 * Independent sample methods that share no state: static methods printing a fixed greeting,
 * methods returning the current time, methods that always throw, methods comparing two
 * back-to-back clock readings and methods running an empty loop. None depends on another, so they
 * can be called in any order and any number of times.
 */
package unnamed;

import java.util.Date;

public class SampleUtils {

    /**
     * Ignores args entirely; printHello1 through printHello6 have the same body, each writing one
     * line to standard output.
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

    /**
     * Builds a new Date on each call, so two calls return distinct objects that may hold different
     * times; currentDate1 through currentDate6 share this body.
     */
    public Date currentDate1() {
        return new Date();
    }

    /**
     * Always ends by throwing: the checked Exception is caught at once and rethrown as the cause
     * of a RuntimeException, which lets the method omit a throws clause. Callers see a
     * RuntimeException whose getCause() carries the message Failed.
     */
    public void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }

    }

    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }

    }

    /**
     * Reads the wall clock twice in a row. With millisecond resolution the two reads usually
     * match, so the middle branch is the common outcome; the first branch runs only if the system
     * clock is set back between the reads.
     */
    public void checkClock1() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same wrap-and-rethrow as throwFailure1; the numbered throwFailure methods through
     * throwFailure13 all share this body.
     */
    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }

    }

    /**
     * Same two-read comparison as checkClock1; the printed line depends only on the clock, never
     * on object state.
     */
    public void checkClock2() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate2() {
        return new Date();
    }

    /**
     * Throws a RuntimeException on every call, so any code after a call to it in the same block is
     * never reached.
     */
    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }

    }

    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }

    }

    public Date currentDate3() {
        return new Date();
    }

    /**
     * Can print a different line on each call, since the outcome depends only on timing between
     * the two reads.
     */
    public void checkClock3() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock4() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Allocates a fresh Date per call rather than reusing one, so callers may mutate the result
     * without affecting later calls.
     */
    public Date currentDate4() {
        return new Date();
    }

    public void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }

    }

    public void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }

    }

    public Date currentDate5() {
        return new Date();
    }

    /**
     * Like the other checkClock methods, it writes exactly one line per call and returns nothing.
     */
    public void checkClock5() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }

    }

    public Date currentDate6() {
        return new Date();
    }

    /**
     * Wrapping keeps the original Exception reachable through getCause(), so its stack trace still
     * shows where it was thrown.
     */
    public void throwFailure9() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }

    }

    public void throwFailure10() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }

    }

    public void checkClock6() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure11() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }

    }

    public void throwFailure12() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }

    }

    /**
     * Last of the clock comparisons; as before, equal readings are typical because both calls fall
     * in the same millisecond.
     */
    public void checkClock7() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure13() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }

    }

    /**
     * Counts i from 0 to 9 with an empty body and returns nothing; spin1 through spin8 share this
     * body and touch no fields.
     */
    public void spin1() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spin2() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spin3() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spin4() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spin5() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spin6() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spin7() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Last of the empty loops; like the others it produces no output and has no observable effect.
     */
    public void spin8() {
        for (int i = 0; i < 10; i++) {}
    }
}

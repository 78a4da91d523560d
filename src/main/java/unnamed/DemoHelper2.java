/*
 * Gathers repeated copies of demo methods: greeting printers, clock comparisons that print a
 * message, Date factories, methods that always throw a wrapped exception, and ten-step loops. The
 * methods share no fields and can be called in any order. Only the clock checks and the Date
 * factories depend on when they are called.
 */
package unnamed;

import java.util.Date;

public class DemoHelper2 {
    /**
     * Ignores args and prints one line to standard output; sayHello2 through sayHello8 do the
     * same.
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

    public void checkTimeFlow1() {
        // t1 is the baseline and t2 the one later read, so the less-than and equals tests compare
        // the same pair of readings.
        final long t1 = System.currentTimeMillis();
        final long t2 = System.currentTimeMillis();

        // Reachable only if the wall clock is set back between reads, since currentTimeMillis
        // follows system time.
        if (t2 < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (t2 == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDate1() {
        // Captures the time at the moment of the call, so each call to createDate1 through
        // createDate10 returns a new instance.
        return new Date();
    }

    public void checkTimeFlow2() {
        final long t1 = System.currentTimeMillis();
        final long t2 = System.currentTimeMillis();

        if (t2 < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (t2 == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrapped2() {
        // Throws a checked Exception with message "Failed" and wraps it at once, so callers always
        // get a RuntimeException whose cause holds that message, and no throws clause is needed.
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void loopTenTimes1() {
        // Runs with i from 0 through 9 and an empty body, so it returns with no state changed.
        for (int i = 0; i < 10; ++i) {

        }
    }

    public void loopTenTimes2() {
        for (int i = 0; i < 10; ++i) {

        }
    }

    public Date createDate2() {
        return new Date();
    }

    public Date createDate3() {
        return new Date();
    }

    public void loopTenTimes3() {
        for (int i = 0; i < 10; ++i) {

        }
    }

    public void checkTimeFlow3() {
        // Same two-read comparison as checkTimeFlow1; the outcome can differ between calls
        // because it depends only on when each read happens.
        final long t1 = System.currentTimeMillis();
        final long t2 = System.currentTimeMillis();

        if (t2 < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (t2 == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDate4() {
        return new Date();
    }

    public void throwWrapped3() {
        try {
            // The local try/catch means the checked exception never escapes unwrapped, so catching
            // RuntimeException at the call site is enough.
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDate5() {
        return new Date();
    }

    public Date createDate6() {
        return new Date();
    }

    public void loopTenTimes4() {
        // Like loopTenTimes1, ten empty iterations; nothing is read or written outside the loop
        // counter.
        for (int i = 0; i < 10; ++i) {

        }
    }

    public void checkTimeFlow4() {
        final long t1 = System.currentTimeMillis();
        final long t2 = System.currentTimeMillis();

        if (t2 < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (t2 == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDate7() {
        return new Date();
    }

    public void checkTimeFlow5() {
        final long t1 = System.currentTimeMillis();
        final long t2 = System.currentTimeMillis();

        if (t2 < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (t2 == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDate8() {
        return new Date();
    }

    public Date createDate9() {
        return new Date();
    }

    public void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped5() {
        // Each call builds a fresh Exception and RuntimeException, so the stack trace points into
        // this method.
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeFlow6() {
        final long t1 = System.currentTimeMillis();
        final long t2 = System.currentTimeMillis();

        // The three messages are exclusive: exactly one prints per call, chosen by the first test
        // that holds.
        if (t2 < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (t2 == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDate10() {
        return new Date();
    }

    public void loopTenTimes5() {
        for (int i = 0; i < 10; ++i) {

        }
    }

    public void loopTenTimes6() {
        for (int i = 0; i < 10; ++i) {

        }
    }

    public void throwWrapped6() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeFlow7() {
        final long t1 = System.currentTimeMillis();
        final long t2 = System.currentTimeMillis();

        if (t2 < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (t2 == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeFlow8() {
        final long t1 = System.currentTimeMillis();
        final long t2 = System.currentTimeMillis();

        if (t2 < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (t2 == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeFlow9() {
        final long t1 = System.currentTimeMillis();
        final long t2 = System.currentTimeMillis();

        if (t2 < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (t2 == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeFlow10() {
        // Prints to standard output only; it returns nothing and changes no fields.
        final long t1 = System.currentTimeMillis();
        final long t2 = System.currentTimeMillis();

        if (t2 < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (t2 == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
}

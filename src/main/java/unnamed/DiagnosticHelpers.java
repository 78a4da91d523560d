/*
 * Independent helpers that print a fixed greeting, compare successive clock reads, throw a wrapped
 * exception, return the current Date, or run an empty loop. No member reads or writes shared
 * state, so they can be called in any order. Every copy within a group behaves the same as the
 * others in it.
 */
package unnamed;

import java.util.Date;

public class DiagnosticHelpers {
    /**
     * Ignores args and prints one line; the other sayHello methods do exactly the same.
     */
    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSix(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    /**
     * args is never read, so it may be null.
     */
    public static void sayHelloEight(String[] args) {
        System.out.println("Hello");
    }

    public void checkClockDriftOne() {
        // current is read once and the clock once more, and both branch conditions compare that
        // same later instant.
        long current = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // True only if the wall clock stepped backwards between the reads, such as after a system
        // time change, because currentTimeMillis is not monotonic.
        if (current > now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (current == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureOne() {
        Exception throwable = null;
        // The throw always lands in the catch, so throwable is never null when it is checked
        // below.
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throwable = ex;
        }
        if (throwable == null) return;
        // Callers always get a RuntimeException whose cause is the checked Exception with the
        // message "Failed". Because it is unchecked, the method needs no throws clause.
        throw new RuntimeException(throwable);
    }

    /**
     * Same three-way clock comparison as checkClockDriftOne, with the same reliance on one later
     * read for both branches.
     */
    public void checkClockDriftTwo() {
        long current = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (current > now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (current == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureTwo() {
        Exception throwable = null;
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throwable = ex;
        }
        if (throwable == null) return;
        throw new RuntimeException(throwable);
    }

    /**
     * Identical to checkClockDriftOne; which message appears depends only on when the clock reads
     * happen.
     */
    public void checkClockDriftThree() {
        long current = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (current > now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (current == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as throwFailureOne: this method never returns normally.
     */
    public void throwFailureThree() {
        Exception throwable = null;
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throwable = ex;
        }
        if (throwable == null) return;
        throw new RuntimeException(throwable);
    }

    public void throwFailureFour() {
        Exception throwable = null;
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throwable = ex;
        }
        if (throwable == null) return;
        throw new RuntimeException(throwable);
    }

    public void throwFailureFive() {
        Exception throwable = null;
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throwable = ex;
        }
        if (throwable == null) return;
        throw new RuntimeException(throwable);
    }

    /**
     * Another copy of the clock comparison; the output varies from run to run, so don't assert on
     * it.
     */
    public void checkClockDriftFour() {
        long current = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (current > now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (current == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call returns a new Date holding the time it was created, so callers get their own
     * mutable instance.
     */
    public Date getDateOne() {
        return new Date();
    }

    public void checkClockDriftFive() {
        long current = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (current > now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (current == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDateTwo() {
        return new Date();
    }

    /**
     * Like throwFailureOne, it always ends in a RuntimeException that wraps a checked Exception.
     */
    public void throwFailureSix() {
        Exception throwable = null;
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throwable = ex;
        }
        if (throwable == null) return;
        throw new RuntimeException(throwable);
    }

    public void throwFailureSeven() {
        Exception throwable = null;
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throwable = ex;
        }
        if (throwable == null) return;
        throw new RuntimeException(throwable);
    }

    public void throwFailureEight() {
        Exception throwable = null;
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throwable = ex;
        }
        if (throwable == null) return;
        throw new RuntimeException(throwable);
    }

    /**
     * Prints exactly one of the three messages on each call.
     */
    public void checkClockDriftSix() {
        long current = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (current > now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (current == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureNine() {
        Exception throwable = null;
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throwable = ex;
        }
        if (throwable == null) return;
        throw new RuntimeException(throwable);
    }

    /**
     * Always throws; the wrapped cause carries the message "Failed".
     */
    public void throwFailureTen() {
        Exception throwable = null;
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throwable = ex;
        }
        if (throwable == null) return;
        throw new RuntimeException(throwable);
    }

    public Date getDateThree() {
        return new Date();
    }

    /**
     * A clock comparison with the same behaviour as the copies above.
     */
    public void checkClockDriftSeven() {
        long current = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (current > now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (current == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    public void checkClockDriftEight() {
        long current = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (current > now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (current == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same clock comparison; the third message means the later read fell in a later
     * millisecond.
     */
    public void checkClockDriftNine() {
        long current = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (current > now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (current == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Reads the current time when constructed, like getDateOne.
     */
    public Date getDateFour() {
        return new Date();
    }

    public Date getDateFive() {
        return new Date();
    }

    public Date getDateSix() {
        return new Date();
    }

    /**
     * Returns a fresh Date each call; two calls may hold equal times if they fall in the same
     * millisecond.
     */
    public Date getDateSeven() {
        return new Date();
    }

    /**
     * The loop body is empty and i is local, so the ten iterations leave nothing a caller can
     * observe.
     */
    public void idleLoopOne() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoopTwo() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same as idleLoopOne: ten iterations with no effect.
     */
    public void idleLoopThree() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoopFour() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoopFive() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Like the other idle loops, it takes no input and returns nothing.
     */
    public void idleLoopSix() {
        for (int i = 0; i < 10; i++) {
        }
    }
}

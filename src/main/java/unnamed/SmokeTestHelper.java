/*
 * Provides small probes that share no state: static methods that print a greeting, instance
 * methods that return a fresh Date, methods that sample the wall clock and print which way it
 * moved, methods that always end by throwing an unchecked exception, and empty counting loops.
 * Many methods share one body under different names, so a change to one group's behaviour has to
 * be repeated in each copy to keep them alike. No method depends on another or on call order, so
 * each can be called alone on any instance.
 */
package unnamed;

import java.util.Date;

public class SmokeTestHelper {

    /**
     * Ignores args entirely, so null or an empty array behaves the same, and it always writes one
     * line to standard output.
     */
    public static void printHelloFirst(String[] args) {
        
        System.out.println("Hello");
    }

    /**
     * Same body as printHelloFirst; only the name tells them apart.
     */
    public static void printHelloSecond(String[] args) {
        
        System.out.println("Hello");
    }

    public static void printHelloThird(String[] args) {
        
        System.out.println("Hello");
    }

    /**
     * The fourth copy of the greeting, so any change to the printed text must be made in all four
     * to keep their output identical.
     */
    public static void printHelloFourth(String[] args) {
        
        System.out.println("Hello");
    }

    /**
     * Returns a new Date on every call, stamped with the time of that call, so two calls never
     * share an instance and may differ by some milliseconds.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Same result as getCurrentDate, and the caller gets its own Date, so changing it affects no
     * later call.
     */
    public Date getNow() {
        return new Date();
    }

    /**
     * Reads the clock twice and prints exactly one of three lines; nothing is
     * returned, so the outcome shows only on standard output.
     */
    public void checkClockDrift() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        // Both branch tests compare the same second reading: with before = 1000, a second read
        // of 1000 fails this test and passes the next, and 1001 prints the forward-moving message.
        if (after < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (after == before) {
            // Reached only when the second reading equals before, meaning no millisecond boundary
            // was crossed between the reads.
            System.out.println("Time stood still!");
        } else {
            // Taken for any second reading above before.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same logic as checkClockDrift; its trace shows how the two readings pick the message.
     */
    public void checkClockSkew() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        if (after < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (after == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockJump() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        if (after < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (after == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always throws: the checked Exception is created and caught at once, then rethrown inside a
     * RuntimeException, so callers need no throws clause and getCause() returns the exception with
     * message Failed.
     */
    public void throwRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // The wrapper keeps the original as its cause, so a stack trace shows both the wrapper
            // and the Failed exception.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Same wrap-and-rethrow as throwRuntimeFailure, so the method never returns normally.
     */
    public void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwCheckedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Like the other date getters, gives a fresh Date on each call rather than one captured when
     * the object was built.
     */
    public Date getStartDate() {
        return new Date();
    }

    public void checkClockRollback() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        if (after < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (after == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCreatedDate() {
        return new Date();
    }

    public Date getUpdatedDate() {
        return new Date();
    }

    public void throwNestedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClockFreeze() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        if (after < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (after == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getExpiryDate() {
        return new Date();
    }

    public void throwDelayedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClockSync() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        if (after < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (after == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getReleaseDate() {
        return new Date();
    }

    public Date getLoadDate() {
        return new Date();
    }

    public void checkClockStep() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        if (after < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (after == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwStoredFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClockAdvance() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        if (after < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (after == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getFetchDate() {
        return new Date();
    }

    /**
     * Counts i from 0 to 9 with an empty body and no side effects; it is not a timed delay.
     */
    public void spinBurn() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The same two-read check again; every copy prints the same three messages, so the output
     * alone cannot tell which one ran.
     */
    public void checkClockTick() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        if (after < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (after == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDelta() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        if (after < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (after == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same ten empty iterations as spinBurn.
     */
    public void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void throwBoxedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Always throws the wrapped exception, so code placed after a call to it never runs.
     */
    public void throwForcedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Performs no waiting beyond ten empty iterations and neither sleeps nor yields the thread.
     */
    public void spinWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinCycle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinPause() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinDelay() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinHold() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinRest() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinIdle() {
        // The last of the identical empty loops; like the others it takes no input and changes no
        // state.
        for (int i = 0; i < 10; i++) {
        }
    }

}

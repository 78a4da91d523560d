/*
 * Groups many interchangeable routines with no shared fields, so no method depends on another or
 * on call order. Nine static methods print the same greeting line. Several methods take a
 * wall-clock reading and use a later reading to report whether the clock went back, stood still or
 * moved on. Factory methods wrap the current millisecond in a new Date. Other methods always end
 * by throwing an unchecked RuntimeException, and three run short empty counting loops. Every
 * result comes from System.currentTimeMillis or System.out at the moment of the call.
 */
package unnamed;

import java.util.Date;

public class TimeProbe {
    /**
     * Prints one line to standard output on each call; the eight static methods below print
     * identical text, so calling one in place of another changes no output.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");  // Console greeting
    }

    public static void greetUser(String[] args) {
        System.out.println("Hello");  // Console greeting
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");  // Console greeting
    }

    public static void announceHello(String[] args) {
        System.out.println("Hello");  // Console greeting
    }

    public static void welcomeUser(String[] args) {
        System.out.println("Hello");  // Console greeting
    }

    public static void displayHello(String[] args) {
        System.out.println("Hello");  // Console greeting
    }

    public static void showGreeting(String[] args) {
        System.out.println("Hello");  // Console greeting
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");  // Console greeting
    }

    public static void sayGreeting(String[] args) {
        System.out.println("Hello");  // Console greeting
    }

    /**
     * Takes a first reading and then compares it with a later reading. Because the elapsed time is
     * often under a millisecond, 'Time stood still!' is a common result. The backwards branch is
     * reached only when the wall clock is set back between readings.
     */
    public void checkClockDirection() {
        // store a timestamp before you do anything
        long process = System.currentTimeMillis();
        long later = System.currentTimeMillis();

        // Both tests compare the same later reading. With a first reading of 1000, a second of
        // 1000 fails the less-than test and passes the equality test; if it is 1001, the else
        // branch prints the moving-forward line.
        if (later < process) {
            System.out.println("Time travelling, woo hoo!");
        } else if (later == process) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockStability() {
        // store a timestamp before you do anything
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

    public void compareClockTicks() {
        // store a timestamp before you do anything
        long Tm = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < Tm) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == Tm) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date per call holding the current epoch milliseconds, so two calls never share
     * an object, and their values may differ by the time elapsed between the calls.
     */
    public Date makeDate() {
        long timeStamp = System.currentTimeMillis();
        Date thisTimeInThePast = new Date(timeStamp);

        return thisTimeInThePast;
    }

    /**
     * Always ends by throwing. The checked Exception is caught by its own try block and rethrown
     * as a RuntimeException with it as cause, so callers need no throws clause and find 'Failed'
     * in getCause().getMessage().
     */
    public void throwWrappedFailure() {
        try {
            Exception e = new Exception("Failed");

            throw e;
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same result as makeDate: a new Date for the current millisecond.
     */
    public Date buildDate() {
        long timeStamp = System.currentTimeMillis();
        Date thisTimeInThePast = new Date(timeStamp);

        return thisTimeInThePast;
    }

    /**
     * Throws a RuntimeException wrapping an Exception with message 'Failed', as
     * throwWrappedFailure does; it never returns normally.
     */
    public void raiseFailure() {
        try {
            Exception e = new Exception("Failed");

            throw e;
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-way clock report as checkClockDirection, with the first reading held in now.
     */
    public void verifyClockOrder() {
        // store a timestamp before you do anything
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
     * Creates a fresh Date from the current millisecond on every call.
     */
    public Date newTimestamp() {
        long timeStamp = System.currentTimeMillis();
        Date thisTimeInThePast = new Date(timeStamp);

        return thisTimeInThePast;
    }

    /**
     * Wraps and rethrows exactly like throwWrappedFailure, so the caller always receives a
     * RuntimeException.
     */
    public void failWithWrap() {
        try {
            Exception e = new Exception("Failed");

            throw e;
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reports clock direction the same way; the equality branch compares ts with a reading taken
     * after the less-than test has already read the clock once.
     */
    public void probeClockSkew() {
        // store a timestamp before you do anything
        long ts = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < ts) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == ts) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Reads System.currentTimeMillis, which follows the settable wall clock rather than a
     * monotonic source, so the backward message can appear here; the outcome is only printed, and
     * nothing is thrown or returned.
     */
    public void testClockMonotonic() {
        // store a timestamp before you do anything
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();

        if (t1 < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (t1 == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");

        }
    }

    /**
     * Another current-time Date factory; each call allocates a new Date.
     */
    public Date freshDate() {
        long timeStamp = System.currentTimeMillis();
        Date thisTimeInThePast = new Date(timeStamp);

        return thisTimeInThePast;
    }

    /**
     * Same clock comparison, with the baseline held in time.
     */
    public void inspectClockDrift() {
        // store a timestamp before you do anything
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
     * Prints one of three fixed messages; the result goes only to standard output and is never
     * returned.
     */
    public void logClockState() {
        // store a timestamp before you do anything
        long pointInTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < pointInTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == pointInTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");

        }
    }

    /**
     * Unconditionally throws a RuntimeException whose cause is the locally created Exception.
     */
    public void throwFailure() {
        try {
            Exception e = new Exception("Failed");

            throw e;
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date for System.currentTimeMillis at call time.
     */
    public Date produceDate() {
        long timeStamp = System.currentTimeMillis();
        Date thisTimeInThePast = new Date(timeStamp);

        return thisTimeInThePast;
    }

    /**
     * Always throws; the catch converts the checked Exception so the method signature needs no
     * throws clause.
     */
    public void signalFailure() {
        try {
            Exception e = new Exception("Failed");

            throw e;
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as makeDate: one new Date per call for the current millisecond.
     */
    public Date makeTimestamp() {
        long timeStamp = System.currentTimeMillis();
        Date thisTimeInThePast = new Date(timeStamp);

        return thisTimeInThePast;
    }

    /**
     * Clock comparison identical to the others, with the baseline held in beforeThis.
     */
    public void reportClockStatus() {
        // store a timestamp before you do anything
        long beforeThis = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < beforeThis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == beforeThis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same pattern, taking two clock readings per call, so the message depends on where a
     * millisecond boundary falls between them.
     */
    public void checkClockTicks() {
        // store a timestamp before you do anything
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
     * Builds a Date for the current millisecond.
     */
    public Date createDateValue() {
        long timeStamp = System.currentTimeMillis();
        Date thisTimeInThePast = new Date(timeStamp);

        return thisTimeInThePast;
    }

    /**
     * Same clock comparison, with the baseline held in beforeNow.
     */
    public void examineClockFlow() {
        // store a timestamp before you do anything
        long beforeNow = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < beforeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == beforeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");

        }
    }

    /**
     * Builds a new Date from the current millisecond.
     */
    public Date currentDateValue() {

        long timeStamp = System.currentTimeMillis();
        Date thisTimeInThePast = new Date(timeStamp);

        return thisTimeInThePast;
    }

    /**
     * Builds a new Date from the current millisecond.
     */
    public Date createTimestamp() {
        long timeStamp = System.currentTimeMillis();
        Date thisTimeInThePast = new Date(timeStamp);

        return thisTimeInThePast;
    }

    /**
     * Same clock comparison, with the baseline held in beforeCurrent.
     */
    public void traceClockProgress() {
        // store a timestamp before you do anything
        long beforeCurrent = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < beforeCurrent) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == beforeCurrent) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always throws a RuntimeException whose cause carries the message 'Failed'.
     */
    public void escalateFailure() {
        try {
            Exception e = new Exception("Failed");

            throw e;
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same clock comparison, with the baseline held in pastMoment.
     */
    public void auditClockJumps() {
        // store a timestamp before you do anything
        long pastMoment = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < pastMoment) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == pastMoment) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body and then returns; it changes no state and prints
     * nothing.
     */
    public void pauseBriefly() {

        for (int i=0; i<10; i++) {}

    }

    /**
     * Same ten-step empty loop as pauseBriefly.
     */
    public void idleWait() {

        for (int i=0; i<10; i++) {}

    }

    /**
     * Same ten-step empty loop as pauseBriefly.
     */
    public void busyWait() {

        for (int i=0; i<10; i++) {}

    }

}

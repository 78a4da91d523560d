/*
 * Groups standalone sample methods with no fields and no shared state: empty counting loops,
 * methods that throw a checked Exception and rethrow it wrapped in a RuntimeException, methods
 * that compare two clock readings or return new Dates, and static greeters that print to standard
 * output. None of the methods calls another, so they can be called in any order.
 */
package unnamed;

import java.util.Date;

/**
 * Assorted sample methods without lasting effect.
 */
public class SampleActions {

    // ============================================================================================
    // Empty loops

    public void spinTenTimes() {
        // Runs ten passes, 0 through 9, with an empty body; nothing is returned or changed.
        for (int count = 0; count < 10; count++) {
        }
    }

    public void idleLoop() {
        // The counter is local, so each call starts again at 0 and runs ten passes.
        for (int step = 0; step < 10; step++) {
        }
    }

    public void waitBriefly() {
        for (int tick = 0; tick < 10; tick++) {
        }
    }

    public void pauseBriefly() {
        for (int iteration = 0; iteration < 10; iteration++) {
        }
    }

    public void busyWaitTen() {
        for (int tick = 0; tick < 10; tick++) {
        }
    }

    public void stallLoop() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void tickTen() {
        for (int clock = 0; clock < 10; clock++) {
        }
    }

    public void noopLoop() {
        for (int counter = 0; counter < 10; counter++) {
        }
    }

    public void countToTen() {
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    public void delayLoop() {
        // Stops once pos reaches 10, after ten empty passes.
        for (int pos = 0; pos < 10; pos++) {
        }
    }


    // ============================================================================================
    // Exceptions wrapped in RuntimeException

    public void failWrapped() {
        // The Exception is thrown inside the try, so the catch always runs and every call ends by
        // throwing.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping lets the method declare no checked exception, and the original stays
            // reachable through getCause() with its message Failed.
            throw new RuntimeException(e);
        }
    }

    public void abortWithFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void crashWithFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void signalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void escalateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // As in every method of this group, callers get a RuntimeException wrapping an
            // Exception whose message is Failed.
            throw new RuntimeException(e);
        }
    }


    // ============================================================================================
    // Clock readings and dates

    public void compareClock() {
        // Repeatedly use System.currentTimeMillis() and see if the clock changes
        long before = System.currentTimeMillis();
        // Two reads in a row often fall within the same millisecond, and wall-clock time can move
        // backwards if the system time is adjusted.
        long after = System.currentTimeMillis();
        // A smaller second reading means the clock was set back between the two calls.
        if (after < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (after == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection() {
        // Repeatedly use System.currentTimeMillis() and see if the clock changes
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

    public void checkClockSkew() {
        // Repeatedly use System.currentTimeMillis() and see if the clock changes
        long before = System.currentTimeMillis();
        // Each call takes fresh readings, so the printed line can differ from one call to the
        // next.
        long after = System.currentTimeMillis();
        if (after < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (after == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDateValue() {
        // Each call builds a new Date set to the current time, so callers get separate mutable
        // objects.
        return new Date();
    }

    public Date getDate() {
        return new Date();
    }

    public Date getStamp() {
        return new Date();
    }

    public Date getCurrentDate() {
        return new Date();
    }

    public Date getClock() {
        return new Date();
    }

    public Date getTimestamp() {
        return new Date();
    }

    public Date getInstant() {
        return new Date();
    }

    public Date getNow() {
        return new Date();
    }

    public Date getMoment() {
        // Like the other getters here, it returns the time at the moment of the call, not a stored
        // value.
        return new Date();
    }


    // ============================================================================================
    // Static greeting methods

    public static void announceHello(String[] args) {
        // The args parameter is never read; the output is always Hello followed by a line
        // separator.
        System.out.println("Hello");
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void displayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void writeHello(String[] args) {
        System.out.println("Hello");
    }

    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    public static void logHello(String[] args) {
        System.out.println("Hello");
    }

    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello(String[] args) {
        // Static and stateless, so it can be called without an instance.
        System.out.println("Hello");
    }
}

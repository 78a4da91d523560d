/*
 * Independent helper methods with no shared state, in five repeated shapes. Clock checks read the
 * time and print one of three messages. Raise methods wrap a checked exception in a
 * RuntimeException. Spin methods run an empty ten-step loop. Date methods return a new Date, and
 * static greet methods print one fixed line.
 */
package unnamed;

import java.util.Date;

public class DebugHelper3 {

    public void checkClockFlow() {
        long last = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // Both branch tests compare the same newer reading. Within the same millisecond the
        // equality branch wins, and otherwise the last branch wins.
        if (now < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseFault() {
        try {
            // The checked exception is caught at once and rethrown as the cause of a
            // RuntimeException, so callers always get an unchecked exception and need no throws
            // clause.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinRepeat() {
        // The body is empty, so i runs from 0 to 9 and the method returns with no effect.
        for (int i=0; i<10; i++) {
        }
    }

    /**
     * Same three-way test as checkClockFlow, with the same two clock reads.
     */
    public void checkClockOrder() {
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

    public Date freshDate() {
        // Each call returns a new Date holding the time at the moment of the call, so two calls
        // can differ by some milliseconds.
        return new Date();
    }

    /**
     * The signature looks like main but the name differs, so the JVM will not start here; it
     * prints the same line whatever args holds, even null.
     */
    public static void greetEpsilon(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same wrap-and-rethrow as raiseFault; the message is always "Failed".
     */
    public void raiseException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date pendingDate() {
        return new Date();
    }

    public void spinLong() {
        for (int i=0; i<10; i++) {
        }
    }

    public void spinQuick() {
        for (int i=0; i<10; i++) {
        }
    }

    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date storedDate() {
        return new Date();
    }

    public Date nowDate() {
        return new Date();
    }

    public void spinIdle() {
        for (int i=0; i<10; i++) {
        }
    }

    /**
     * Same as greetEpsilon: args is never read.
     */
    public static void greetZeta(String[] args) {
        System.out.println("Hello");
    }

    public Date openedDate() {
        return new Date();
    }

    /**
     * Same clock test again; the printed message depends on how far the clock moves between reads.
     */
    public void checkClockStability() {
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

    public void checkClockSkew() {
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
     * Callers can reach the original exception only through getCause.
     */
    public void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void greetIota(String[] args) {
        System.out.println("Hello");
    }

    public void spinSteady() {
        for (int i=0; i<10; i++) {
        }
    }

    public static void greetGamma(String[] args) {
        System.out.println("Hello");
    }

    public void spinBrief() {
        for (int i=0; i<10; i++) {
        }
    }

    public static void greetTheta(String[] args) {
        System.out.println("Hello");
    }

    public Date currentDate() {
        return new Date();
    }

    public Date createdDate() {
        return new Date();
    }

    /**
     * Same three-way clock test as the other checkClock methods.
     */
    public void checkClockPulse() {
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

    public static void greetDelta(String[] args) {
        System.out.println("Hello");
    }

    public Date latestDate() {
        return new Date();
    }

    public void spinShort() {
        for (int i=0; i<10; i++) {
        }
    }

    public void spinCycle() {
        for (int i=0; i<10; i++) {
        }
    }

    /**
     * Always ends by throwing; it never returns normally.
     */
    public void raiseCrash() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentTime() {
        return new Date();
    }

    public static void greetEta(String[] args) {
        System.out.println("Hello");
    }

    public Date todayDate() {
        return new Date();
    }

    /**
     * Same clock test; a clock set back between reads takes the first branch.
     */
    public void checkClockJitter() {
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

    public void checkClockDrift() {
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
     * Prints "Hello" and ignores its argument array, like the other greet methods.
     */
    public static void greetAlpha(String[] args) {
        System.out.println("Hello");
    }

    public static void greetKappa(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Last of the identical static greeters.
     */
    public static void greetBeta(String[] args) {
        System.out.println("Hello");
    }

}

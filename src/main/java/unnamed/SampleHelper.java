/*
 * Collects independent example methods that share no state: console greetings, wall-clock
 * comparisons, checked exceptions rethrown as unchecked ones, new Date objects and short empty
 * loops. Many methods repeat the same body under different names, so changing one pattern leaves
 * its copies as they were. No call order matters.
 */
package unnamed;

import java.util.Date;

/** Helper for example purposes. */
public class SampleHelper {

  /**
   * Ignores argv and prints Hello followed by a line separator; the next two methods do the same.
   */
  public static void sayHelloFirst(String[] argv) {
      System.out.println("Hello");
   }
  public static void sayHelloSecond(String[] argv) {
      System.out.println("Hello");
   }
  public static void sayHelloThird(String[] argv) {
      System.out.println("Hello");
   }
    /**
     * Reads System.currentTimeMillis twice: once for start and once for both comparisons.
     * Because it is wall-clock time, a system clock adjustment between reads can make a later read
     * smaller, which selects the first branch.
     */
    public void reportClockSkew() {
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
     * Always ends by throwing: the checked Exception is caught at once and wrapped, so callers
     * need no throws clause and see a RuntimeException whose getCause() is the Exception with
     * message Failed.
     */
    public void rethrowWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Same three-way wall-clock test as reportClockSkew; reportClockShift, reportClockJitter,
     * reportClockStall, reportClockTick and reportClockRewind repeat it too.
     */
    public void reportClockDrift() {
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
     * Each call returns a new Date set to the current time in milliseconds; timestampNow,
     * snapshotDate, freshDate, instantDate, nowDate, stampDate, dateSample and todayDate behave
     * alike, and since Date is mutable each caller gets its own object.
     */
    public Date currentDate() {
        return new Date();
    }

    public Date timestampNow() {
        return new Date();
    }

    /**
     * Behaves like rethrowWrapped; so do rethrowNested, rethrowBoxed, rethrowTagged,
     * rethrowLogged, rethrowMarked, rethrowTrapped, rethrowSealed, rethrowStacked and
     * rethrowPlain.
     */
    public void rethrowChained() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void rethrowNested() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date snapshotDate() {
        return new Date();
    }
    public void rethrowBoxed() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void rethrowTagged() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void reportClockShift() {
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

    public Date freshDate() {
        return new Date();
    }

    public void rethrowLogged() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void reportClockJitter() {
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

    public void reportClockStall() {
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

    public void rethrowMarked() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Date instantDate() {
        return new Date();
    }

    public Date nowDate() {
        return new Date();
    }

    public void rethrowTrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportClockTick() {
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
    public Date stampDate() {
        return new Date();
    }

    public Date dateSample() {
        return new Date();
    }

    public void rethrowSealed() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportClockRewind() {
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
    public void rethrowStacked() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Date todayDate() {
        return new Date();
    }

    public void rethrowPlain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs ten empty iterations and returns with no result or side effect; the nine methods after
     * it share this body.
     */
    public void spinOnce() { for (int i = 0; i < 10; i++) { /* spin */ } }

    public void spinTwice() { for (int i = 0; i < 10; i++) { /* spin */ } }

    public void idleWait() { for (int i = 0; i < 10; i++) { /* spin */ } }

    public void busyWait() { for (int i = 0; i < 10; i++) { /* spin */ } }

    public void pauseBriefly() { for (int i = 0; i < 10; i++) { /* spin */ } }

    public void yieldCpu() { for (int i = 0; i < 10; i++) { /* spin */ } }

    public void delayTick() { for (int i = 0; i < 10; i++) { /* spin */ } }

    public void stallLoop() { for (int i = 0; i < 10; i++) { /* spin */ } }

    public void waitCycle() { for (int i = 0; i < 10; i++) { /* spin */ } }

    public void burnCycles() { for (int i = 0; i < 10; i++) { /* spin */ } }

}

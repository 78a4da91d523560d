/*
 * Standalone demo methods that share no state, in five repeated kinds: printing a fixed "Hello",
 * throwing a checked exception wrapped in a RuntimeException, returning a new Date, reading the
 * clock twice and reporting how the two readings compare, and running an empty ten-step loop.
 * Methods of the same kind have identical bodies, so any one of them behaves like the others.
 * Apart from the throwing methods, none of them can fail.
 */
package unnamed;

import java.util.Date;

public class DemoUtils12 {
   /**
    * Output does not depend on args, so null or an empty array behaves the same as any other
    * value.
    */
   public static void sayHello(String[] args) {
      System.out.println("Hello");
   }

    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    public static void salute(String[] args) {
        System.out.println("Hello");
    }

    public static void announce(String[] args) {
        System.out.println("Hello");
    }

    public static void welcome(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Never returns normally: it always throws a RuntimeException whose cause is an Exception with
     * the message "Failed", so callers need no throws clause.
     */
    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call returns a separate, mutable Date set to the current time to the millisecond, so
     * callers never share an instance.
     */
    public  Date newDate() {
        return new Date();
    }

    /**
     * Two back-to-back reads usually land in the same millisecond, so "Time stood still!" is the
     * common result; now < start2 happens only if the wall clock is set back between the reads,
     * because currentTimeMillis is not monotonic.
     */
    public void checkClock() {
        long start2 = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start2) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start2) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public  Date createDate() {
        return new Date();
    }

    public void checkTimeFlow() {
        long start6 = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start6) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start6) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public  Date makeDate() {
        return new Date();
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void showGreeting(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same behaviour as throwWrapped: it always throws, and getCause() returns the original
     * checked Exception.
     */
    public void throwWrappedException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public  Date newTimestamp() {
        return new Date();
    }

    public  Date freshDate() {
        return new Date();
    }

    /**
     * Same three-way comparison as checkClock; the forward branch needs the millisecond to roll
     * over between the two reads.
     */
    public void verifyTime() {
        long start10 = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start10) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start10) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void inspectClock() {
        long start11 = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start11) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start11) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date each time, so changing one result leaves later results unaffected.
     */
    public Date makeTimestamp() {
        return new Date();
    }

    public void probeClock() {
        long start13 = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start13) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start13) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void monitorClock() {
        long start14 = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start14) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start14) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always throws, so any code placed after the try/catch would be unreachable.
     */
    public void throwWrappedFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public  Date newDateValue() {
        return new Date();
    }

    public  Date buildDate() {
        return new Date();
    }

    public  Date createTimestamp() {
        return new Date();
    }

    public  Date newCurrentDate() {
        return new Date();
    }

    /**
     * Reading start before now means the outcome can only be equal, or out of order when the clock
     * jumps back.
     */
    public void watchClock() {
        long start18 = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start18) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start18) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * start18 is a local variable, so repeating the name from watchClock has no effect between the
     * two methods.
     */
    public void scanClock() {
        long start18 = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start18) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start18) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The loop body is empty and has no side effects, so it gives no reliable delay; the JIT may
     * remove it entirely.
     */
    public void spinWait() {
        for(int i = 0; i < 10; ++i) {
        }
    }

    public void pauseBriefly() {
        for(int i = 0; i < 10; ++i) {
        }
    }

    public void waitCycle() {
        for(int i = 0; i < 10; ++i) {
        }
    }

    public void busyWait() {
        for(int i = 0; i < 10; ++i) {
        }
    }

    public void delayLoop() {
        for(int i = 0; i < 10; ++i) {
        }
    }

    public void stall2() {
        for(int i = 0; i < 10; ++i) {
        }
    }

    /**
     * Runs exactly ten iterations, i from 0 to 9, and discards the counter.
     */
    public void countTen() {
        for(int i = 0; i < 10; ++i) {
        }
    }

    public void noOpLoop2() {
        for(int i = 0; i < 10; ++i) {
        }
    }

    public void emptyLoop2() {
        for(int i = 0; i < 10; ++i) {
        }
    }

    /**
     * Like the other empty loops, it returns immediately in effect and changes no state.
     */
    public void idleLoop() {
        for(int i = 0; i < 10; ++i) {
        }
    }


}

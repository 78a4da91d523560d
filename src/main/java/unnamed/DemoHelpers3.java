/*
 * Groups unrelated helpers that share no state: main-shaped methods that print a fixed greeting,
 * accessors that return the current time, methods that always throw, clock comparisons and empty
 * loops. No method calls another, so they can be called in any order and from any thread without
 * affecting each other.
 */
package unnamed;

import java.util.Date;

public class DemoHelpers3 {
    /**
     * The args array is never read, so null, empty and full arrays all print the same line. The
     * method is not named main, so it cannot serve as a launcher entry point as written.
     */
    public static void printHelloA(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloB(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloC(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloD(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloE(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloF(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloG(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloH(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloI(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloJ(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloK(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call allocates a new mutable Date set to the current millisecond. Two calls may return
     * equal or different values, and each caller owns the object it receives.
     */
    public Date getCurrentDateA() {
        return new Date();
    }

    public Date getCurrentDateB() {
        return new Date();
    }

    /**
     * The checked Exception is thrown and caught inside the method, so no throws clause is needed.
     * Callers always get a RuntimeException whose cause carries the message "Failed", and the
     * method never returns normally.
     */
    public void throwFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDateC() {
        return new Date();
    }

    public void checkClockA() {
        // The clock is read once for t0 and once more, and both comparisons use that second
        // reading. For example, with t0 = 1000, a second read of 1000 fails the less-than test and
        // passes the equality test, and 1001 falls through to the last branch. The first branch
        // runs only if the system clock is set backwards between the reads.
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if(t1 < t0)
            System.out.println("Time travelling, woo hoo!");
        else if(t1 == t0)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void throwFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDateD() {
        return new Date();
    }

    public Date getCurrentDateE() {
        return new Date();
    }

    public void throwFailureE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDateF() {
        return new Date();
    }

    /**
     * This is the same two-read comparison as checkClockA. Both branch tests use one later
     * currentTimeMillis call, so at most one branch prints and the result depends on timing.
     */
    public void checkClockB() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if(t1 < t0)
            System.out.println("Time travelling, woo hoo!");
        else if(t1 == t0)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void throwFailureG() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDateG() {
        return new Date();
    }

    public void checkClockC() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if(t1 < t0)
            System.out.println("Time travelling, woo hoo!");
        else if(t1 == t0)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public Date getCurrentDateH() {
        return new Date();
    }

    public Date getCurrentDateI() {
        return new Date();
    }

    public Date getCurrentDateJ() {
        return new Date();
    }

    /**
     * The loop runs ten empty iterations, and i is local. Nothing observable changes, no matter
     * how often the method is called.
     */
    public void idleLoopA() {
        for(int i=0; i<10; i++) {}
    }

    public void idleLoopB() {
        for(int i=0; i<10; i++) {}
    }

    public void idleLoopC() {
        for(int i=0; i<10; i++) {}
    }

    public void idleLoopD() {
        for(int i=0; i<10; i++) {}
    }

    public void idleLoopE() {
        for(int i=0; i<10; i++) {}
    }

    public void idleLoopF() {
        for(int i=0; i<10; i++) {}
    }

    public void idleLoopG() {
        for(int i=0; i<10; i++) {}
    }

    public void idleLoopH() {
        for(int i=0; i<10; i++) {}
    }

    /**
     * This is the last of the identical idle loops. Like the others, it leaves no state behind and
     * returns nothing.
     */
    public void idleLoopI() {
        for(int i=0; i<10; i++) {}
    }
}

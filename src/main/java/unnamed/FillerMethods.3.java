/*
 * Groups independent static and instance helpers that share no fields, so the methods can be
 * called in any order and on any instance. Six static methods print a fixed greeting. The instance
 * methods return fresh Date objects, throw a wrapped failure, compare successive clock readings,
 * or run empty ten-step loops. Nothing here reads input other than the system clock.
 */
package unnamed;

import java.util.Date;

public class FillerMethods {

    /**
     * Ignores the array argument entirely, so null or an empty array prints the same single line;
     * the five methods below behave identically.
     */
    public static void printHello(String[] params) {
        System.out.println("Hello");
    }
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHello(String[] items) {
        System.out.println("Hello");
    }
    public static void showHello(String[] data) {
        System.out.println("Hello");
    }
    public static void displayHello(String[] input) {
        System.out.println("Hello");
    }
    public static void outputHello(String[] stuff) {
        System.out.println("Hello");
    }
    /**
     * Builds a new Date from the current time on every call, so each caller gets its own mutable
     * object and changing it affects no other result; the other Date getters work the same way.
     */
    public Date getDate() {
        return new Date();
    }

    /**
     * Always ends by throwing an unchecked RuntimeException whose cause is a checked Exception
     * with message Failed; wrapping lets the method declare no throws clause, and callers reach
     * the message through getCause().
     */
    public void throwFailure(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Same wrap-and-throw as throwFailure; it never returns normally.
     */
    public void raiseFailure(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Date getTimestamp() {
        return new Date();
    }
    /**
     * Each condition calls the clock again instead of reusing one later reading, so the chosen
     * branch depends on two separate reads taken after before.
     */
    public void checkClockDrift() {
        long before = System.currentTimeMillis();
        // For example, if before is 1000, this read gives 1000 and the next gives 1001, then this
        // test fails, the equality test also fails, and the forward message prints.
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void triggerFailure(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentTime() {
        return new Date();
    }
    public Date getCreationDate() {
        return new Date();
    }
    public Date getSnapshotDate() {
        return new Date();
    }
    public void signalFailure(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Same three-read comparison as checkClockDrift, printing one of three fixed messages.
     */
    public void inspectClock() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void verifyClockOrder() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getServerDate() {
        return new Date();
    }
    public void causeFailure(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getLocalDate() {
        return new Date();
    }
    public Date getBootDate() {
        return new Date();
    }
    /**
     * Like the other failure methods, this always throws, so code after a call to it never runs.
     */
    public void forceFailure(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Date getLastModified() {
        return new Date();
    }
    public void abortWithFailure(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void panicFailure(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void explodeFailure(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void crashFailure(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void escalateFailure(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Repeats checkClockDrift's logic; the printed message depends on timing, so output can differ
     * between calls.
     */
    public void compareClockTicks() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void checkTimeDirection() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void rethrowFailure(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Runs ten iterations with an empty body and no side effects, then returns; the identical
     * loops below behave the same.
     */
    public void spinTen() {
        for (int i = 0; i < 10; i++) {
            // do nothing, just spin
        }
    }
    public void idleTenTimes() {
        for (int i = 0; i < 10; i++) {
            // do nothing, just spin
        }
    }
    public void busyLoop() {
        for (int i = 0; i < 10; i++) {
            // do nothing, just spin
        }
    }
    public void countToTen() {
        for (int i = 0; i < 10; i++) {
            // do nothing, just spin
        }
    }
    public void iterateTen() {
        for (int i = 0; i < 10; i++) {
            // do nothing, just spin
        }
    }
    public void loopTen() {
        for (int i = 0; i < 10; i++) {
            // do nothing, just spin
        }
    }
    public void delayLoop() {
        for (int i = 0; i < 10; i++) {
            // do nothing, just spin
        }
    }
    public void emptyLoop() {
        for (int i = 0; i < 10; i++) {
            // do nothing, just spin
        }
    }
}

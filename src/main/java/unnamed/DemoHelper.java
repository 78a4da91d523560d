/*
 * Self-contained static and instance helpers with no shared state. They fall into six groups:
 * console greetings, fresh Date objects, methods that always throw, clock comparisons, and empty
 * counting loops.
 */
package unnamed;

import java.util.Date;

public class DemoHelper {

    /**
     * Prints a fixed greeting; the array argument is never read, so null or empty input behaves
     * the same.
     */
    public static void printHelloA(String[] strings) {
        System.out.println("Hello");
    }

    public static void printHelloB(String[] strings) {
        System.out.println("Hello");
    }

    public static void printHelloC(String[] strings) {
        System.out.println("Hello");
    }

    public static void printHelloD(String[] strings) {
        System.out.println("Hello");
    }

    public static void printHelloE(String[] strings) {
        System.out.println("Hello");
    }

    public static void printHelloF(String[] strings) {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date holding the current time at the moment of the call; each call yields a
     * separate object.
     */
    public Date createDate() {
        return new Date();
    }

    /**
     * Always throws. The checked Exception with message "Failed" is caught at once and rethrown as
     * the cause of an unchecked RuntimeException, so callers need no throws clause.
     */
    public void throwFailedA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailedB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDateB() {
        return new Date();
    }

    /**
     * Reads the wall clock twice in a row. Millisecond resolution makes equal readings common, and
     * a clock adjustment between the reads can make the second one smaller.
     */
    public void checkTimeA() {
        long currentTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // Reached only if the clock was set back between the two reads.
        if (now < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeB() {
        long currentTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDateC() {
        return new Date();
    }

    /**
     * Behaves the same as the createDate variants: a fresh Date for the current time.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    public void checkTimeC() {
        long currentTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDateD() {
        return new Date();
    }

    /**
     * Same wrap-and-rethrow pattern: the caller sees a RuntimeException whose getCause() is the
     * original Exception.
     */
    public void throwFailedC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailedD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDateE() {
        return new Date();
    }

    public Date createDateF() {
        return new Date();
    }

    public Date createDateG() {
        return new Date();
    }

    public void throwFailedE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailedF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailedG() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailedH() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDateH() {
        return new Date();
    }

    public Date createDateI() {
        return new Date();
    }

    /**
     * Counts i from 0 to 9 with an empty body; the method has no effect besides those ten
     * iterations.
     */
    public void loopA() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void loopB() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void loopC() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void loopD() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void loopE() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void loopF() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void loopG() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void loopH() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void loopI() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void loopJ() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void loopK() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void loopL() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    /**
     * Like the other loop methods, it takes no input and leaves no state behind.
     */
    public void loopM() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }
}

/*
 * Groups unrelated helpers: static methods that print a fixed greeting, and instance methods that
 * return fresh Date objects, always throw a wrapped failure, run a ten-step counting loop, or
 * compare successive wall-clock readings. No member reads or writes shared state, so they can be
 * called in any order on any instance.
 */
package unnamed;

import java.util.Date;

public class ClockProbe2 {

    /**
     * Ignores args entirely, so a null or empty array behaves the same, and writes "Hello"
     * followed by the line separator to standard output; the eight methods after it do exactly the
     * same.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    public static void displayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void announceHello(String[] args) {
        System.out.println("Hello");
    }

    public static void writeHello(String[] args) {
        System.out.println("Hello");
    }

    public static void outputHello(String[] args) {
        System.out.println("Hello");
    }

    public static void echoHello(String[] args) {
        System.out.println("Hello");
    }

    // Wraps and rethrows exceptions
    public void throwFailure() {
        try {
            // The checked exception is caught straight away, so the method needs no throws clause;
            // every caller instead gets a RuntimeException whose getCause() is an Exception with
            // the message "Failed", and the method never returns normally.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDate() {
        // Each call allocates a new Date holding the wall-clock time at that moment, so two
        // callers never share an instance and changing one returned Date leaves the others
        // untouched; the other Date getters below work the same way.
        return new Date();
    }

    // Wraps and rethrows exceptions
    public void throwAlert() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getNowDate() {
        return new Date();
    }

    public Date getSystemDate() {
        return new Date();
    }

    public void checkClockMonotonic() {
        // Both conditions below compare start with the same later clock reading. For example, with
        // start 1000, a later reading of 1000 is not smaller and prints "Time stood still!" while
        // 1001 falls through to the forward message.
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

    public Date getTimestampDate() {
        return new Date();
    }

    // Wraps and rethrows exceptions
    public void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Wraps and rethrows exceptions
    public void throwProblem() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getTodayDate() {
        return new Date();
    }

    // Wraps and rethrows exceptions
    public void throwFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Wraps and rethrows exceptions
    public void throwIssue() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Wraps and rethrows exceptions
    public void throwBreak() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getStampDate() {
        return new Date();
    }

    public Date getLocalDate() {
        return new Date();
    }

    // Wraps and rethrows exceptions
    public void throwCrash() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Wraps and rethrows exceptions
    public void throwTrouble() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Wraps and rethrows exceptions
    public void throwMishap() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Wraps and rethrows exceptions
    public void throwDefect() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinWait() {
        // Counts i from 0 up to 10 in ten increments and then returns; it neither sleeps nor reads
        // the clock, so the time it takes is not fixed, and the eleven loops after it do the same.
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void spinLoop() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void busyWait() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void pauseBriefly() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void idleLoop() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void stallCycles() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void delayTicks() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void waitCycles() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void burnCycles() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void holdLoop() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void pauseLoop() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void countPause() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

}

/*
 * Groups stateless helpers with no fields, so every method can be called in any order and on any
 * instance without affecting the others. The static printHello methods write one fixed line to
 * standard output. The throwWrappedFailure methods always end in an unchecked exception. The
 * checkClockDirection methods compare a later clock reading against a first one and print a
 * verdict. The createDate methods hand back a new Date, and the spinLoop methods count to ten
 * without effect.
 */
package unnamed;

import java.util.Date;

public class DummyMethods {
    /**
     * The args array is never read, so any value, including null, gives the same single line of
     * output.
     */
    public static void printHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSix(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Never returns normally: the checked Exception thrown inside the try is caught at once and
     * rethrown wrapped in a RuntimeException, so callers see an unchecked exception whose cause
     * carries the message Failed and need no throws clause.
     */
    public void throwWrappedFailureOne() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            // Wrapping keeps the original exception as the cause, so its message and stack trace
            // stay available through getCause.
            throw new RuntimeException(e);
        }
    }

    public void checkClockDirectionOne() {
        // Both comparisons reuse one second reading, so the equality test on the next branch uses
        // the same reading as the first comparison.
        long currentTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        // System.currentTimeMillis follows the wall clock, which can be set backwards, so this
        // branch is reachable; for example a first reading of 1000 and a later one of 990 prints
        // the time-travel line.
        if (now < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDateOne() {
        // Each call allocates a new Date holding the current time in milliseconds, so callers get
        // independent mutable objects.
        return new Date();
    }

    /**
     * Same wrap-and-rethrow behaviour as throwWrappedFailureOne; it also never returns.
     */
    public void throwWrappedFailureTwo() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Repeats the two-reading comparison of checkClockDirectionOne; which line prints depends on
     * timing between the reads, so output is not deterministic.
     */
    public void checkClockDirectionTwo() {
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

    public void checkClockDirectionThree() {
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

    /**
     * Returns a fresh Date per call, same as createDateOne.
     */
    public Date createDateTwo() {
        return new Date();
    }

    public void throwWrappedFailureThree() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDateThree() {
        return new Date();
    }

    public Date createDateFour() {
        return new Date();
    }

    public Date createDateFive() {
        return new Date();
    }

    public void throwWrappedFailureFour() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailureFive() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDirectionFour() {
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

    public void throwWrappedFailureSix() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDirectionFive() {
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

    public void throwWrappedFailureSeven() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDirectionSix() {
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

    public void throwWrappedFailureEight() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDateSix() {
        return new Date();
    }

    public void throwWrappedFailureNine() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailureTen() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinLoopThree() {
        // Runs ten empty iterations, i from 0 to 9, with no side effects and no result.
        for (int i = 0; i < 10; i++)
        {
        }
    }

    public void checkClockDirectionSeven() {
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

    public void checkClockDirectionEight() {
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

    public Date createDateSeven() {
        return new Date();
    }

    public Date createDateEight() {
        return new Date();
    }

    public void checkClockDirectionNine() {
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

    /**
     * Same ten-iteration empty loop as spinLoopThree; nothing observable changes.
     */
    public void spinLoopOne() {
        for (int i = 0; i < 10; i++)
        {
        }
    }

    public void spinLoopTwo() {
        for (int i = 0; i < 10; i++)
        {
        }
    }

    public void spinLoopFour() {
        for (int i = 0; i < 10; i++)
        {
        }
    }

    public void spinLoopFive() {
        for (int i = 0; i < 10; i++)
        {
        }
    }

    public void spinLoopSix() {
        for (int i = 0; i < 10; i++)
        {
        }
    }
}

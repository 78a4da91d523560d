/*
 * Standalone demonstration methods with no shared state. They print a greeting, wrap a checked
 * exception in an unchecked one, compare successive wall-clock readings, create Date objects and
 * run empty loops. Each numbered copy behaves the same as the others in its group, so any one can
 * be called alone, in any order, with no setup. None of them reads its arguments or any field, and
 * none depends on another.
 */
package unnamed;

import java.util.Date;

public class DemoUtils13 {

    /**
     * The args array is never read, so null or empty input has no effect; each call writes one
     * line to standard output.
     */
    public static void sayHello1(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello2(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same output as the other greeting methods; nothing is returned or stored.
     */
    public static void sayHello3(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello4(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello5(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello6(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello7(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Always ends by throwing: the checked Exception is wrapped, so callers need no throws clause,
     * and getCause().getMessage() returns "Failed".
     */
    public void throwFailure1() {
        try {
            // Throwing and catching in the same method turns a checked exception into an unchecked
            // one without any real failure source.
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * No path returns normally; every call propagates a RuntimeException to the caller.
     */
    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailure9() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailure10() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Prints one of three messages by comparing a start time with a later reading of the wall
     * clock.
     */
    public void checkClock1() {

        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        // Both comparisons use the same later reading, so the first test and the else-if test see
        // one value.
        if (now < startTime) {
            // The wall clock follows the system time, which can be set back between readings, so
            // this branch can actually run.
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            // Reached only when the later reading is past the start time.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock2() {

        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock3() {

        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock4() {

        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock5() {

        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock6() {

        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Output varies from run to run, because it depends only on clock timing at the moment of the
     * call.
     */
    public void checkClock7() {

        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock8() {

        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock9() {

        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock10() {

        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock11() {

        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock12() {

        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock13() {

        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock14() {

        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call returns a new mutable Date set to the time it was built, so callers never share an
     * instance.
     */
    public Date newDate1() {
        return new Date();
    }

    public Date newDate2() {
        return new Date();
    }

    public Date newDate3() {
        return new Date();
    }

    public Date newDate4() {
        return new Date();
    }

    /**
     * Two calls a moment apart can hold equal times if they fall within the same millisecond.
     */
    public Date newDate5() {
        return new Date();
    }

    public Date newDate6() {
        return new Date();
    }

    /**
     * Runs ten empty iterations and returns; it has no observable effect and no result.
     */
    public void spin1() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spin2() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spin3() {
        // The loop variable is local, so repeated calls leave no state behind.
        for (int i = 0; i < 10; i++) {
        }
    }
}

/*
 * Holds the same kinds of methods as the other scratch class: fixed greeting printers,
 * current-time getters, three-way clock comparisons, methods that throw a wrapped checked
 * exception, and empty ten-step loops. No fields exist, so calls are independent and can come in
 * any order. Methods sharing a stem have identical bodies, and each copy must be edited
 * separately.
 */
package unnamed;

import java.util.Date;

/**
 * Keeps no fields, so running one method never changes what another method returns or prints.
 */
public class ScratchSamples {

    /**
     * Ignores args, so a null or empty array prints the same single line to standard output.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }


    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same body as printHello1; only the name differs.
     */
    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Creates a new Date from the current wall-clock time on each call, so the returned object is
     * never shared with an earlier call.
     */
    public Date getCurrentDate1() {
        return new Date();
    }

    public Date getCurrentDate2() {
        return new Date();
    }

    /**
     * Stores one baseline and one later reading that both conditions use. For example, with
     * baseline 2000, a later reading of 2001 selects neither the first nor the second branch,
     * and the else branch is taken.
     */
    public void checkClockOrder1() {
        long value = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // The wall clock can be adjusted backwards, so a later reading below the baseline is
        // possible.
        if (now < value) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == value) {
            System.out.println("Time stood still!");
        } else {
            // System.currentTimeMillis() > value
            System.out.println("Ok, time still moving forward");
        }
    }


    public Date getCurrentDate3() {
        return new Date();
    }

    /**
     * Same comparison as checkClockOrder1, with a new baseline taken on each call.
     */
    public void checkClockOrder2() {
        long value = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < value) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == value) {
            System.out.println("Time stood still!");
        } else {
            // System.currentTimeMillis() > value
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder3() {
        long value = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < value) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == value) {
            System.out.println("Time stood still!");
        } else {
            // System.currentTimeMillis() > value
            System.out.println("Ok, time still moving forward");
        }

    }

    public Date getCurrentDate4() {
        return new Date();

    }

    public void checkClockOrder4() {
        long value = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < value) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == value) {
            System.out.println("Time stood still!");
        } else {
            // System.currentTimeMillis() > value
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder5() {
        long value = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < value) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == value) {
            System.out.println("Time stood still!");
        } else {
            // System.currentTimeMillis() > value
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDate5() {
        return new Date();
    }


    public void checkClockOrder6() {
        long value = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < value) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == value) {
            System.out.println("Time stood still!");
        } else {
            // System.currentTimeMillis() > value
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder7() {
        long value = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < value) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == value) {
            System.out.println("Time stood still!");
        } else {
            // System.currentTimeMillis() > value
            System.out.println("Ok, time still moving forward");
        }
    }


    public void checkClockOrder8() {
        long value = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < value) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == value) {
            System.out.println("Time stood still!");
        } else {
            // System.currentTimeMillis() > value
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Throws on every call: the checked Exception is caught at once and rethrown as a
     * RuntimeException whose cause holds the message "Failed", so callers need no throws clause.
     */
    public void throwWrappedFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Identical to throwWrappedFailure1; it can never return normally.
     */
    public void throwWrappedFailure2() {

        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailure3() {

        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailure4() {

        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockOrder9() {
        long value = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < value) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == value) {
            System.out.println("Time stood still!");
        } else {
            // System.currentTimeMillis() > value
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure5() {

        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like the other date getters, returns a newly built Date each time.
     */
    public Date getCurrentDate6() {
        return new Date();
    }


    /**
     * Runs i from 0 to 9 with an empty body, producing no output and changing no state outside the
     * loop.
     */
    public void spinLoop1() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop2() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop3() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop4() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop5() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same ten-step empty loop as spinLoop1.
     */
    public void spinLoop6() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop7() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop8() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop9() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop10() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop11() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop12() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop13() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop14() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop15() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Last of sixteen identical loops; none of them depends on another.
     */
    public void spinLoop16() {
        for (int i = 0; i < 10; i++) {
        }
    }
}

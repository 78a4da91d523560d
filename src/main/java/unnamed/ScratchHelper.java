/*
 * Groups many small methods that print a fixed greeting, return the current time, compare later
 * clock readings with an earlier one, wrap a checked exception in an unchecked one, or run an
 * empty counting loop. The class has no fields, so the methods share no state and need no call
 * order. Methods with the same stem and a different number have identical bodies, so changing one
 * copy leaves the others as they were.
 */
package unnamed;

import java.util.Date;

/**
 * With no fields, no method here reads or changes state that another method depends on, so they
 * can be called in any order.
 */
public class ScratchHelper {

    /**
     * Never reads args, so null, an empty array or any other array all produce the same single
     * line on standard output.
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
     * Behaves exactly like printHello1; the copies differ only in name.
     */
    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello5(String[] args) {
        System.out.println("Hello");

    }

    public static void printHello6(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello7(String[] args) {
        System.out.println("Hello");

    }

    public static void printHello8(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Ends by throwing on every call: the checked Exception is caught at once and rethrown as a
     * RuntimeException that carries it as cause. Callers therefore need no throws clause and can
     * recover the message "Failed" through getCause().
     */
    public void throwWrappedFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }


    /**
     * Builds a fresh Date on every call, holding the current wall-clock time to the millisecond,
     * so a caller that mutates the result does not affect later calls.
     */
    public Date getCurrentDate1() {
        return new Date();

    }

    /**
     * Takes one baseline reading and one second reading that both conditions reuse. For example,
     * with baseline 1000, a later reading of 1000 fails the first test and passes the second,
     * while 1001 fails both and falls through to the last branch.
     */
    public void checkClockOrder1() {
        long value = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock, which can be set backwards, so this branch can
        // be reached.
        if (now < value) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == value) {
            System.out.println("Time stood still!");
        } else {
            // System.currentTimeMillis() > value
            System.out.println("Ok, time still moving forward");
        }

    }


    public Date getCurrentDate2() {
        return new Date();
    }

    public Date getCurrentDate3() {
        return new Date();

    }


    /**
     * Same three-way check as checkClockOrder1; each call takes its own baseline, so separate
     * calls may print different lines.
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

    public Date getCurrentDate4() {
        return new Date();

    }


    /**
     * Identical to throwWrappedFailure1: the method has no normal return path.
     */
    public void throwWrappedFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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


    public Date getCurrentDate5() {
        return new Date();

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

    public Date getCurrentDate6() {
        return new Date();
    }


    /**
     * Which line is printed depends only on timing, so repeated calls can give different output.
     */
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

    public void throwWrappedFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }


    /**
     * Returns a new instance on each call, so two calls never share one Date even when their times
     * are equal.
     */
    public Date getCurrentDate7() {
        return new Date();

    }

    public void throwWrappedFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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

    public void throwWrappedFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public void throwWrappedFailure8() {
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


    public Date getCurrentDate8() {
        return new Date();

    }

    /**
     * Also throws on every call; the catch block rethrows, so control never reaches the end of the
     * method.
     */
    public void throwWrappedFailure9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }



    public void checkClockOrder10() {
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
     * Counts i from 0 to 9 with an empty body; it prints nothing, returns nothing and touches no
     * state outside the loop.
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

    /**
     * Last of five identical ten-step empty loops.
     */
    public void spinLoop5() {
        for (int i = 0; i < 10; i++) {
        }
    }
}

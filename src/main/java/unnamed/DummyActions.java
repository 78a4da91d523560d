/*
 * Groups independent actions: printing a fixed greeting, comparing successive wall-clock readings,
 * creating a Date for the current moment, throwing a wrapped exception, or running an empty
 * counted loop. The class has no fields, so the methods share no state and can be called in any
 * order. The static greeters need no instance; the rest do.
 */
package unnamed;

import java.util.Date;

public class DummyActions {

    /**
     * Ignores args entirely, so null or any array gives the same result, and writes Hello plus a
     * line separator to standard output. The parameter matches a main method, but the different
     * name means the Java launcher will not use it as an entry point.
     */
    public static void sayHello1(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello2(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello3(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello4(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello5(String[] args) {
        System.out.println("Hello");
    }

    /**
     * sayHello1 through sayHello6 print the same line; only the number in the name differs.
     */
    public static void sayHello6(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Takes a baseline reading x, then one more reading that both tests use. The first branch runs
     * only if the system clock was set back between the reads. The second runs if the reads fall in
     * the same millisecond, and the last runs otherwise.
     */
    public void checkClockDrift() {
        long x = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < x) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == x) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call allocates a new Date holding the wall-clock millisecond of the call, so two calls
     * never share an object but can compare equal within one millisecond.
     */
    public Date newDate1() {
        return new Date();
    }

    public Date newDate2() {
        return new Date();
    }

    /**
     * Same three-way comparison as checkClockDrift, with one later clock read for both tests.
     */
    public void checkClockOrder() {
        long x = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < x) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == x) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockSkew() {
        long x = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < x) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == x) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockJump() {
        long x = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < x) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == x) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockTicks() {
        long x = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < x) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == x) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never returns normally: the checked Exception is caught at once and rethrown as an unchecked
     * RuntimeException with it as the cause. Callers need no throws clause, and the Failed message
     * is still reachable through getCause.
     */
    public void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    public Date newDate3() {
        return new Date();
    }

    public Date newDate4() {
        return new Date();
    }

    public void checkClockRoll() {
        long x = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < x) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == x) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockWarp() {
        long x = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < x) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == x) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    public Date newDate5() {
        return new Date();
    }

    public Date newDate6() {
        return new Date();
    }

    public Date newDate7() {
        return new Date();
    }

    public Date newDate8() {
        return new Date();
    }

    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    public void checkClockStep() {
        long x = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < x) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == x) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Like throwFailure1, no path through this method completes without throwing.
     */
    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    public Date newDate9() {
        return new Date();
    }

    /**
     * Counts i from 0 to 9 with an empty body, so the method changes no state and produces no
     * output.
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

}

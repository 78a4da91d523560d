/*
 * Holds many identical copies of five small routines: printing a greeting, comparing two readings
 * of the wall clock, creating a new Date, throwing a wrapped exception, and running an empty loop.
 * The methods share no fields and none calls another, so they can be called in any order and from
 * any thread without affecting one another. Copies with the same base name and different numbers
 * have the same bodies, so a change to one kind must be repeated in every copy to keep them alike.
 */
package unnamed;

import java.util.Date;

public class DemoUtils5 {

    /**
     * Ignores args entirely, so any array, including null, is accepted; it always prints "Hello"
     * followed by the line separator to standard output.
     */
    public static void sayHello1(String[] args) {
        System.out.println("Hello");
    }


    /**
     * Same behavior as sayHello1.
     */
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


    public static void sayHello6(String[] args) {
        System.out.println("Hello");
    }


    public static void sayHello7(String[] args) {
        System.out.println("Hello");
    }


    /**
     * Last greeting copy; same behavior as sayHello1.
     */
    public static void sayHello8(String[] args) {
        System.out.println("Hello");
    }



    /**
     * Takes a first clock reading, then one more reading that both branch conditions use. The
     * equality test therefore compares against the same later reading as the first test, so "Time
     * stood still!" needs that reading to fall in the same millisecond as the first.
     */
    public void logClockDirection1() {
        // currentTimeMillis is wall-clock time and can be set backwards by the system, which is
        // the only way the first branch can be taken.
        long initialTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }



    /**
     * Returns a new Date for the instant of the call; each call yields a separate object, so
     * changing one returned Date does not affect another.
     */
    public Date currentDate1() {
        return new Date();
    }



    /**
     * Same clock comparison as logClockDirection1.
     */
    public void logClockDirection2() {
        long initialTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }



    public void logClockDirection3() {
        long initialTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }



    /**
     * Never returns normally. The checked Exception is caught at once and rethrown as an unchecked
     * RuntimeException, so callers need not declare or catch it.
     */
    public void throwFailure1() {
        try {
            throw new Exception("Failed");

        } catch (Exception cause) {
            // The original exception is kept as the cause, so getCause().getMessage() on the
            // thrown exception is "Failed".
            throw new RuntimeException(cause);
        }
    }



    /**
     * Same as currentDate1.
     */
    public Date currentDate2() {
        return new Date();
    }



    public Date currentDate3() {
        return new Date();
    }



    public Date currentDate4() {
        return new Date();
    }



    public Date currentDate5() {
        return new Date();
    }



    /**
     * Same as throwFailure1.
     */
    public void throwFailure2() {
        try {
            throw new Exception("Failed");

        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }



    public void throwFailure3() {
        try {
            throw new Exception("Failed");

        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }



    public Date currentDate6() {
        return new Date();
    }



    public void throwFailure4() {
        try {
            throw new Exception("Failed");

        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }



    public Date currentDate7() {
        return new Date();
    }



    public void throwFailure5() {
        try {
            throw new Exception("Failed");

        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }



    /**
     * Same clock comparison as logClockDirection1.
     */
    public void logClockDirection4() {
        long initialTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }



    public Date currentDate8() {
        return new Date();
    }



    /**
     * Same as throwFailure1.
     */
    public void throwFailure6() {
        try {
            throw new Exception("Failed");

        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }



    public void logClockDirection5() {
        long initialTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }



    public void throwFailure7() {
        try {
            throw new Exception("Failed");

        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }



    public void throwFailure8() {
        try {
            throw new Exception("Failed");

        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }



    public Date currentDate9() {
        return new Date();
    }



    public void throwFailure9() {
        try {
            throw new Exception("Failed");

        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }



    public Date currentDate10() {
        return new Date();
    }



    /**
     * Same clock comparison as logClockDirection1.
     */
    public void logClockDirection6() {
        long initialTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }



    public Date currentDate11() {
        return new Date();
    }



    /**
     * Runs i from 0 to 9, ten passes with an empty body; it has no side effects and returns
     * nothing.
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
        // Same ten-pass empty loop as spinLoop1.
        for (int i = 0; i < 10; i++) {
        }
    }

}

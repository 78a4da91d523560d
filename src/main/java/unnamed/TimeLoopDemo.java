/*
 * Independent methods that each do one fixed thing: print a line, make a Date, throw a wrapped
 * exception, compare clock readings or run an empty loop. They share no state and never call each
 * other, and methods with matching bodies behave identically.
 */
package unnamed;

import java.util.Date;

public class TimeLoopDemo {
    /**
     * Ignores args and always prints Hello; the five print methods below do exactly the same.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalutation(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printHi(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreet(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Reads the clock twice: once for firstTime and once more for both tests. The equality test
     * therefore uses the same reading as the first test.
     * Reads within the same millisecond print the still message; a clock set backwards between
     * reads prints the travelling message.
     */
    public void checkTimeDirectionA() {
        long firstTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < firstTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == firstTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date for the moment of the call; every call yields a separate object.
     */
    public Date currentDate1() {
        Date now1 = new Date();
        return now1;
    }

    /**
     * Same as currentDate1.
     */
    public Date currentDate2() {
        Date now2 = new Date();
        return now2;
    }

    /**
     * Never returns normally: the checked Exception is caught at once and rethrown as a
     * RuntimeException with it as the cause, so callers need no throws clause.
     */
    public void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as throwFailure1.
     */
    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same clock reads and messages as checkTimeDirectionA.
     */
    public void checkTimeDirectionB() {
        long firstTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < firstTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == firstTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as checkTimeDirectionA.
     */
    public void checkTimeDirectionC() {
        long firstTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < firstTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == firstTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as throwFailure1; the message is always Failed.
     */
    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as throwFailure1.
     */
    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as checkTimeDirectionA.
     */
    public void checkTimeDirectionD() {
        long firstTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < firstTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == firstTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as currentDate1.
     */
    public Date currentDate3() {
        Date now3 = new Date();
        return now3;
    }

    /**
     * Same as throwFailure1.
     */
    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as checkTimeDirectionA.
     */
    public void checkTimeDirectionE() {
        long firstTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < firstTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == firstTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as throwFailure1.
     */
    public void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as currentDate1, as are currentDate5 to currentDate8.
     */
    public Date currentDate4() {
        Date now4 = new Date();
        return now4;
    }

    public Date currentDate5() {
        Date now5 = new Date();
        return now5;
    }

    public Date currentDate6() {
        Date now6 = new Date();
        return now6;
    }

    /**
     * Same as throwFailure1.
     */
    public void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as checkTimeDirectionA.
     */
    public void checkTimeDirectionF() {
        long firstTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < firstTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == firstTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate7() {
        Date now7 = new Date();
        return now7;
    }

    public Date currentDate8() {
        Date now8 = new Date();
        return now8;
    }

    /**
     * Same as throwFailure1.
     */
    public void throwFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts spinIndex from 0 to 9 over an empty body, leaving no visible effect; spinLoop2 to
     * spinLoop12 are identical.
     */
    public void spinLoop1() {
        for (int spinIndex = 0; spinIndex < 10; spinIndex++) {
            // nothing
        }
    }

    public void spinLoop2() {
        for (int spinIndex = 0; spinIndex < 10; spinIndex++) {
            // nothing
        }
    }

    public void spinLoop3() {
        for (int spinIndex = 0; spinIndex < 10; spinIndex++) {
            // nothing
        }
    }

    public void spinLoop4() {
        for (int spinIndex = 0; spinIndex < 10; spinIndex++) {
            // nothing
        }
    }

    public void spinLoop5() {
        for (int spinIndex = 0; spinIndex < 10; spinIndex++) {
            // nothing
        }
    }

    public void spinLoop6() {
        for (int spinIndex = 0; spinIndex < 10; spinIndex++) {
            // nothing
        }
    }

    public void spinLoop7() {
        for (int spinIndex = 0; spinIndex < 10; spinIndex++) {
            // nothing
        }
    }

    public void spinLoop8() {
        for (int spinIndex = 0; spinIndex < 10; spinIndex++) {
            // nothing
        }
    }

    public void spinLoop9() {
        for (int spinIndex = 0; spinIndex < 10; spinIndex++) {
            // nothing
        }
    }

    public void spinLoop10() {
        for (int spinIndex = 0; spinIndex < 10; spinIndex++) {
            // nothing
        }
    }

    public void spinLoop11() {
        for (int spinIndex = 0; spinIndex < 10; spinIndex++) {
            // nothing
        }
    }

    /**
     * Same empty ten-step loop as spinLoop1.
     */
    public void spinLoop12() {
        for (int spinIndex = 0; spinIndex < 10; spinIndex++) {
            // nothing
        }
    }
}

/*
 * Groups small helpers that keep no state and ignore their inputs. There are factories for the
 * current Date, printers of a fixed greeting and empty counted loops. Other methods always end by
 * throwing a RuntimeException, and the clock checks compare successive wall-clock readings and
 * print which way time moved. Each family repeats one body under numbered names, so every member
 * behaves exactly like the first of its group. No method depends on another having run, so any
 * call order works.
 */
package unnamed;

import java.util.Date;

/**
 * Has no fields, so every instance method behaves the same on any instance.
 */
public class DebugHelpers {
    /**
     * Each call builds a fresh Date for the current time at millisecond resolution, so two calls
     * in the same millisecond compare equal.
     */
    public Date newDate1() { return new Date(); }

    public Date newDate2() { return new Date(); }

    public Date newDate3() { return new Date(); }

    public Date newDate4() { return new Date(); }

    public Date newDate5() { return new Date(); }

    public Date newDate6() { return new Date(); }

    public Date newDate7() { return new Date(); }

    public Date newDate8() { return new Date(); }

    public Date newDate9() { return new Date(); }

    /**
     * info is never read, so a null or empty array prints the same single line; being static, no
     * instance is needed.
     */
    public static void sayHello1(String[] info) {
        System.out.println("Hello");
    }

    public static void sayHello2(String[] info) {
        System.out.println("Hello");
    }

    public static void sayHello3(String[] info) {
        System.out.println("Hello");
    }

    public static void sayHello4(String[] info) {
        System.out.println("Hello");
    }

    public static void sayHello5(String[] info) {
        System.out.println("Hello");
    }

    public static void sayHello6(String[] info) {
        System.out.println("Hello");
    }

    public static void sayHello7(String[] info) {
        System.out.println("Hello");
    }

    /**
     * Counts i from 0 to 9 with an empty body, producing no visible effect and returning nothing.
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
     * Never returns normally. Wrapping the checked Exception avoids a throws clause, and callers
     * get a RuntimeException whose cause is an Exception with the message Failed.
     */
    public void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as throwFailure1; each call creates a new exception pair.
     */
    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure8() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints one of three messages by comparing a first clock reading with a later one and returns
     * nothing.
     */
    public void checkClockSkew1() {
        long last = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        // Both conditions compare the one new reading, so the < test and the == test see the same
        // instant against last.
        if (now < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Same three-way comparison as checkClockSkew1, using its own local reading.
     */
    public void checkClockSkew2() {
        long last = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void checkClockSkew3() {
        long last = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void checkClockSkew4() {
        long last = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void checkClockSkew5() {
        long last = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void checkClockSkew6() {
        long last = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void checkClockSkew7() {
        long last = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void checkClockSkew8() {
        long last = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void checkClockSkew9() {
        long last = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void checkClockSkew10() {
        long last = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Last copy of the clock comparison, sharing nothing with the other copies.
     */
    public void checkClockSkew11() {
        long last = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }
}

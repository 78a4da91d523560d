/*
 * Groups independent helpers that share no state: static methods that print a fixed greeting,
 * methods that always throw an unchecked exception wrapping a checked one, factories for the
 * current time as a Date, methods that report how the system clock moved between reads, and loops
 * that count to ten. None of them call each other, so any can be invoked alone and in any order.
 * The numbered copies within each group have identical bodies.
 */
package unnamed;

import java.util.Date;

public class DemoHelpers4 {
    /**
     * The args array is never read, so any value, including null, works; println writes the
     * greeting and the platform line separator to standard output.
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

    public static void printHello9(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello10(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello11(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Never returns normally: the checked Exception thrown in the try is caught at once and
     * rethrown inside a RuntimeException, so callers need no throws clause and can reach the
     * message Failed through getCause.
     */
    public void throwFailure1() {
        try {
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

    /**
     * Each call builds a new Date holding the current system time in milliseconds, so callers can
     * change the returned object without affecting any other caller.
     */
    public Date newDate1() {
        return new Date();
    }

    public void checkClock1() {
        // Two readings are stored, and both conditions compare previousMillis against the later
        // one.
        long previousMillis = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // True only if the wall clock was set back between the two reads, since currentTimeMillis
        // does not have to increase.
        if (now < previousMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == previousMillis) {
            System.out.println("Time stood still!");
        } else {
            // Reached when the later reading is greater, for example previousMillis 1000 and a
            // reading of 1001.
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date newDate2() {
        return new Date();
    }

    public Date newDate3() {
        return new Date();
    }

    /**
     * Uses the same clock comparison as checkClock1; the outcome depends only on the clock
     * readings and on no field.
     */
    public void checkClock2() {
        long previousMillis = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < previousMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == previousMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock3() {
        long previousMillis = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < previousMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == previousMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date newDate4() {
        return new Date();
    }

    public Date newDate5() {
        return new Date();
    }

    /**
     * Behaves like throwFailure1: control always leaves through the RuntimeException, whose cause
     * is the checked Exception.
     */
    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClock4() {
        long previousMillis = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < previousMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == previousMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock5() {
        long previousMillis = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < previousMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == previousMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClock6() {
        long previousMillis = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < previousMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == previousMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock7() {
        long previousMillis = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < previousMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == previousMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock8() {
        long previousMillis = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < previousMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == previousMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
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

    /**
     * Like the other newDate methods, returns a distinct object on every call, so two results
     * compared with == are never the same reference.
     */
    public Date newDate6() {
        return new Date();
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

    public void spinLoop1() {
        // x starts at 0 and is incremented until x < 10 fails, so the body runs ten times and x
        // ends at 10. Nothing is returned or stored, so the method has no effect a caller can see.
        int x = 0;
        while(x < 10) {
            x++;
        }
    }

    public void spinLoop2() {
        int x = 0;
        while(x < 10) {
            x++;
        }
    }

    public void spinLoop3() {
        int x = 0;
        while(x < 10) {
            x++;
        }
    }

    public void spinLoop4() {
        int x = 0;
        while(x < 10) {
            x++;
        }
    }

    public void spinLoop5() {
        int x = 0;
        while(x < 10) {
            x++;
        }
    }

    public void spinLoop6() {
        int x = 0;
        while(x < 10) {
            x++;
        }
    }
}

/*
 * Holds unrelated, stateless helpers: static methods that print a greeting, instance methods that
 * compare wall-clock readings and print which way time moved, methods that return the current time
 * as a Date, methods that always throw an unchecked exception, and methods that run an empty
 * ten-step loop. The class has no fields, so nothing is shared between calls and the methods may
 * run in any order or concurrently. Numbered variants within each group have identical bodies and
 * differ only in name.
 */
package unnamed;

import java.util.Date;

public class HelloTimeDemo {
    /**
     * Static and never reads its argument, so any array, including null, gives the same output:
     * the word Hello followed by the platform line separator.
     */
    public static void printHelloOne(String args[]) {
        System.out.println("Hello");
    }

    /**
     * Same output as printHelloOne; none of the numbered greeting variants read their argument.
     */
    public static void printHelloTwo(String args[]) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String args[]) {
        System.out.println("Hello");
    }

    public static void printHelloFour(String args[]) {
        System.out.println("Hello");
    }

    public static void printHelloFive(String args[]) {
        System.out.println("Hello");
    }

    public static void printHelloSix(String args[]) {
        System.out.println("Hello");
    }

    /**
     * Takes one baseline reading and one more, and both comparisons use that second reading.
     * Example: baseline 1000 and a second reading of 1001 is neither less nor equal, so the
     * forward message prints. Because currentTimeMillis follows
     * the wall clock, a system clock set back between readings can select the first branch.
     */
    public void checkClock1() {
        long l = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call builds a new Date holding the time of construction in milliseconds, so every
     * caller gets its own mutable instance.
     */
    public Date currentDate1() {
        return new Date();
    }

    public Date currentDate2() {
        return new Date();
    }

    /**
     * Never returns normally: the checked exception is caught and rethrown as the cause of an
     * unchecked RuntimeException, so callers need no throws clause. The wrapper's message is the
     * cause's toString, and getCause().getMessage() gives Failed.
     */
    public void failRuntime1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Behaves like checkClock1, including the one later clock reading both comparisons use.
     */
    public void checkClock2() {
        long l = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same wrapping as failRuntime1; every call ends in a RuntimeException.
     */
    public void failRuntime2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClock3() {
        long l = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate3() {
        return new Date();
    }

    public Date currentDate4() {
        return new Date();
    }

    public void failRuntime3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate5() {
        return new Date();
    }

    public void checkClock4() {
        long l = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failRuntime4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failRuntime5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate6() {
        return new Date();
    }

    public void checkClock5() {
        long l = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failRuntime6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failRuntime7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate7() {
        return new Date();
    }

    public void failRuntime8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate8() {
        return new Date();
    }

    /**
     * Same three-way comparison as checkClock1; the message chosen depends on the one later
     * reading.
     */
    public void checkClock6() {
        long l = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < l) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == l) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failRuntime9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failRuntime10() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failRuntime11() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failRuntime12() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like the other currentDate variants, returns a new instance on every call.
     */
    public Date currentDate9() {
        return new Date();
    }

    public Date currentDate10() {
        return new Date();
    }

    /**
     * Counts i from 0 to 9 with an empty body; it has no result and no side effect, and returns
     * once i reaches 10.
     */
    public void spinTen1() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinTen2() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinTen3() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinTen4() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinTen5() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Same empty ten-step loop as spinTen1.
     */
    public void spinTen6() {
        for (int i = 0; i < 10; i++) {

        }
    }

}

/*
 * Groups unrelated, self-contained methods that share no fields and need no call order: ten static
 * methods print a fixed greeting, and instance methods return a fresh Date, throw an unchecked
 * wrapper around a checked exception, compare successive readings of the wall clock, or run an
 * empty counting loop. Apart from the Date getters, none reads its input or returns a computed
 * value. The numbered variants of each kind have identical bodies, so changing one does not change
 * the others.
 */
package unnamed;

import java.util.Date;

public class FillerMethods {
    /**
     * The args array is never read, so a null or empty array prints the same single line;
     * printHello2 through printHello10 behave identically.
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
    /**
     * Each call allocates a new Date holding the time of the call, so a caller that mutates the
     * returned object affects no other caller; getCurrentDate2 through getCurrentDate7 are
     * identical.
     */
    public Date getCurrentDate1() {
        return new Date();
    }
    /**
     * Always ends by throwing: the checked Exception with message Failed is caught at once and
     * rethrown as the cause of a RuntimeException, which is why no throws clause is needed;
     * callers see getCause().getMessage() equal to Failed, and the wrapper's own message is the
     * cause's toString, java.lang.Exception: Failed.
     */
    public void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Date getCurrentDate2() {
        return new Date();
    }
    /**
     * The clock is read three times, not two: once for start, once fresh in the if test and once
     * more in the else-if test, so the branches compare different readings. Example: start is
     * 1000, the first re-read gives 1000 and fails the less-than test, the second gives 1001 and
     * fails equality, so the forward message prints although the first re-read had matched. The
     * backward branch needs the wall clock to be set back between reads, since currentTimeMillis
     * follows system time.
     */
    public void checkClockTime1() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    public void checkClockTime2() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    public void checkClockTime3() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    public Date getCurrentDate3() {
        return new Date();
    }
    public void checkClockTime4() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    public void checkClockTime5() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    public Date getCurrentDate4() {
        return new Date();
    }
    public Date getCurrentDate5() {
        return new Date();
    }
    public void checkClockTime6() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    public void checkClockTime7() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    public void checkClockTime8() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    public Date getCurrentDate6() {
        return new Date();
    }
    public Date getCurrentDate7() {
        return new Date();
    }
    /**
     * Same catch-and-wrap as throwFailure1, so it never returns normally.
     */
    public void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Counts i from 0 to 9 with an empty body; it has no side effects and no result, and spinLoop2
     * through spinLoop9 are identical.
     */
    public void spinLoop1() {
        for (int i = 0; i < 10; i++)
            ;
    }
    public void spinLoop2() {
        for (int i = 0; i < 10; i++)
            ;
    }
    public void spinLoop3() {
        for (int i = 0; i < 10; i++)
            ;
    }
    public void spinLoop4() {
        for (int i = 0; i < 10; i++)
            ;
    }
    public void spinLoop5() {
        for (int i = 0; i < 10; i++)
            ;
    }
    public void spinLoop6() {
        for (int i = 0; i < 10; i++)
            ;
    }
    public void spinLoop7() {
        for (int i = 0; i < 10; i++)
            ;
    }
    public void spinLoop8() {
        for (int i = 0; i < 10; i++)
            ;
    }
    public void spinLoop9() {
        for (int i = 0; i < 10; i++)
            ;
    }
}

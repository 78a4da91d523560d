/*
 * Holds independent helpers with no fields or shared state, so they can be called in any order:
 * static methods that print a greeting, and instance methods that return a new Date of the current
 * time, compare two clock readings, throw a wrapped exception or run a short counting loop. No
 * method calls another, and none reads its arguments.
 */
package unnamed;

public class MiscDemo2 {

    /**
     * The strArr argument is never read; each of these prints Hello followed by a line separator
     * to standard output whatever is passed, including null.
     */
    public static void printHello1(String[] strArr) { System.out.println("Hello"); }
    public static void printHello2(String[] strArr) { System.out.println("Hello"); }
    public static void printHello3(String[] strArr) { System.out.println("Hello"); }
    public static void printHello4(String[] strArr) { System.out.println("Hello"); }
    public static void printHello5(String[] strArr) { System.out.println("Hello"); }
    public static void printHello6(String[] strArr) { System.out.println("Hello"); }
    public static void printHello7(String[] strArr) { System.out.println("Hello"); }
    public static void printHello8(String[] strArr) { System.out.println("Hello"); }
    public static void printHello9(String[] strArr) { System.out.println("Hello"); }

    /**
     * Each Date getter allocates a fresh mutable Date set to the current wall-clock time in
     * milliseconds, so changing one returned value does not affect the result of another call.
     */
    public java.util.Date getCurrentDate() { return new java.util.Date(); }
    public java.util.Date getNowDate() { return new java.util.Date(); }

    public void checkClockDirection1() {
        // Two back-to-back reads usually fall within the same millisecond, so the equal branch is
        // the common outcome; now < start appears only if the system clock is set back between the
        // reads, since currentTimeMillis follows wall-clock time.
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start) System.out.println("Time travelling, woo hoo!");
        else if (now == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void throwWrappedException1() {
        // Throws a checked Exception and at once rethrows it wrapped in an unchecked
        // RuntimeException, so the method needs no throws clause; every call ends by throwing, and
        // the original Failed exception is reachable through getCause.
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public void throwWrappedException2() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public void throwWrappedException3() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public void checkClockDirection2() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start) System.out.println("Time travelling, woo hoo!");
        else if (now == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public java.util.Date getTodayDate() { return new java.util.Date(); }

    public void throwWrappedException4() {
        // As in throwWrappedException1, the catch always runs because the try block throws
        // unconditionally.
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public java.util.Date getSystemDate() { return new java.util.Date(); }
    public java.util.Date getTimestampDate() { return new java.util.Date(); }

    public void throwWrappedException5() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public java.util.Date getDateValue() { return new java.util.Date(); }

    public void throwWrappedException6() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public java.util.Date getCurrentTime() { return new java.util.Date(); }

    public void checkClockDirection3() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start) System.out.println("Time travelling, woo hoo!");
        else if (now == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void checkClockDirection4() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start) System.out.println("Time travelling, woo hoo!");
        else if (now == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public java.util.Date getDateNow() { return new java.util.Date(); }

    public void throwWrappedException7() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public void checkClockDirection5() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start) System.out.println("Time travelling, woo hoo!");
        else if (now == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public java.util.Date getDateStamp() { return new java.util.Date(); }

    /**
     * Each loop runs exactly ten iterations, with i going from 0 to 10, then returns; i is local,
     * so nothing observable changes apart from elapsed time.
     */
    public void spinLoop1() { int i = 0; while (i < 10) { i++; } }
    public void spinLoop2() { int i = 0; while (i < 10) { i++; } }
    public void spinLoop3() { int i = 0; while (i < 10) { i++; } }
    public void spinLoop4() { int i = 0; while (i < 10) { i++; } }
    public void spinLoop5() { int i = 0; while (i < 10) { i++; } }
    public void spinLoop6() { int i = 0; while (i < 10) { i++; } }
    public void spinLoop7() { int i = 0; while (i < 10) { i++; } }
    public void spinLoop8() { int i = 0; while (i < 10) { i++; } }
    public void spinLoop9() { int i = 0; while (i < 10) { i++; } }
    public void spinLoop10() { int i = 0; while (i < 10) { i++; } }
}

/*
 * Repeats the clock checks, date factories, empty loops, throwing methods and static printers of
 * ClockProbe, with more date and printer variants and fewer throwing ones, most of them written on
 * single lines. There are no fields, so every method stands alone and can be called in any order.
 */
package unnamed;

import java.util.Date;

public class MixedProbe {

    /**
     * Takes start from the wall clock, then one more reading for both tests. If the clock is set
     * back between reads the first message prints, and if no millisecond passes the second one
     * does.
     */
    public void checkClock1() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Identical to checkClock1. Which message prints depends only on the clock at call time, so
     * repeated calls may print different messages.
     */
    public void checkClock2() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock3() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock4() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock5() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock6() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The seventh and last clock check; like the others it holds only the local start, so
     * concurrent calls do not interfere.
     */
    public void checkClock7() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a fresh Date on each call; two calls in the same millisecond give equal but distinct
     * objects, so compare them with equals rather than ==.
     */
    public Date currentDate1()  { return new Date(); }
    public Date currentDate2()  { return new Date(); }
    public Date currentDate3()  { return new Date(); }
    public Date currentDate4()  { return new Date(); }
    public Date currentDate5()  { return new Date(); }
    public Date currentDate6()  { return new Date(); }
    public Date currentDate7()  { return new Date(); }
    public Date currentDate8()  { return new Date(); }
    public Date currentDate9()  { return new Date(); }
    public Date currentDate10() { return new Date(); }
    public Date currentDate11() { return new Date(); }

    /**
     * Counts i from 0 to 9 with an empty body and returns; no value leaves the method.
     */
    public void pauseLoop1() { for (int i = 0; i < 10; i++) {} }
    public void pauseLoop2() { for (int i = 0; i < 10; i++) {} }
    public void pauseLoop3() { for (int i = 0; i < 10; i++) {} }
    public void pauseLoop4() { for (int i = 0; i < 10; i++) {} }
    public void pauseLoop5() { for (int i = 0; i < 10; i++) {} }
    public void pauseLoop6() { for (int i = 0; i < 10; i++) {} }
    public void pauseLoop7() { for (int i = 0; i < 10; i++) {} }

    /**
     * Throws a checked Exception and immediately wraps it in a RuntimeException, so the method
     * never returns and callers need not declare it. The wrapper's message is the cause's
     * toString, java.lang.Exception: Failed.
     */
    public void throwFailure1() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    public void throwFailure2() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    public void throwFailure3() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    public void throwFailure4() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    public void throwFailure5() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    /**
     * The last of six identical throwers.
     */
    public void throwFailure6() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }

    /**
     * Static printer; args may even be null, since it is never read.
     */
    public static void sayHello1(String[] args) { System.out.println("Hello"); }

    public static void sayHello2(String[] args) { System.out.println("Hello"); }

    public static void sayHello3(String[] args) { System.out.println("Hello"); }

    public static void sayHello4(String[] args) { System.out.println("Hello"); }

    public static void sayHello5(String[] args) { System.out.println("Hello"); }

    public static void sayHello6(String[] args) { System.out.println("Hello"); }

    public static void sayHello7(String[] args) { System.out.println("Hello"); }

    public static void sayHello8(String[] args) { System.out.println("Hello"); }

    /**
     * The ninth identical printer; all nine write the same line to standard output.
     */
    public static void sayHello9(String[] args) { System.out.println("Hello"); }

}

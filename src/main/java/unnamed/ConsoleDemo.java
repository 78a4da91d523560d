/*
 * Groups independent console demo methods that print fixed messages, sample the system clock,
 * create Date objects, throw a wrapped exception or run empty loops. The class holds no fields, so
 * no call depends on another and they may run in any order. Each variant behaves the same as its
 * siblings with the same stem.
 */
package unnamed;

import java.util.Date;

public class ConsoleDemo {
    /**
     * Prints Hello followed by a line separator to standard output. args is never read, so any
     * value, null included, gives the same output.
     */
    public static void sayHelloAlpha(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloBeta(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloGamma(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloDelta(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloEpsilon(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Compares one clock reading with a later one. System.currentTimeMillis is wall-clock time, so
     * a backward clock adjustment between reads is the only way to reach the first branch.
     */
    public void checkTimeOne() {
        long one = System.currentTimeMillis();
        long two = System.currentTimeMillis();

        // Both conditions use this one later reading, so the equality test below compares the
        // same value as the first test.
        if (two < one) {
            System.out.println("Time travelling, woo hoo!");
        } else if (two == one) {
            // Reached when the later read returns the same millisecond as one, which happens when
            // both reads fall within a single millisecond.
            System.out.println("Time stood still!");
        } else {

            // For example, with one = 1000, a later read of 1001 skips both branches and lands
            // here.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date set to the moment of the call, so every caller gets its own mutable
     * instance and changes to it affect no other caller.
     */
    public Date currentDateOne() {
        Date now = new Date();

        return now;
    }

    public Date currentDateTwo() {
        Date now = new Date();

        return now;
    }

    public void checkTimeTwo() {
        long one = System.currentTimeMillis();
        long two = System.currentTimeMillis();

        if (two < one) {
            System.out.println("Time travelling, woo hoo!");
        } else if (two == one) {
            System.out.println("Time stood still!");
        } else {

            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateThree() {
        Date now = new Date();

        return now;
    }

    public void checkTimeThree() {
        long one = System.currentTimeMillis();
        long two = System.currentTimeMillis();

        if (two < one) {
            System.out.println("Time travelling, woo hoo!");
        } else if (two == one) {
            System.out.println("Time stood still!");
        } else {

            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeFour() {
        long one = System.currentTimeMillis();
        long two = System.currentTimeMillis();

        if (two < one) {
            System.out.println("Time travelling, woo hoo!");
        } else if (two == one) {
            System.out.println("Time stood still!");
        } else {

            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateFour() {
        Date now = new Date();

        return now;
    }

    public void checkTimeFive() {
        long one = System.currentTimeMillis();
        long two = System.currentTimeMillis();

        if (two < one) {
            System.out.println("Time travelling, woo hoo!");
        } else if (two == one) {
            System.out.println("Time stood still!");
        } else {

            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always ends with an unchecked RuntimeException whose cause is a checked Exception with
     * message Failed. Wrapping it is what lets the method compile without a throws clause.
     */
    public void throwFailureOne() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public Date currentDateFive() {
        Date now = new Date();

        return now;
    }

    public Date currentDateSix() {
        Date now = new Date();

        return now;
    }

    public void throwFailureTwo() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void throwFailureThree() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public Date currentDateSeven() {
        Date now = new Date();

        return now;
    }

    public void throwFailureFour() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void throwFailureFive() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public Date currentDateEight() {
        Date now = new Date();

        return now;
    }

    public void throwFailureSix() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public Date currentDateNine() {
        Date now = new Date();

        return now;
    }

    public void throwFailureSeven() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void checkTimeSix() {
        long one = System.currentTimeMillis();
        long two = System.currentTimeMillis();

        if (two < one) {
            System.out.println("Time travelling, woo hoo!");
        } else if (two == one) {
            System.out.println("Time stood still!");
        } else {

            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateTen() {
        Date now = new Date();

        return now;
    }

    public Date currentDateEleven() {
        Date now = new Date();

        return now;
    }

    public void checkTimeSeven() {
        long one = System.currentTimeMillis();
        long two = System.currentTimeMillis();

        if (two < one) {
            System.out.println("Time travelling, woo hoo!");
        } else if (two == one) {
            System.out.println("Time stood still!");
        } else {

            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Counts i from 0 up to 9 with an empty body, ten passes in all. The loop variable is local,
     * so the method leaves no state or output behind.
     */
    public void spinLoopOne() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopTwo() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopThree() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopFour() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopFive() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopSix() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same ten-pass empty loop; only the brace layout differs, not the behaviour.
     */
    public void spinLoopSeven()
    {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinLoopEight()
    {
        for (int i = 0; i < 10; i++)
        {

        }
    }

    public void spinLoopNine()
    {
        for (int i = 0; i < 10; i++)
        {

        }
    }

    public void spinLoopTen()
    {
        // Runs exactly ten empty iterations and then returns; no caller can observe anything it
        // does.
        for (int i = 0; i < 10; i++)
        {

        }
    }
}

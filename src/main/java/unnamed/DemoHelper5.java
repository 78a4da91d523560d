/*
 * Collects stateless console demos: static methods that print a fixed greeting, and instance
 * methods that sample the clock, build Date objects, throw a wrapped exception or spin an empty
 * loop. No fields exist, so every method stands alone and none needs another to run first.
 * Same-stem variants behave identically.
 */
package unnamed;

import java.util.Date;

public class DemoHelper5
{

    /**
     * Writes Hello and a newline to System.out without looking at args, so an empty array or null
     * works the same.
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

    public static void sayHelloZeta(String[] args) {

        System.out.println("Hello");
    }

    public static void sayHelloEta(String[] args) {

        System.out.println("Hello");
    }

    /**
     * Throws a checked Exception inside the try only to catch it at once and rethrow it as the
     * cause of a RuntimeException. The method therefore never returns normally.
     */
    public void throwFailureOne()
    {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e);}
    }

    /**
     * Builds a Date from the current time in milliseconds. Each call yields a separate object, so
     * a caller's changes to it reach no other caller.
     */
    public Date currentDateOne()
    {
        Date now = new Date();

        return now;
    }

    /**
     * Takes one baseline reading, then picks a message from one later clock read. The branch taken
     * depends on how the clock moves between the two calls, not on any input.
     */
    public void checkTimeOne()
    {
        long one = System.currentTimeMillis();
        long two = System.currentTimeMillis();

        // A wall-clock value below the baseline means the system clock was set back after one was
        // read.
        if(two < one)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(two == one)
        {
            // Printed when the read made for this test equals the baseline, as when both land in
            // the same millisecond.
            System.out.println("Time stood still!");
        }
        else {

            // Covers the remaining case: for example, baseline 500 with a later read of 502.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureTwo()
    {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e);}
    }

    public void throwFailureThree()
    {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e);}
    }

    public Date currentDateTwo()
    {
        Date now = new Date();

        return now;
    }

    public void throwFailureFour()
    {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e);}
    }

    public void checkTimeTwo()
    {
        long one = System.currentTimeMillis();
        long two = System.currentTimeMillis();

        if(two < one)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(two == one)
        {
            System.out.println("Time stood still!");
        }
        else {

            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateThree()
    {
        Date now = new Date();

        return now;
    }

    public void throwFailureFive()
    {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e);}
    }

    public Date currentDateFour()
    {
        Date now = new Date();

        return now;
    }

    public void throwFailureSix()
    {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e);}
    }

    public void throwFailureSeven()
    {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e);}
    }

    public Date currentDateFive()
    {
        Date now = new Date();

        return now;
    }

    public Date currentDateSix()
    {
        Date now = new Date();

        return now;
    }

    public Date currentDateSeven()
    {
        Date now = new Date();

        return now;
    }

    public void throwFailureEight()
    {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e);}
    }

    public Date currentDateEight()
    {
        Date now = new Date();

        return now;
    }

    public void throwFailureNine()
    {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e);}
    }

    /**
     * Runs the same three-way clock check as the other checkTime methods; exactly one of the three
     * messages prints per call.
     */
    public void checkTimeThree()
    {
        long one = System.currentTimeMillis();
        long two = System.currentTimeMillis();

        if(two < one)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(two == one)
        {
            System.out.println("Time stood still!");
        }
        else {

            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateNine()
    {
        Date now = new Date();

        return now;
    }

    /**
     * The wrapper's own message becomes the cause's toString, java.lang.Exception: Failed, while
     * getCause returns the original exception.
     */
    public void throwFailureTen()
    {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e);}
    }

    public Date currentDateTen()
    {
        Date now = new Date();

        return now;
    }

    public void throwFailureEleven()
    {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e);}
    }

    public void checkTimeFour()
    {
        long one = System.currentTimeMillis();
        long two = System.currentTimeMillis();

        if(two < one)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(two == one)
        {
            System.out.println("Time stood still!");
        }
        else {

            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Performs ten empty passes, with i taking 0 through 9. It returns with no side effect because
     * i is local to the loop.
     */
    public void spinLoopOne()
    {
        for (int i = 0; i < 10; i++)
        {

        }
    }

    public void spinLoopTwo()
    {
        for (int i = 0; i < 10; i++)
        {

        }
    }

    public void spinLoopThree()
    {
        for (int i = 0; i < 10; i++)
        {

        }
    }

    public void spinLoopFour()
    {
        for (int i = 0; i < 10; i++)
        {

        }
    }

    public void spinLoopFive()
    {
        for (int i = 0; i < 10; i++)
        {

        }
    }

    public void spinLoopSix()
    {
        for (int i = 0; i < 10; i++)
        {

        }
    }

    public void spinLoopSeven()
    {
        for (int i = 0; i < 10; i++)
        {

        }
    }

    public void spinLoopEight()
    {
        // The loop exits once i reaches 10; no field or output changes.
        for (int i = 0; i < 10; i++)
        {

        }
    }
}

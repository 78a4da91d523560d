/*
 * Groups many stateless demo methods that share no fields and need no call order. Eight static
 * methods print a greeting and ignore their arguments. Instance methods return the current time as
 * a new Date, or always throw an unchecked exception that wraps a checked one. Others print which
 * way the system clock seemed to move between separate reads, and some loops count to ten without
 * doing any work. The methods in each group have identical bodies, so a change to one behaviour
 * must be repeated in every copy to keep them consistent.
 */
package unnamed;

import java.util.Date;

public class ClockDemo3 {

    /**
     * The args array is never read, so null or empty input is accepted and the output is always
     * the same line on standard output; the seven methods that follow behave exactly the same.
     */
    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSix(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloEight(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call builds a new Date holding the wall-clock time at that moment in milliseconds, so
     * two calls can return different values and each caller gets its own mutable object.
     */
    public Date currentDate() {
        return new Date();
    }


    /**
     * Same as currentDate; every numbered currentDate method returns a separate object read at its
     * own call time.
     */
    public Date currentDateTwo() {
        return new Date();
    }


    /**
     * Never returns normally: the checked Exception thrown in the try is caught at once and
     * rethrown wrapped in a RuntimeException, so callers need no throws clause and reach the
     * "Failed" message through getCause().
     */
    public void throwFailureOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public Date currentDateThree() {
        return new Date();
    }


    /**
     * Reads the clock once into timeNow and once more, and both comparisons use that later read,
     * so the branch taken depends on a single later reading.
     */
    public void reportClockOne() {
        long timeNow = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        // Taken only if a later reading is smaller, which System.currentTimeMillis permits because
        // it follows the wall clock and that clock can be set back.
        if (now < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            // An equal reading means less than one clock tick passed since timeNow was taken; with
            // millisecond granularity this is a common result for back-to-back calls.
            if (now == timeNow) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    /**
     * Identical to throwFailureOne, as are all later numbered throwFailure methods; each always
     * ends in a RuntimeException whose cause has the message "Failed".
     */
    public void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public Date currentDateFour() {
        return new Date();
    }



    public void throwFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateFive() {
        return new Date();
    }


    /**
     * Same logic as reportClockOne; all six reportClock methods print one of the same three lines
     * and must be kept in step.
     */
    public void reportClockTwo() {
        long timeNow = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (now == timeNow) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    public void reportClockThree() {
        long timeNow = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (now == timeNow) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    public void throwFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public void throwFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public void throwFailureSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public void throwFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public Date currentDateSix() {
        return new Date();
    }


    public Date currentDateSeven() {
        return new Date();
    }


    public void throwFailureEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportClockFour() {
        long timeNow = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (now == timeNow) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    public void reportClockFive() {
        long timeNow = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (now == timeNow) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }


    public Date currentDateEight() {
        return new Date();
    }


    public void throwFailureNine() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public void throwFailureTen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public Date currentDateNine() {
        return new Date();
    }


    public void throwFailureEleven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public void throwFailureTwelve() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public void throwFailureThirteen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportClockSix() {
        long timeNow = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (now == timeNow) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    /**
     * The loop body is empty and i is never read, so the method has no observable effect apart
     * from the time it takes; the three spinLoop methods after it are identical.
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
}

/*
 * Groups standalone demonstration methods with no shared state: greeting printers, methods that
 * always throw a wrapped exception, clock-direction checks, current-date factories and empty
 * counting loops. Every copy within a group has the same body, so each can be called in any order
 * without affecting the others.
 */
package unnamed;

import java.util.Date;

public class DemoUtils2 {

    /**
     * Ignores args and prints one greeting line; the twelve methods that follow behave
     * identically.
     */
    public static void printHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSix(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloEight(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloNine(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTen(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloEleven(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwelve(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThirteen(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Always throws: the checked Exception is caught at once and rethrown inside an unchecked
     * RuntimeException, so callers need no throws clause yet still see "Failed" as the cause.
     */
    public void throwWrappedFailureOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Compares a first wall-clock reading in milliseconds against a later one; only a backward
     * adjustment of the system clock can make the first branch run.
     */
    public void checkClockDirectionOne() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // Both tests compare the same later reading; the second message prints only if that
        // reading still equals the first.
        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-way clock comparison as checkClockDirectionOne, printing one of three messages.
     */
    public void checkClockDirectionTwo() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call allocates a new Date holding the time of that call, so two results compare equal
     * only when made in the same millisecond.
     */
    public Date currentDateOne() {
        return new Date();
    }

    public Date currentDateTwo() {
        return new Date();
    }

	/**
	 * Same throw-and-wrap as throwWrappedFailureOne; the cause message is always "Failed".
	 */
	public void throwWrappedFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Identical to the earlier date factories; every call returns a distinct Date that callers can
     * change independently.
     */
    public Date currentDateThree() {
        return new Date();
    }

    public Date currentDateFour() {
        return new Date();
    }

    public Date currentDateFive() {
        return new Date();
    }

    public Date currentDateSix() {
        return new Date();
    }

    public Date currentDateSeven() {
        return new Date();
    }

    public Date currentDateEight() {
        return new Date();
    }

    public void throwWrappedFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailureSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateNine() {
        return new Date();
    }

    public void throwWrappedFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailureEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

	/**
	 * Counts i from 0 to 9 with an empty body, so the call returns with no observable effect; the
	 * later idle loops are identical.
	 */
	public void idleLoopOne() {
        for (int i = 0; i < 10; ++i) {
            
        }
    }

	public void idleLoopTwo() {
        for (int i = 0; i < 10; ++i) {
            
        }
    }

    public void idleLoopThree() {
        for (int i = 0; i < 10; ++i) {
            
        }
    }

    public void idleLoopFour() {
        for (int i = 0; i < 10; ++i) {
            
        }
    }

    public void idleLoopFive() {
        for (int i = 0; i < 10; ++i) {
            
        }
    }

    public void idleLoopSix() {
        for (int i = 0; i < 10; ++i) {
            
        }
    }

    public void idleLoopSeven() {
        for (int i = 0; i < 10; ++i) {
            
        }
    }

    public void idleLoopEight() {
        for (int i = 0; i < 10; ++i) {
            
        }
    }
}

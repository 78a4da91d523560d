package unnamed;

import java.util.Date;

/**
 * The static helpers print a fixed greeting and ignore their arguments. The instance helpers
 * return the current time as a new Date, throw an unchecked exception that wraps a checked one,
 * compare two back-to-back clock reads, or run an empty counted loop. No method reads or writes
 * shared state, so they can be called in any order.
 */
public class MiscHelper {
    /**
     * Prints Hello and a line separator to standard output; args is never read, so a null or empty
     * array is accepted.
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
     * Always throws: the checked Exception raised in the try is caught at once and rethrown as a
     * RuntimeException with it as cause, so callers need no throws clause and find the message
     * Failed through getCause().
     */
    public void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Each call allocates a new Date holding the current wall-clock time to the millisecond, so
     * mutating one result does not affect later ones.
     */
    public Date currentDate1() {
        return new Date();
    }
    
    public Date currentDate2() {
        return new Date();
    }
    
    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public Date currentDate3() {
        return new Date();
    }
    
    public Date currentDate4() {
        return new Date();
    }
    
    /**
     * Reads the wall clock twice in succession and prints one of three lines depending on how the
     * two readings compare.
     */
    public void checkClock1() {
        final long before = System.currentTimeMillis();
        final long after = System.currentTimeMillis();
        // System.currentTimeMillis follows the system clock, so a clock adjustment between the two
        // reads can make after smaller than before.
        if (after < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (after == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public Date currentDate5() {
        return new Date();
    }
    
    public Date currentDate6() {
        return new Date();
    }
    
    public Date currentDate7() {
        return new Date();
    }
    
    public void checkClock2() {
        final long before = System.currentTimeMillis();
        final long after = System.currentTimeMillis();
        if (after < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (after == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public void checkClock3() {
        final long before = System.currentTimeMillis();
        final long after = System.currentTimeMillis();
        if (after < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (after == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    /**
     * Follows the same pattern as throwFailure1: it always ends in a RuntimeException whose cause
     * carries the message Failed.
     */
    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public Date currentDate8() {
        return new Date();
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
    
    public Date currentDate9() {
        return new Date();
    }
    
    public void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public Date currentDate10() {
        return new Date();
    }
    
    /**
     * Makes the same three-way comparison as checkClock1 and prints the same lines.
     */
    public void checkClock4() {
        final long before = System.currentTimeMillis();
        final long after = System.currentTimeMillis();
        if (after < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (after == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public Date currentDate11() {
        return new Date();
    }
    
    /**
     * The loop body is empty and i is local, so the method has no observable effect beyond the
     * time spent on ten iterations.
     */
    public void spin1() {
        for(int i=0; i<10; i++){}
    }
    
    public void spin2() {
        for(int i=0; i<10; i++){}
    }
    
    public void spin3() {
        for(int i=0; i<10; i++){}
    }
    
    public void spin4() {
        for(int i=0; i<10; i++){}
    }
    
    public void spin5() {
        for(int i=0; i<10; i++){}
    }
    
    public void spin6() {
        for(int i=0; i<10; i++){}
    }
    
    public void spin7() {
        for(int i=0; i<10; i++){}
    }
    
    public void spin8() {
        for(int i=0; i<10; i++){}
    }
    
    /**
     * Like the other spin methods, returns after ten empty iterations with nothing changed.
     */
    public void spin9() {
        for(int i=0; i<10; i++){}
    }
}

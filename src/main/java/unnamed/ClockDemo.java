/*
 * Holds standalone demonstration methods that share no fields and never call each other: numbered
 * copies of a greeting printer, a thrower that wraps a checked exception in an unchecked one, a
 * probe comparing successive wall-clock readings, a current-date factory and an empty counting
 * loop. Copies within a group behave alike, so a change to one usually has to be repeated in its
 * siblings.
 */
package unnamed;

import java.util.Date;

public class ClockDemo {
    /**
     * Ignores its argument array, so null or empty input makes no difference; it only writes the
     * greeting and a line separator to standard output.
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
    
    /**
     * Has the shape of a program entry point, but the runtime only starts a method named main, so
     * this runs only when called explicitly.
     */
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
    
    /**
     * Always ends by throwing: the checked exception raised inside the try is caught at once and
     * rethrown as a RuntimeException, so callers need no throws clause.
     */
    public void raiseWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The caught exception becomes the cause, so its message and stack trace stay
            // reachable through getCause.
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Reads the wall clock once as a baseline and once more, and both tests compare that second
     * reading.
     */
    public void reportClockTick1() {
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // This test succeeds only if the wall clock was set back between the two reads, for
        // example by a change to the system time.
        if(now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    /**
     * Behaves exactly like the first clock probe; the output depends only on timing, not on any
     * field or argument.
     */
    public void reportClockTick2() {
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if(now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    /**
     * Readings are whole milliseconds, so reads taken within the same millisecond compare equal
     * and lead to the stood-still branch.
     */
    public void reportClockTick3() {
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if(now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    /**
     * Every branch ends in a single println, so exactly one of the three messages is printed per
     * call.
     */
    public void reportClockTick4() {
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if(now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public void reportClockTick5() {
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if(now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public void reportClockTick6() {
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if(now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    /**
     * Throws on every call, so code after a call to it in the same block is never reached.
     */
    public void raiseWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public void reportClockTick7() {
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if(now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    /**
     * Returns a new Date holding the time of construction to the millisecond; each call gives a
     * separate mutable object, so changes a caller makes do not affect other results.
     */
    public Date issueDate1() {
        Date now = new Date();
        return now;
    }
    
    /**
     * Same wrapping as the other raise methods; the thrown RuntimeException carries the checked
     * exception as its cause.
     */
    public void raiseWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public Date issueDate2() {
        Date now = new Date();
        return now;
    }
    
    public void reportClockTick8() {
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if(now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public void reportClockTick9() {
        long startTime = System.currentTimeMillis();
        long later = System.currentTimeMillis();
        if(later < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (later == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public Date issueDate3() {
        Date now = new Date();
        return now;
    }
    
    public void reportClockTick10() {
        long startTime = System.currentTimeMillis();
        long later = System.currentTimeMillis();
        if(later < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (later == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public Date issueDate4() {
        Date now = new Date();
        return now;
    }
    
    public void raiseWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public void reportClockTick11() {
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if(now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public void raiseWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public Date issueDate5() {
        Date now = new Date();
        return now;
    }
    
    public void reportClockTick12() {
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if(now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public void reportClockTick13() {
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if(now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public void reportClockTick14() {
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if(now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public void raiseWrapped6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public void reportClockTick15() {
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if(now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    /**
     * Date stores milliseconds since the epoch, so the value does not depend on a time zone until
     * it is formatted.
     */
    public Date issueDate6() {
        Date now = new Date();
        return now;
    }
    
    public void reportClockTick16() {
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if(now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    /**
     * The loop body is the empty statement after the for header, so i runs 0 to 9 and the loop
     * stops at 10, producing no result and changing no state.
     */
    public void idleLoop1() {
        for(int i = 0; i < 10; i++);
    }
    
    public void idleLoop2() {
        for(int i = 0; i < 10; i++);
    }
    
    public void idleLoop3() {
        for(int i = 0; i < 10; i++);
    }
    
    /**
     * The counter is local to the loop and cannot be seen after it ends.
     */
    public void idleLoop4() {
        for(int i = 0; i < 10; i++);
    }
    
}

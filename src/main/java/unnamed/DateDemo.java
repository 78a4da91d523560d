/*
 * Holds standalone demonstration methods with no fields: greeting printers, methods that rethrow a
 * checked exception unchecked, current-time factories, wall-clock comparison probes and empty
 * counting loops. No method calls another, so each can be changed or removed on its own.
 */
package unnamed;

import java.util.Date;

public class DateDemo {
    /**
     * The argument array is never read, so any value, including null, gives the same single line
     * on standard output.
     */
    public static void greet1(String[] args) {
        System.out.println("Hello");
    }
    
    public static void greet2(String[] args) {
        System.out.println("Hello");
    }
    
    public static void greet3(String[] args) {
        System.out.println("Hello");
    }
    
    public static void greet4(String[] args) {
        System.out.println("Hello");
    }
    
    public static void greet5(String[] args) {
        System.out.println("Hello");
    }
    
    public static void greet6(String[] args) {
        System.out.println("Hello");
    }
    
    public static void greet7(String[] args) {
        System.out.println("Hello");
    }
    
    /**
     * Last of the identical greeting methods; being static, it is callable without an instance.
     */
    public static void greet8(String[] args) {
        System.out.println("Hello");
    }
    
    /**
     * Never returns normally: the checked exception is caught right after it is thrown and
     * wrapped, keeping it as the cause.
     */
    public void rethrowAsRuntime1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Each call builds a new mutable Date set to the current time in milliseconds, so callers
     * never share the returned object.
     */
    public Date issueTimestamp1() {
        Date now = new Date();
        return now;
    }
    
    public Date issueTimestamp2() {
        Date now = new Date();
        return now;
    }
    
    /**
     * Takes a baseline reading and one more; both conditions compare that one later reading.
     */
    public void reportClockDrift1() {
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // True only when the wall clock was set back between the two reads.
        if(now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public void reportClockDrift2() {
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
    
    public Date issueTimestamp3() {
        Date now = new Date();
        return now;
    }
    
    public void rethrowAsRuntime2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public Date issueTimestamp4() {
        Date now = new Date();
        return now;
    }
    
    public Date issueTimestamp5() {
        Date now = new Date();
        return now;
    }
    
    /**
     * The value reflects the moment of construction, not of later use, so a caller that keeps it
     * holds a fixed instant.
     */
    public Date issueTimestamp6() {
        Date now = new Date();
        return now;
    }
    
    public void reportClockDrift3() {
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
    
    public Date issueTimestamp7() {
        Date now = new Date();
        return now;
    }
    
    public Date issueTimestamp8() {
        Date now = new Date();
        return now;
    }
    
    public Date issueTimestamp9() {
        Date now = new Date();
        return now;
    }
    
    /**
     * The thrown RuntimeException is unchecked, so callers need neither catch nor declare it.
     */
    public void rethrowAsRuntime3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Exactly one of three messages prints per call, chosen by timing alone.
     */
    public void reportClockDrift4() {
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
    
    public Date issueTimestamp10() {
        Date now = new Date();
        return now;
    }
    
    public Date issueTimestamp11() {
        Date now = new Date();
        return now;
    }
    
    /**
     * The for header ends in a semicolon, so the body is empty; x runs 0 to 9 and the loop exits
     * at 10 with no effect.
     */
    public void spin1() {
        for(int x = 0; x < 10; x++);
    }
    
    public void spin2() {
        for(int x = 0; x < 10; x++);
    }
    
    public void spin3() {
        for(int x = 0; x < 10; x++);
    }
    
    public void spin4() {
        for(int x = 0; x < 10; x++);
    }
    
    public void spin5() {
        for(int x = 0; x < 10; x++);
    }
    
    public void spin6() {
        for(int x = 0; x < 10; x++);
    }
    
    public void spin7() {
        for(int x = 0; x < 10; x++);
    }
    
    public void spin8() {
        for(int x = 0; x < 10; x++);
    }
    
    public void spin9() {
        for(int x = 0; x < 10; x++);
    }
    
    public void spin10() {
        for(int x = 0; x < 10; x++);
    }
    
    public void spin11() {
        for(int x = 0; x < 10; x++);
    }
    
    public void spin12() {
        for(int x = 0; x < 10; x++);
    }
    
    public void spin13() {
        for(int x = 0; x < 10; x++);
    }
    
    /**
     * Same ten empty iterations as the other spin methods; nothing is returned or stored.
     */
    public void spin14() {
        for(int x = 0; x < 10; x++);
    }
    
}

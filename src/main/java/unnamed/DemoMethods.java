/*
 * Each method does one fixed thing and shares no state with the others: it prints a fixed
 * greeting, throws a wrapped failure, compares the wall clock against itself, returns a fresh
 * Date, or counts through an empty loop. No method reads a field or calls another, so callers can
 * use them in any order and any number of times. The printing methods ignore their array argument.
 * The failing methods never return normally. Each clock check prints exactly one of three messages
 * per call.
 */
package unnamed;

import java.util.Date;

public class DemoMethods {
    /**
     * The String[] parameter matches a main signature but is never read, so null or an empty array
     * behaves the same. The method is not named main, so the JVM will not start a program here.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * This and every other greeting method writes the same word followed by the platform line
     * separator to standard output.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void greetUser(String[] args) {
        System.out.println("Hello");
    }

    public static void showGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void displayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void writeHello(String[] args) {
        System.out.println("Hello");
    }

    public static void outputHello(String[] args) {
        System.out.println("Hello");
    }

    public static void logHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Builds a checked Exception with message "Failed", catches it at once and rethrows it inside
     * an unchecked RuntimeException, so no throws clause is needed. Callers receive a
     * RuntimeException whose getCause() is that Exception.
     */
    public void raiseFailure() {
        try {
            Exception exception = new Exception("Failed");
            throw exception;
        }
        catch(Exception e) {
            RuntimeException runtimeException = new RuntimeException(e);
            throw runtimeException;
        }
    }

    /**
     * Behaves exactly like raiseFailure, as do the other failure methods below.
     */
    public void throwFailure() {
        try {
            Exception exception = new Exception("Failed");
            throw exception;
        }
        catch(Exception e) {
            RuntimeException runtimeException = new RuntimeException(e);
            throw runtimeException;
        }
    }

    public void triggerFailure() {
        try {
            Exception exception = new Exception("Failed");
            throw exception;
        }
        catch(Exception e) {
            RuntimeException runtimeException = new RuntimeException(e);
            throw runtimeException;
        }
    }

    /**
     * Both conditions compare the same later reading. For example, with start=1000, a later read
     * of 1000 is not less and is equal, and 1001 is neither, so "moving forward" prints. A lower
     * reading is possible because currentTimeMillis follows the wall clock, which can be adjusted.
     */
    public void checkTimeFlow() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if(now < start) {
            System
                    .out.println("Time travelling, woo hoo!");
        }
        else if(now == start) {
            // Reached only when the later read equals start.
            System
                    .out.println("Time stood still!");
        }
        else {
            System
                    .out.println("Ok, time still moving forward");
        }
    }

    public void fail() {
        try {
            Exception exception = new Exception("Failed");
            throw exception;
        }
        catch(Exception e) {
            RuntimeException runtimeException = new RuntimeException(e);
            throw runtimeException;
        }
    }

    /**
     * Same three-way comparison as checkTimeFlow, with the same single later clock read.
     */
    public void checkClockDirection() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if(now < start) {
            System
                    .out.println("Time travelling, woo hoo!");
        }
        else if(now == start) {
            System
                    .out.println("Time stood still!");
        }
        else {
            System
                    .out.println("Ok, time still moving forward");
        }
    }

    public void abortWithFailure() {
        try {
            Exception exception = new Exception("Failed");
            throw exception;
        }
        catch(Exception e) {
            RuntimeException runtimeException = new RuntimeException(e);
            throw runtimeException;
        }
    }

    /**
     * Each call allocates a new Date holding the moment of construction to the millisecond. Date
     * is mutable, but every caller gets its own object, so changing one result affects no other
     * caller.
     */
    public Date getCurrentDate() {
        Date date = new Date();
        return date;
    }

    public Date getTimestamp() {
        Date date = new Date();
        return date;
    }

    /**
     * Uses the same clock comparison as checkTimeFlow, with the baseline held in ticks.
     */
    public void compareClockTicks() {
        long ticks = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if(now < ticks) {
            System
                    .out.println("Time travelling, woo hoo!");
        }
        else if(now == ticks) {
            System
                    .out.println("Time stood still!");
        }
        else {
            System
                    .out.println("Ok, time still moving forward");
        }
    }

    public void crashWithFailure() {
        try {
            Exception exception = new Exception("Failed");
            throw exception;
        }
        catch(Exception e) {
            RuntimeException runtimeException = new RuntimeException(e);
            throw runtimeException;
        }
    }

    /**
     * Returns a new current-time Date per call, exactly like getCurrentDate.
     */
    public Date getCreationDate() {
        Date createDate = new Date();
        return createDate;
    }

    public Date getNowDate() {
        Date createDate = new Date();
        return createDate;
    }

    public void explodeWithFailure() {
        try {
            Exception exception = new Exception("Failed");
            throw exception;
        }
        catch(Exception e) {
            RuntimeException runtimeException = new RuntimeException(e);
            throw runtimeException;
        }
    }

    public void monitorTimeFlow() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if(now < start) {
            System
                    .out.println("Time travelling, woo hoo!");
        }
        else if(now == start) {
            System
                    .out.println("Time stood still!");
        }
        else {
            System
                    .out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same logic again, so the result still depends on the one clock read after the
     * baseline.
     */
    public void checkTimeMonotonic() {
        long ticks = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if(now < ticks) {
            System
                    .out.println("Time travelling, woo hoo!");
        }
        else if(now == ticks) {
            System
                    .out.println("Time stood still!");
        }
        else {
            System
                    .out.println("Ok, time still moving forward");
        }
    }

    public Date getDateValue() {
        Date createDate = new Date();
        return createDate;
    }

    /**
     * The start and end dates below are each captured at their own call, so their order follows
     * the order in which they are called.
     */
    public Date getStartDate() {
        Date recordDate = new Date();
        return recordDate;
    }

    public Date getEndDate() {
        Date recordDate = new Date();
        return recordDate;
    }

    public void signalFailure() {
        try {
            Exception exception = new Exception("Failed");
            throw exception;
        }
        catch(Exception e) {
            RuntimeException runtimeException = new RuntimeException(e);
            throw runtimeException;
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body: ten iterations with no output and no side effect.
     */
    public void idleLoop() {
        for(int i=0; i<10; i++) {
        }

    }

    public void spin() {
        for(int i=0; i<10; i++) {
        }

    }

    public void busyWait() {
        for(int i=0; i<10; i++) {
        }

    }

    public void pauseBriefly() {
        for(int i=0; i<10; i++) {
        }

    }

    public void delayTicks() {
        for(int i=0; i<10; i++) {
        }

    }

    public void waitTick() {
        for(int i=0; i<10; i++) {
        }

    }

    public void stall() {
        for(int i=0; i<10; i++) {
        }

    }

    public void noop() {
        for(int i=0; i<10; i++) {
        }

    }

    public void holdCycles() {
        for(int i=0; i<10; i++) {
        }

    }

    public void burnCycles() {
        for(int i=0; i<10; i++) {
        }

    }

    /**
     * Does not sleep or yield the thread; it only runs the same ten empty iterations as idleLoop.
     */
    public void sleepShort() {
        for(int i=0; i<10; i++) {
        }

    }
}

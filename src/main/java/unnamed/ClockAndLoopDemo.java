/*
 * Standalone demonstration methods with no shared state. The printHello variants print one line
 * and ignore their argument array, and the checkClock variants compare two consecutive wall-clock
 * readings and print which came later. The throwFailure variants always throw an unchecked
 * exception wrapping a checked one, the currentDate variants return the current time, and the
 * emptyLoop variants count to ten and do nothing else. Numbered copies of each method have
 * identical bodies.
 */
package unnamed;

import java.util.Date;

public class ClockAndLoopDemo {
    /**
     * args is never read; this is an ordinary static method printing one line.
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

    public void checkClock1() {
        // currentTimeMillis reads the wall clock, so back-to-back calls usually return the same
        // millisecond and can go backwards if the system time is changed between them.
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        // The three branches cover every ordering of the two readings, so exactly one message
        // prints.
        if(after<before)System.out.println("Time travelling, woo hoo!");
        else if(after==before)System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    public void checkClock2() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        if(after<before)System.out.println("Time travelling, woo hoo!");
        else if(after==before)System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    public void throwFailure1() {
        // Wrapping the checked Exception in a RuntimeException lets the method omit a throws
        // clause; callers get a RuntimeException whose cause carries the message Failed.
        try { throw new Exception("Failed"); } catch(Exception e){ throw new RuntimeException(e); }
    }
    public void throwFailure2() {
        try { throw new Exception("Failed"); } catch(Exception e){ throw new RuntimeException(e); }
    }
    public void checkClock3() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        if(after<before)System.out.println("Time travelling, woo hoo!");
        else if(after==before)System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    public void throwFailure3() {
        try { throw new Exception("Failed"); } catch(Exception e){ throw new RuntimeException(e); }
    }
    /**
     * Each call returns a new Date holding the current time to the millisecond.
     */
    public Date currentDate1() {
        return new Date();
    }
    public void checkClock4() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        if(after<before)System.out.println("Time travelling, woo hoo!");
        else if(after==before)System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    public void throwFailure4() {
        try { throw new Exception("Failed"); } catch(Exception e){ throw new RuntimeException(e); }
    }
    public void throwFailure5() {
        try { throw new Exception("Failed"); } catch(Exception e){ throw new RuntimeException(e); }
    }
    /**
     * Like every throwFailure variant, this method can never complete normally.
     */
    public void throwFailure6() {
        try { throw new Exception("Failed"); } catch(Exception e){ throw new RuntimeException(e); }
    }
    public void throwFailure7() {
        try { throw new Exception("Failed"); } catch(Exception e){ throw new RuntimeException(e); }
    }
    public void checkClock5() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        if(after<before)System.out.println("Time travelling, woo hoo!");
        else if(after==before)System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    /**
     * Two calls return distinct Date objects even when they hold the same millisecond.
     */
    public Date currentDate2() {
        return new Date();
    }
    public Date currentDate3() {
        return new Date();
    }
    /**
     * Each copy takes its own two readings, so copies may print different messages on the same
     * run.
     */
    public void checkClock6() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        if(after<before)System.out.println("Time travelling, woo hoo!");
        else if(after==before)System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    public void checkClock7() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        if(after<before)System.out.println("Time travelling, woo hoo!");
        else if(after==before)System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    public void throwFailure8() {
        try { throw new Exception("Failed"); } catch(Exception e){ throw new RuntimeException(e); }
    }
    public void throwFailure9() {
        try { throw new Exception("Failed"); } catch(Exception e){ throw new RuntimeException(e); }
    }
    public void throwFailure10() {
        try { throw new Exception("Failed"); } catch(Exception e){ throw new RuntimeException(e); }
    }
    public void checkClock8() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        if(after<before)System.out.println("Time travelling, woo hoo!");
        else if(after==before)System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    /**
     * The outcome depends only on timing; nothing is returned or stored.
     */
    public void checkClock9() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        if(after<before)System.out.println("Time travelling, woo hoo!");
        else if(after==before)System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    public void emptyLoop1() {
        // The body is empty, so the only effect is ten increments of a local counter.
        for(int i=0;i<10;i++){ }
    }
    public void emptyLoop2() {
        for(int i=0;i<10;i++){ }
    }
    public void emptyLoop3() {
        for(int i=0;i<10;i++){ }
    }
    public void emptyLoop4() {
        for(int i=0;i<10;i++){ }
    }
    public void emptyLoop5() {
        for(int i=0;i<10;i++){ }
    }
    /**
     * Ten iterations run regardless of any instance state, since the loop reads only its own
     * counter.
     */
    public void emptyLoop6() {
        for(int i=0;i<10;i++){ }
    }
    public void emptyLoop7() {
        for(int i=0;i<10;i++){ }
    }
    public void emptyLoop8() {
        for(int i=0;i<10;i++){ }
    }
    public void emptyLoop9() {
        for(int i=0;i<10;i++){ }
    }
    public void emptyLoop10() {
        for(int i=0;i<10;i++){ }
    }
    public void emptyLoop11() {
        for(int i=0;i<10;i++){ }
    }
    public void emptyLoop12() {
        // Last of twelve identical empty loops, none of which takes input or returns a value.
        for(int i=0;i<10;i++){ }
    }
}

/*
 * Groups small stateless methods that print fixed messages, compare two system clock readings,
 * return Date objects, run empty loops or throw a wrapped exception. No method reads or writes a
 * field, so instances carry no state and calls may happen in any order. Results show up only as
 * text on standard output, a returned Date, or an unchecked exception. The printGreeting methods
 * take an array shaped like a program entry point but never read it.
 */
package unnamed;

import java.util.Date;

public class DemoUtils6 {

    /**
     * Never reads args, so a null or empty array behaves the same, and each call prints exactly
     * one line.
     */
    public static void printGreeting1(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Never returns normally: the checked Exception is caught at once and rethrown as a
     * RuntimeException with it as the cause, so callers reach the message "Failed" through
     * getCause().getMessage().
     */
    public void throwWrappedException1()  {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping in an unchecked exception is what lets the signature omit a throws clause;
            // rethrowing e directly would need throws Exception.
            throw new RuntimeException(e);
        }
    }
    public void checkTimeProgress1() {
        // currentTimeMillis is wall-clock time and follows system clock adjustments, so a later
        // reading can be smaller, which is the only way the first branch runs.
        long time1 = System.currentTimeMillis();
        long time2 = System.currentTimeMillis();
        // Both conditions compare the same second reading. Example: time1 = 1000 and time2 = 1001,
        // so neither test holds and the "moving forward" message prints.
        if (time2 < time1)
            System.out.println("Time travelling, woo hoo!");
        else if (time2 == time1)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Prints one line and ignores args, like the other printGreeting methods.
     */
    public static void printGreeting2(String[] args) {
        System.out.println("Hello");
    }
    public void checkTimeProgress2() {
        long time1 = System.currentTimeMillis();
        long time2 = System.currentTimeMillis();
        // The middle message prints only when the second reading still equals time1.
        if (time2 < time1)
            System.out.println("Time travelling, woo hoo!");
        else if (time2 == time1)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public static void printGreeting3(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Same three-way comparison; exactly one of the three messages prints per call.
     */
    public void checkTimeProgress3() {
        long time1 = System.currentTimeMillis();
        long time2 = System.currentTimeMillis();
        if (time2 < time1)
            System.out.println("Time travelling, woo hoo!");
        else if (time2 == time1)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public static void printGreeting4(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Output depends only on the one later clock read compared with time1.
     */
    public void checkTimeProgress4() {
        long time1 = System.currentTimeMillis();
        long time2 = System.currentTimeMillis();
        if (time2 < time1)
            System.out.println("Time travelling, woo hoo!");
        else if (time2 == time1)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    /**
     * Always ends by throwing a RuntimeException whose cause has the message "Failed".
     */
    public void throwWrappedException2()  {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printGreeting5(String[] args) {
        System.out.println("Hello");
    }
    /**
     * If reads fall in the same millisecond the middle message prints; otherwise the outcome
     * depends on whether the clock moved back or forward.
     */
    public void checkTimeProgress5() {
        long time1 = System.currentTimeMillis();
        long time2 = System.currentTimeMillis();
        if (time2 < time1)
            System.out.println("Time travelling, woo hoo!");
        else if (time2 == time1)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Each call builds a new mutable Date set to the current millisecond, so a caller changing it
     * cannot affect another caller's value.
     */
    public Date provideDate1() {
        return new Date();
    }
    public void checkTimeProgress6() {
        long time1 = System.currentTimeMillis();
        long time2 = System.currentTimeMillis();
        if (time2 < time1)
            System.out.println("Time travelling, woo hoo!");
        else if (time2 == time1)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public static void printGreeting6(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Returns a fresh Date per call, so two calls may differ by the time elapsed between them.
     */
    public Date provideDate2() {
        return new Date();
    }
    public void throwWrappedException3()  {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Same clock check as the others; it changes no state, so repeat calls are independent.
     */
    public void checkTimeProgress16() {
        long time1 = System.currentTimeMillis();
        long time2 = System.currentTimeMillis();
        if (time2 < time1)
            System.out.println("Time travelling, woo hoo!");
        else if (time2 == time1)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public static void printGreeting7(String[] args) {
        System.out.println("Hello");
    }
    public void checkTimeProgress7() {
        long time1 = System.currentTimeMillis();
        long time2 = System.currentTimeMillis();
        if (time2 < time1)
            System.out.println("Time travelling, woo hoo!");
        else if (time2 == time1)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Ten passes with i from 0 to 9 and an empty body; nothing is stored or returned.
     */
    public void runEmptyLoop1() {
        for (int i = 0; i < 10; i++) {

        }
    }
    public void checkTimeProgress8() {
        long time1 = System.currentTimeMillis();
        long time2 = System.currentTimeMillis();
        if (time2 < time1)
            System.out.println("Time travelling, woo hoo!");
        else if (time2 == time1)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public Date provideDate3() {
        return new Date();
    }

    /**
     * Same ten empty passes; the loop variable ends at 10 and is never seen.
     */
    public void runEmptyLoop2() {
        for (int i = 0; i < 10; i++) {

        }
    }
    /**
     * Throws on every call; the caught Exception is never observable except as the cause.
     */
    public void throwWrappedException4()  {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void checkTimeProgress9() {
        long time1 = System.currentTimeMillis();
        long time2 = System.currentTimeMillis();
        if (time2 < time1)
            System.out.println("Time travelling, woo hoo!");
        else if (time2 == time1)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    public void checkTimeProgress10() {
        long time1 = System.currentTimeMillis();
        long time2 = System.currentTimeMillis();
        if (time2 < time1)
            System.out.println("Time travelling, woo hoo!");
        else if (time2 == time1)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void runEmptyLoop3() {
        for (int i = 0; i < 10; i++) {

        }
    }
    /**
     * No branch prints when the first comparison is true and the later ones would also hold, since
     * else-if stops at the first match.
     */
    public void checkTimeProgress11() {
        long time1 = System.currentTimeMillis();
        long time2 = System.currentTimeMillis();
        if (time2 < time1)
            System.out.println("Time travelling, woo hoo!");
        else if (time2 == time1)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public Date provideDate4() {
        return new Date();
    }
    public void checkTimeProgress12() {
        long time1 = System.currentTimeMillis();
        long time2 = System.currentTimeMillis();
        if (time2 < time1)
            System.out.println("Time travelling, woo hoo!");
        else if (time2 == time1)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void runEmptyLoop4() {
        for (int i = 0; i < 10; i++) {

        }
    }
    /**
     * A new Date per call; callers keep ownership of what they receive.
     */
    public Date provideDate5() {
        return new Date();
    }

    public void runEmptyLoop5() {
        for (int i = 0; i < 10; i++) {

        }
    }
    public Date provideDate6() {
        return new Date();
    }
    public void checkTimeProgress13() {
        long time1 = System.currentTimeMillis();
        long time2 = System.currentTimeMillis();
        if (time2 < time1)
            System.out.println("Time travelling, woo hoo!");
        else if (time2 == time1)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * No side effects; only time passes.
     */
    public void runEmptyLoop6() {
        for (int i = 0; i < 10; i++) {

        }
    }
    public void checkTimeProgress14() {
        long time1 = System.currentTimeMillis();
        long time2 = System.currentTimeMillis();
        if (time2 < time1)
            System.out.println("Time travelling, woo hoo!");
        else if (time2 == time1)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void runEmptyLoop7() {
        for (int i = 0; i < 10; i++) {

        }
    }
    /**
     * Same three-way check; each call prints exactly one line.
     */
    public void checkTimeProgress15() {
        long time1 = System.currentTimeMillis();
        long time2 = System.currentTimeMillis();
        if (time2 < time1)
            System.out.println("Time travelling, woo hoo!");
        else if (time2 == time1)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
}

/*
 * Holds groups of repeated static and instance methods that print fixed lines to standard output,
 * compare clock readings, wrap a thrown checked exception in an unchecked one, create Date
 * objects, or count through an empty loop. No method reads or writes a field, so the instance
 * methods share no state and can be called in any order and from any thread. Their only outside
 * effects are console output, clock reads and the exception that the throwWrapped methods always
 * raise.
 */
package unnamed;

import java.util.Date;

/**
 * Has no fields and only the default constructor, so any instance behaves the same as any other.
 */
public class DeadCodeHelpers {
    /**
     * Prints Hello and a line separator. The strings argument is never read, so a null or empty
     * array behaves the same as any other array.
     */
    public static void printHello1(String[] strings) {
        System.out.println("Hello");
    }

    /**
     * Gives the same output as printHello1 and also ignores its argument.
     */
    public static void printHello2(String[] strings) {
        System.out.println("Hello");
    }

    public static void printHello3(String[] strings) {
        System.out.println("Hello");
    }

    public static void printHello4(String[] strings) {
        System.out.println("Hello");
    }

    public static void printHello5(String[] strings) {
        System.out.println("Hello");
    }

    public static void printHello6(String[] strings) {
        System.out.println("Hello");
    }

    public static void printHello7(String[] strings) {
        System.out.println("Hello");
    }

    public static void printHello8(String[] strings) {
        System.out.println("Hello");
    }

    public static void printHello9(String[] strings) {
        System.out.println("Hello");
    }

    public static void printHello10(String[] strings) {
        System.out.println("Hello");
    }

    public static void printHello11(String[] strings) {
        System.out.println("Hello");
    }

    public static void printHello12(String[] strings) {
        System.out.println("Hello");
    }

    public static void printHello13(String[] strings) {
        System.out.println("Hello");
    }

    /**
     * Like the other printHello methods, this writes through System.out, so the output goes
     * wherever System.setOut last pointed it.
     */
    public static void printHello14(String[] strings) {
        System.out.println("Hello");
    }

    /**
     * Reads the clock once into timeA and once more, and the less-than test and the equality
     * test both compare that second reading. For example, with timeA at 1000, a second reading of
     * 1001 skips both branches, so the moving-forward line is printed.
     */
    public void checkSystemClock1() {
        long timeA = System.currentTimeMillis();
        long timeB = System.currentTimeMillis();

        // This branch runs only if the wall clock is set back between the two reads, because
        // currentTimeMillis follows the system clock.
        if (timeB < timeA){
            System.out.println("Time travelling, woo hoo!");
        } else if (timeB == timeA){
            System.out.println("Time stood still!");
        } else{
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Follows the same steps as checkSystemClock1, with two clock reads per call.
     */
    public void checkSystemClock2() {
        long timeA = System.currentTimeMillis();
        long timeB = System.currentTimeMillis();

        if (timeB < timeA){
            System.out.println("Time travelling, woo hoo!");
        } else if (timeB == timeA){
            System.out.println("Time stood still!");
        } else{
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always ends by throwing. The checked Exception is caught at once and rethrown as a
     * RuntimeException with it as the cause, so the method needs no throws clause. Callers reach
     * the original through getCause, and the wrapper's message is the cause's toString.
     */
    public void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkSystemClock3() {
        long timeA = System.currentTimeMillis();
        long timeB = System.currentTimeMillis();

        if (timeB < timeA){
            System.out.println("Time travelling, woo hoo!");
        } else if (timeB == timeA){
            System.out.println("Time stood still!");
        } else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkSystemClock4() {
        long timeA = System.currentTimeMillis();
        long timeB = System.currentTimeMillis();

        if (timeB < timeA){
            System.out.println("Time travelling, woo hoo!");
        } else if (timeB == timeA){
            System.out.println("Time stood still!");
        } else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkSystemClock5() {
        long timeA = System.currentTimeMillis();
        long timeB = System.currentTimeMillis();

        if (timeB < timeA){
            System.out.println("Time travelling, woo hoo!");
        } else if (timeB == timeA){
            System.out.println("Time stood still!");
        } else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date holding the time of the call. Each call makes a separate mutable object,
     * so changing one never affects another.
     */
    public Date createDate1() {
        return new Date();
    }

    /**
     * Each of these clock checks reads the clock anew, so repeated calls can print different
     * lines.
     */
    public void checkSystemClock6() {
        long timeA = System.currentTimeMillis();
        long timeB = System.currentTimeMillis();

        if (timeB < timeA){
            System.out.println("Time travelling, woo hoo!");
        } else if (timeB == timeA){
            System.out.println("Time stood still!");
        } else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkSystemClock7() {
        long timeA = System.currentTimeMillis();
        long timeB = System.currentTimeMillis();

        if (timeB < timeA){
            System.out.println("Time travelling, woo hoo!");
        } else if (timeB == timeA){
            System.out.println("Time stood still!");
        } else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkSystemClock8() {
        long timeA = System.currentTimeMillis();
        long timeB = System.currentTimeMillis();

        if (timeB < timeA){
            System.out.println("Time travelling, woo hoo!");
        } else if (timeB == timeA){
            System.out.println("Time stood still!");
        } else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkSystemClock9() {
        long timeA = System.currentTimeMillis();
        long timeB = System.currentTimeMillis();

        if (timeB < timeA){
            System.out.println("Time travelling, woo hoo!");
        } else if (timeB == timeA){
            System.out.println("Time stood still!");
        } else{
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Like throwWrapped1, this never returns normally, so code after a call to it in the same
     * block does not run.
     */
    public void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkSystemClock10() {
        long timeA = System.currentTimeMillis();
        long timeB = System.currentTimeMillis();

        if (timeB < timeA){
            System.out.println("Time travelling, woo hoo!");
        } else if (timeB == timeA){
            System.out.println("Time stood still!");
        } else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Gives the same result as createDate1, a fresh Date for the current moment.
     */
    public Date createDate2() {
        return new Date();
    }

    public Date createDate3() {
        return new Date();
    }

    public void checkSystemClock11() {
        long timeA = System.currentTimeMillis();
        long timeB = System.currentTimeMillis();

        if (timeB < timeA){
            System.out.println("Time travelling, woo hoo!");
        } else if (timeB == timeA){
            System.out.println("Time stood still!");
        } else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDate4() {
        return new Date();
    }

    public void checkSystemClock12() {
        long timeA = System.currentTimeMillis();
        long timeB = System.currentTimeMillis();

        if (timeB < timeA){
            System.out.println("Time travelling, woo hoo!");
        } else if (timeB == timeA){
            System.out.println("Time stood still!");
        } else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDate5() {
        return new Date();
    }

    /**
     * Counts i from 0 up to 9 with an empty body, so it changes no state, prints nothing and
     * returns after ten iterations.
     */
    public void spinLoop1() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Runs the same ten empty iterations as spinLoop1.
     */
    public void spinLoop2() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinLoop3() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinLoop4() {
        for (int i = 0; i < 10; i++) {

        }
    }
}

/*
 * Groups small helpers that share no state: clock checks that compare a start reading of
 * System.currentTimeMillis with a later reading and print which way time moved, loops that count to
 * ten, methods that throw a checked Exception wrapped in a RuntimeException, factories for a new
 * Date, and static printers of a fixed greeting. Numbered copies of each helper behave the same,
 * so any of them may be called in any order, any number of times.
 */
package unnamed;

import java.util.Date;

public class StubUtils {
    /**
     * Both branch tests use the same second reading. Example: start is 1000 and a reread of 1000
     * fails the less-than test and passes the equality test, while 1001 fails both, so the forward
     * message prints.
     */
    public void checkClock4(){
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start){
            // Runs only if a later wall-clock reading is smaller than start, as after the system
            // time is set back between the reads.
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start){
            // Millisecond resolution makes this branch common, since reads taken within the same
            // millisecond compare equal.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * Counts j from 0 to 10 and returns; j is local and nothing is returned, so a caller sees only
     * the time taken.
     */
    public void spinTen2(){
        int j=0;
        while(j<10){
            j++;
        }
    }

    public void checkClock5(){
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always ends by throwing. The checked Exception is caught at once and rethrown as the cause
     * of an unchecked RuntimeException, so the method needs no throws clause. Callers reach the
     * message Failed through getCause.
     */
    public void throwWrapped2(){
        try {
            throw new Exception("Failed");
        } catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }
    /**
     * Returns a new Date holding the current time in milliseconds; each call yields its own
     * instance, so changing it affects no other caller.
     */
    public Date currentDate2(){
        return new Date();
    }

    public void checkClock6(){
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate1(){return new Date();}

    public void throwWrapped1(){
        try {
            throw new Exception("Failed");
        } catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }

    public Date currentDate4(){
        return new Date();
    }

    public void spinTen1(){
        int j=0;
        while(j<10){
            j++;
        }
    }

    public void checkClock7(){
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock2(){
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock1(){
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinTen7(){
        int j=0;
        while(j<10){
            j++;
        }
    }

    public void checkClock3(){
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate3(){return new Date();}

    public Date currentDate5(){
        return new Date();
    }

    public void throwWrapped3(){
        try {
            throw new Exception("Failed");
        } catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }

    public void spinTen4(){
        int j=0;
        while(j<10){
            j++;
        }
    }

    public void spinTen3(){
        int j=0;
        while(j<10){
            j++;
        }
    }

    public void checkClock9(){
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinTen6(){
        int j=0;
        while(j<10){
            j++;
        }
    }

    public void checkClock8(){
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate7(){
        return new Date();
    }

    /**
     * A catch for Exception around a call to this method also catches the RuntimeException, and
     * its getCause is the original Exception.
     */
    public void throwWrapped4(){
        try {
            throw new Exception("Failed");
        } catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }

    public void throwWrapped5(){
        try {
            throw new Exception("Failed");
        } catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }

    public Date currentDate6(){
        return new Date();
    }

    public void spinTen5(){
        int j=0;
        while(j<10){
            j++;
        }
    }

    /**
     * Static and never reads args, so null or an empty array is accepted; it prints Hello and a
     * line separator to standard output.
     */
    public static void printHello1(String[] args) {

        String s = "Hello";

        System.out.println(s);
    }

    public static void printHello8(String[] args) {

        String s = "Hello";

        System.out.println(s);
    }

    /**
     * Two back-to-back calls may fall in the same millisecond, so equal Date values say nothing
     * about which call came first.
     */
    public Date currentDate9(){
        return new Date();
    }

    public Date currentDate10(){
        return new Date();
    }

    public static void printHello9(String[] args) {

        String s = "Hello";

        System.out.println(s);
    }

    public Date currentDate8(){
        return new Date();
    }

    public static void printHello5(String[] args) {

        String s = "Hello";

        System.out.println(s);
    }

    public static void printHello3(String[] args) {

        String s = "Hello";

        System.out.println(s);
    }

    public static void printHello6(String[] args) {

        String s = "Hello";

        System.out.println(s);
    }

    public static void printHello2(String[] args) {

        String s = "Hello";

        System.out.println(s);
    }

    public static void printHello7(String[] args) {

        String s = "Hello";

        System.out.println(s);
    }

    /**
     * Output goes through System.out, so calling System.setOut beforehand captures the text.
     */
    public static void printHello4(String[] args) {

        String s = "Hello";

        System.out.println(s);
    }

}

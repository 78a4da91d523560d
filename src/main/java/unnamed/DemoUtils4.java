/*
 * Holds stand-alone demo methods that share no state. There are static greeters that print a fixed
 * line, and instance methods that return a fresh Date, compare successive clock reads, wrap a
 * checked exception or run an empty counting loop. No method keeps fields, so the instance methods
 * can be called on any instance and in any order. Many methods are copies of one another, told
 * apart only by a numbered name.
 */
package unnamed;

import java.util.Date;

public class DemoUtils4 {

    /**
     * Writes one line to standard output; sayHello2 through sayHello10 below behave the same way.
     */
    public static void sayHello1(String[] names){
        System.out.println("Hello");
    }

    public static void sayHello2(String[] names){
        System.out.println("Hello");
    }

    public static void sayHello3(String[] names){
        System.out.println("Hello");
    }

    public static void sayHello4(String[] names){
        System.out.println("Hello");
    }

    public static void sayHello5(String[] names){
        System.out.println("Hello");
    }

    public static void sayHello6(String[] names){
        System.out.println("Hello");
    }

    public static void sayHello7(String[] names){
        System.out.println("Hello");
    }

    public static void sayHello8(String[] names){
        System.out.println("Hello");
    }

    public static void sayHello9(String[] names){
        System.out.println("Hello");
    }

    public static void sayHello10(String[] names){
        System.out.println("Hello");
    }

    /**
     * Each call builds a new Date holding the current time in milliseconds. Two results are
     * therefore separate objects, and changing one with setTime leaves the other alone;
     * currentDate2 through currentDate8 do the same.
     */
    public Date currentDate1(){
        return new Date();
    }

    public Date currentDate2(){
        return new Date();
    }

    /**
     * Reads the clock once into l and once more, and both comparisons use that later read, so the
     * branch taken depends on how it relates to l.
     */
    public void checkTimeDirection1(){
        long l = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        // This branch is taken only if the wall clock is set back between the two reads, since
        // currentTimeMillis follows system time and can move backwards.
        if(now < l){
            System.out.println("Time travelling, woo hoo!");
        }
        else if(now == l){
            System.out.println("Time stood still!");
        }
        else{
            // Reached whenever neither earlier test held, for example with l = 1000 and a second
            // read of 1001.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always ends by throwing a RuntimeException whose cause is the Exception with message
     * "Failed", so callers need not declare or catch a checked exception.
     */
    public void throwWrapped(){
        try{
            throw new Exception("Failed");
        } catch(Exception e){
            // Rethrow wrapped in a RuntimeException
            throw new RuntimeException(e);
        }
    }

    /**
     * Same two-read comparison as checkTimeDirection1; checkTimeDirection3 through
     * checkTimeDirection12 repeat it unchanged.
     */
    public void checkTimeDirection2(){
        long l = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if(now < l){
            System.out.println("Time travelling, woo hoo!");
        }
        else if(now == l){
            System.out.println("Time stood still!");
        }
        else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection3(){
        long l = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if(now < l){
            System.out.println("Time travelling, woo hoo!");
        }
        else if(now == l){
            System.out.println("Time stood still!");
        }
        else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate3(){
        return new Date();
    }

    public Date currentDate4(){
        return new Date();
    }

    public void checkTimeDirection4(){
        long l = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if(now < l){
            System.out.println("Time travelling, woo hoo!");
        }
        else if(now == l){
            System.out.println("Time stood still!");
        }
        else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate5(){
        return new Date();
    }

    public void checkTimeDirection5(){
        long l = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if(now < l){
            System.out.println("Time travelling, woo hoo!");
        }
        else if(now == l){
            System.out.println("Time stood still!");
        }
        else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection6(){
        long l = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if(now < l){
            System.out.println("Time travelling, woo hoo!");
        }
        else if(now == l){
            System.out.println("Time stood still!");
        }
        else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection7(){
        long l = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if(now < l){
            System.out.println("Time travelling, woo hoo!");
        }
        else if(now == l){
            System.out.println("Time stood still!");
        }
        else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection8(){
        long l = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if(now < l){
            System.out.println("Time travelling, woo hoo!");
        }
        else if(now == l){
            System.out.println("Time stood still!");
        }
        else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection9(){
        long l = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if(now < l){
            System.out.println("Time travelling, woo hoo!");
        }
        else if(now == l){
            System.out.println("Time stood still!");
        }
        else{
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Like the other currentDate methods, it allocates a new Date on every call rather than
     * reusing one.
     */
    public Date currentDate8(){
        return new Date();
    }

    public void checkTimeDirection10(){
        long l = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if(now < l){
            System.out.println("Time travelling, woo hoo!");
        }
        else if(now == l){
            System.out.println("Time stood still!");
        }
        else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate6(){
        return new Date();
    }

    public Date currentDate7(){
        return new Date();
    }

    public void checkTimeDirection11(){
        long l = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if(now < l){
            System.out.println("Time travelling, woo hoo!");
        }
        else if(now == l){
            System.out.println("Time stood still!");
        }
        else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection12(){
        long l = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if(now < l){
            System.out.println("Time travelling, woo hoo!");
        }
        else if(now == l){
            System.out.println("Time stood still!");
        }
        else{
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body and returns nothing, so the only thing a call costs
     * is the time the loop takes; spinLoop2 to spinLoop8 are identical.
     */
    public void spinLoop1(){
        for(int i = 0; i < 10; i++){}
    }

    public void spinLoop2(){
        for(int i = 0; i < 10; i++){}
    }

    public void spinLoop3(){
        for(int i = 0; i < 10; i++){}
    }

    public void spinLoop4(){
        for(int i = 0; i < 10; i++){}
    }

    public void spinLoop5(){
        for(int i = 0; i < 10; i++){}
    }

    public void spinLoop6(){
        for(int i = 0; i < 10; i++){}
    }

    public void spinLoop7(){
        for(int i = 0; i < 10; i++){}
    }

    public void spinLoop8(){
        for(int i = 0; i < 10; i++){}
    }

    /**
     * Last of the identical spin loops; with a constant bound of 10, it always finishes after
     * exactly ten iterations.
     */
    public void spinLoop9(){
        for(int i = 0; i < 10; i++){}
    }
}

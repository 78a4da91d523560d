/*
 * Stateless demo methods in five groups: printing a fixed greeting, building a Date from the
 * current clock, comparing successive System.currentTimeMillis readings, throwing a wrapped
 * exception, and running an empty counting loop. The class has no fields, so no method shares
 * state with another and calls may come in any order. Numbered variants in a group have identical
 * bodies and are independent copies, so editing one leaves the rest unchanged. Only the sayHello
 * methods are static; the others need a TimeDemo10 instance.
 */
package unnamed;

import java.util.Date;

public class TimeDemo10 {
   /**
    * The args array is never read, so null or an empty array both work; each call writes one line
    * to standard output.
    */
   public static void sayHello1(String args[]) { 
      System.out.println("Hello"); 
   }
   public static void sayHello2(String args[]) { 
      System.out.println("Hello"); 
   }
   /**
    * Same body as sayHello1; args is ignored here as well.
    */
   public static void sayHello3(String args[]) { 
      System.out.println("Hello"); 
   }
   public static void sayHello4(String args[]) { 
      System.out.println("Hello"); 
   }
   /**
    * Another copy of sayHello1, static like the rest of this group.
    */
   public static void sayHello5(String args[]) { 
      System.out.println("Hello"); 
   }
   public static void sayHello6(String args[]) { 
      System.out.println("Hello"); 
   }
   public static void sayHello7(String args[]) { 
      System.out.println("Hello"); 
   }
   public static void sayHello8(String args[]) { 
      System.out.println("Hello"); 
   }
    /*
     * Gets the current date and returns it
     */
    public Date getCurrentDate() {
        // Each call allocates a new Date set to the wall-clock millisecond at construction;
        // because Date is mutable, returning a fresh object means a caller changing it cannot
        // affect later results.
        Date currentDate = new Date();
        return currentDate;
    }
    
    public void checkTimeDirection1() {
        // This is the first of two clock readings: the if and the else-if both compare the second
        // one against startingTime.
        long startingTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // currentTimeMillis follows the system wall clock and is not monotonic, so a later reading
        // is smaller only if that clock is set back between the calls.
        if (now < startingTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startingTime) {
            System.out.println("Time stood still!");
        } else {
            // Reached whenever the second reading is past startingTime.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection2() {
        // Same two-reading comparison as checkTimeDirection1.
        long startingTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < startingTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startingTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection3() {
        long startingTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < startingTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startingTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /*
     * throw a failure exception
     */
    public void throwFailure1() {
        try {
            // The checked Exception is caught at once by the surrounding catch, so the method
            // never returns normally and callers see only the RuntimeException.
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping keeps the original as the cause, so getCause() returns the Exception with
            // message "Failed", and a RuntimeException needs no throws clause.
            throw new RuntimeException(e);
        }
    }

    /*
     * Gets the current date and returns it
     */
    public Date getCurrentDate2() {
        // Same as getCurrentDate: a new Date per call.
        Date currentDate = new Date();
        return currentDate;
    }

    /*
     * Gets the current date and returns it
     */
    public Date getCurrentDate3() {
        Date currentDate = new Date();
        return currentDate;
    }

    public void checkTimeDirection4() {
        // Identical logic to checkTimeDirection1; the message printed depends only on the clock at
        // call time.
        long startingTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < startingTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startingTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /*
     * Gets the current date and returns it
     */
    public Date getCurrentDate4() {
        Date currentDate = new Date();
        return currentDate;
    }

    /*
     * throw a failure exception
     */
    public void throwFailure2() {
        try {
            // Same throw-and-wrap as throwFailure1.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /*
     * Gets the current date and returns it
     */
    public Date getCurrentDate5() {
        Date currentDate = new Date();
        return currentDate;
    }

    public void checkTimeDirection5() {
        long startingTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < startingTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startingTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /*
     * Gets the current date and returns it
     */
    public Date getCurrentDate6() {
        Date currentDate = new Date();
        return currentDate;
    }

    public void checkTimeDirection6() {
        long startingTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < startingTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startingTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /*
     * throw a failure exception
     */
    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeDirection7() {
        long startingTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < startingTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startingTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /*
     * Gets the current date and returns it
     */
    public Date getCurrentDate7() {
        // Another fresh-Date copy; two calls never return the same object.
        Date currentDate = new Date();
        return currentDate;
    }

    /*
     * throw a failure exception
     */
    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeDirection8() {
        // Another identical copy, so its output can also vary from run to run.
        long startingTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < startingTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startingTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /*
     * throw a failure exception
     */
    public void throwFailure5() {
        try {
            // This copy also always ends with a RuntimeException whose cause has message "Failed".
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /*
     * Gets the current date and returns it
     */
    public Date getCurrentDate8() {
        Date currentDate = new Date();
        return currentDate;
    }

    /*
     * Gets the current date and returns it
     */
    public Date getCurrentDate9() {
        Date currentDate = new Date();
        return currentDate;
    }

    /*
     * throw a failure exception
     */
    public void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /*
     * throw a failure exception
     */
    public void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /*
     * throw a failure exception
     */
    public void throwFailure8() {
        // Same wrap pattern; the method has no path that returns.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /*
     * throw a failure exception
     */
    public void throwFailure9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeDirection9() {
        long startingTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < startingTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startingTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection10() {
        long startingTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < startingTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startingTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    /*
     * Spins for some time
     */
    public void spin1(){
        // The body is empty, so the loop only counts a local variable from 0 to 9 and has no
        // visible effect; the time it takes is not fixed by the code.
        for (int i = 0; i < 10; i++) {
        }
    }

    /*
     * Spins for some time
     */
    public void spin2(){
        for (int i = 0; i < 10; i++) {
        }
    }

    /*
     * Spins for some time
     */
    public void spin3(){
        for (int i = 0; i < 10; i++) {
        }
    }

    /*
     * Spins for some time
     */
    public void spin4(){
        // Same ten-iteration empty loop as spin1.
        for (int i = 0; i < 10; i++) {
        }
    }
}

/*
 * Groups independent sample routines that share no state and need no call order. The static
 * methods print a greeting. The instance methods either return a fresh Date, throw a checked
 * exception wrapped in an unchecked one, compare successive wall-clock readings and print which
 * case held, or run a fixed ten-step counter. Each numbered variant has the same body as the
 * others in its family, so any of them can be called alone. Nothing is stored on the instance, so
 * one object can serve every call.
 */
package unnamed;

import java.util.Date;

public class GreetingDemo {
    /**
     * Writes Hello and the platform line separator to standard output; args is never read, so null
     * or an empty array behaves the same.
     */
    public static void sayHello1(String[] args) {
        System.out.println("Hello");
    }    public static void sayHello2(String[] args) {
        // Same output as sayHello1, one line per call, whatever args holds.
        System.out.println("Hello");
    }    public static void sayHello3(String[] args) {
        System.out.println("Hello");
    }    public static void sayHello4(String[] args) {
        System.out.println("Hello");
    }    public static void sayHello5(String[] args) {
        System.out.println("Hello");
    }    public static void sayHello6(String[] args) {
        System.out.println("Hello");
    }    public static void sayHello7(String[] args) {
        System.out.println("Hello");
    }    public static void sayHello8(String[] args) {
        System.out.println("Hello");
    }    public static void sayHello9(String[] args) {
        System.out.println("Hello");
    }    public static void sayHello10(String[] args) {
        System.out.println("Hello");
    }
    
    /**
     * Each call builds a new Date from the current wall-clock time in milliseconds, so every
     * caller gets its own mutable object and changing it affects no other caller.
     */
    public Date currentDate1() {
        return new Date();
    }   
     /**
      * Never returns normally: the checked Exception thrown in the try is caught at once and
      * rethrown inside a RuntimeException, so the method needs no throws clause.
      */
     public void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping keeps the original as getCause(), with message Failed and the stack trace
            // of where it was created.
            throw new RuntimeException(e);
        }
    }public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }    
    /**
     * Like currentDate1, a fresh object whose time is fixed at construction.
     */
    public Date currentDate2() {
        return new Date();
    }    public Date currentDate3() {
        return new Date();
    }

    public Date currentDate4() {
        return new Date();
    }
        public void checkTime1() {
        // Takes a baseline reading and one more; both conditions below compare that same later
        // reading.
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // True only if the wall clock was set back between readings, since currentTimeMillis
        // follows the system clock and is not monotonic.
        if (now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            // Common outcome because both reads usually fall in the same millisecond; for example
            // a baseline of 1000 and a second reading of 1000 prints this line.
            System.out.println("Time stood still!");
        } else {
            // Reached when the second reading is later, e.g. baseline 1000 and reading 1001; it is
            // the same reading the first test used.
            System.out.println("Ok, time still moving forward");
        }
    } 
        public void checkTime2() {
        // Same three-way comparison as checkTime1, with the clock read twice.
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    } 
     /**
      * Always ends in a RuntimeException whose cause carries the message Failed, like
      * throwFailure1.
      */
     public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }     
    
    public Date currentDate5() {
        return new Date();
    }
    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
        public void checkTime3() {
        // Which line prints depends only on clock timing, so repeated calls can print different
        // lines.
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    } 
     public void throwFailure5() {
        try {
            // The catch wraps only this exception; nothing else in the try can throw.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }    
    
    public Date currentDate6() {
        return new Date();
    }
    /**
     * Prints exactly one of the three lines per call.
     */
    public void checkTime4() {
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public void checkTime5() {
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    } public void checkTime6() {
        long startTime = System.currentTimeMillis();
        long later = System.currentTimeMillis();
        if (later < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (later == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    } public void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }    
    public void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }     
    /**
     * No input and no return value; its only effect is one printed line.
     */
    public void checkTime7() {
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    } 
     public void checkTime8() {
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    } 
     public void checkTime9() {
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
     public void throwFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }    
    
    /**
     * Each call captures the time at that moment, so two calls can differ by the time elapsed
     * between them.
     */
    public Date currentDate7() {
        return new Date();
    }
    
         /**
          * Counts i from 0 to 9, ten passes with nothing done per pass, so the call returns with
          * no output and no change of state.
          */
         public void repeatTen1() {
        for(int i=0;i<10;i++) {
           
        }
    }
    /**
     * Same ten-pass counter as repeatTen1; i is local and gone after the loop.
     */
    public void repeatTen2() {
        for(int i=0;i<10;i++) {
            
        }
    }
    public void repeatTen3() {
        for(int i=0;i<10;i++) {
           
        }
    }
    public void repeatTen4() {
        for(int i=0;i<10;i++) {
            
        }
    }
    public void repeatTen5() {
        for(int i=0;i<10;i++) {
            
        }
    }
    public void repeatTen6() {
        for(int i=0;i<10;i++) {
           
        }
    }
}

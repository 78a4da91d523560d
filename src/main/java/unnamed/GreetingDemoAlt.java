/*
 * Offers the same set of self-contained routines as its sibling class, with its own numbering. It
 * has static greeting printers, instance methods that return fresh Date objects, and methods that
 * always fail with a wrapped checked exception. It also has methods that print how successive
 * wall-clock readings compare, and empty ten-pass counters. No fields exist, so no method depends
 * on another having run first, and calls may come in any order.
 */
package unnamed;

import java.util.Date;

public class GreetingDemoAlt {
	 /**
	  * Prints Hello followed by a line separator to standard output; args is not read, so null is
	  * accepted.
	  */
	 public static void sayHello1(String[] args) {
	        System.out.println("Hello");
	    }    
	 /**
	  * Same single line of output as sayHello1.
	  */
	 public static void sayHello2(String[] args) {
	        System.out.println("Hello");
	    }     
	 public static void sayHello3(String[] args) {
	        System.out.println("Hello");
	    }    
	 public static void sayHello4(String[] args) {
	        System.out.println("Hello");
	    }     
	 public static void sayHello5(String[] args) {
	        System.out.println("Hello");
	    }     
	 public static void sayHello6(String[] args) {
	        System.out.println("Hello");
	    }     
	 public static void sayHello7(String[] args) {
	        System.out.println("Hello");
	    }     
	 public static void sayHello8(String[] args) {
	        System.out.println("Hello");
	    }
	 /**
	  * Always throws: the checked Exception created in the try is caught immediately and rethrown
	  * as the cause of a RuntimeException, so callers need no catch or throws for it.
	  */
	 public void throwFailure1() {
	        try {
	            throw new Exception("Failed");
	        } catch (Exception e) {
	            // Callers can recover the inner exception, message Failed, through getCause().
	            throw new RuntimeException(e);
	        }
	    }
	 /**
	  * Identical behavior to throwFailure1; each call creates new exception objects.
	  */
	 public void throwFailure2() {
	        try {
	            throw new Exception("Failed");
	        } catch (Exception e) {
	            throw new RuntimeException(e);
	        }
	    }    
	 public void throwFailure3() {
	        try {
	            throw new Exception("Failed");
	        } catch (Exception e) {
	            throw new RuntimeException(e);
	        }
	    }     
	 public void throwFailure4() {
	        try {
	            throw new Exception("Failed");
	        } catch (Exception e) {
	            throw new RuntimeException(e);
	        }
	    }     
	 /**
	  * Reports in one printed line whether the clock appeared to go back, stay put or advance.
	  */
	 public void checkTime1() {
	        // Baseline reading in milliseconds; both tests below reuse one new reading rather than
	        // taking their own.
	        long startTime = System.currentTimeMillis();
	        long now = System.currentTimeMillis();
	        // Only possible if the system clock was adjusted backward, because currentTimeMillis
	        // tracks wall time.
	        if (now < startTime) {
	            System.out.println("Time travelling, woo hoo!");
	        } else if (now == startTime) {
	            // Printed when the second reading equals the baseline, e.g. baseline 2000 and
	            // reading 2000, which happens whenever the reads land in the same millisecond.
	            System.out.println("Time stood still!");
	        } else {
	            // Printed when that reading is later, e.g. baseline 2000 and reading 2001.
	            System.out.println("Ok, time still moving forward");
	        }
	    }
	 /**
	  * Returns a new Date set to the moment of the call; the caller owns it and may change it
	  * freely.
	  */
	 public Date currentDate1() {
	        return new Date();
	    }   
	 public void throwFailure5() {
	        try {
	            throw new Exception("Failed");
	        } catch (Exception e) {
	            throw new RuntimeException(e);
	        }
	    }     
	 /**
	  * Like currentDate1, a separate object on every call.
	  */
	 public Date currentDate2() {
	        return new Date();
	    }
	 
	 public Date currentDate3() {
	        return new Date();
	    }
	 public void throwFailure6() {
	        try {
	            throw new Exception("Failed");
	        } catch (Exception e) {
	            throw new RuntimeException(e);
	        }
	    }
	 public Date currentDate4() {
        return new Date();
    }
	 public Date currentDate5() {
        return new Date();
    }
	 /**
	  * Same comparison as checkTime1, so the printed line depends only on timing.
	  */
	 public void checkTime2() {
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
	 public void checkTime3() {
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
	  * Throws a RuntimeException wrapping a checked Exception with message Failed, every time.
	  */
	 public void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }     
	 public void throwFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }     
    public void throwFailure9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }    
    
    /**
     * Each call's result reflects its own call time.
     */
    public Date currentDate6() {
        return new Date();
    }
    
    public Date currentDate7() {
        return new Date();
    }
    /**
     * Takes one baseline and one more clock read.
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
    }
   
    public void checkTime6() {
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
    public Date currentDate8() {
        return new Date();
    }  
    
    public Date currentDate9() {
        return new Date();
    } 
    
    public Date currentDate10() {
        return new Date();
    } 
    
	    /**
	     * Runs i from 0 through 9, ten passes with an empty body, so it produces no output and
	     * changes no state.
	     */
	    public void repeatTen1() {
	        for(int i=0;i<10;i++) {
	           
	        }
	    }
	    /**
	     * Same ten-pass counter as repeatTen1; the loop variable does not outlive the loop.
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
	    /**
	     * Same as the other counters: ten passes, no effect.
	     */
	    public void repeatTen7() {
	        for(int i=0;i<10;i++) {
	           
	        }
	    }
}

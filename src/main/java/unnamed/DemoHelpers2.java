/*
 * Small standalone helpers that print fixed console messages, return the current time as a Date,
 * throw a wrapped unchecked exception, or run empty counting loops. No method reads or writes any
 * shared state, so each is independent and can be called in any order; the instance methods use no
 * fields and the static print methods ignore their argument arrays.
 */
package unnamed;

import java.util.Date;

public class DemoHelpers2 {
        
    /**
     * Ignores args entirely, so null or an empty array both just print Hello followed by a line
     * separator; the other printHello variants behave the same.
     */
    public static void printHelloOne(String[] args) {            
        System.out.println("Hello");
    }
    
    public static void printHelloTwo(String[] args) {            
        System.out.println("Hello");
    }    
    
    public static void printHelloThree(String[] args) {            
        System.out.println("Hello");
    }    
    
    public static void printHelloFour(String[] args) {            
        System.out.println("Hello");
    }

    public static void printHelloFive(String[] args) {            
        System.out.println("Hello");
    }
    
    public static void printHelloSix(String[] args) {            
        System.out.println("Hello");
    }
    
    public static void printHelloSeven(String[] args) {            
        System.out.println("Hello");
    }
    
    /**
     * Takes one clock reading, then compares it against one further reading: it decides both the
     * backwards case and the equal case. When the later reading falls in the same millisecond as
     * now, the equal message is printed; once
     * the clock has ticked past now, the last branch runs. The other reportTime methods repeat
     * this exactly.
     */
    public void reportTimeOne() {        
        long now = System.currentTimeMillis();        
        long later = System.currentTimeMillis();
        // A later reading below now only occurs if the system clock was set backwards between
        // calls, since currentTimeMillis follows wall-clock time rather than a monotonic source.
        if (later < now) {
           System.out.println("Time travelling, woo hoo!");
        } else if (later == now) {
           System.out.println("Time stood still!");
        } else {
           System.out.println("Ok, time still moving forward");
        }
    }
    
    /**
     * Each call builds a new Date holding the time at construction, so two calls return distinct
     * objects that may carry different millisecond values; the other createDate methods work the
     * same way.
     */
    public Date createDateOne() {
        return new Date();
    }
    
    public Date createDateTwo() {
        return new Date();
    }
    
    /**
     * Always ends by throwing: the checked Exception is caught right away and rethrown as a
     * RuntimeException whose cause is that Exception, so callers need no throws clause and can
     * reach the Failed message through getCause; the numbered variants repeat this.
     */
    public void failWithWrapperOne() {
        try {
           throw new Exception("Failed");
        } catch (Exception err) {
           throw new RuntimeException(err);
        }
    }

    public void reportTimeTwo() {        
        long now = System.currentTimeMillis();        
        long later = System.currentTimeMillis();
        if (later < now) {
           System.out.println("Time travelling, woo hoo!");
        } else if (later == now) {
           System.out.println("Time stood still!");
        } else {
           System.out.println("Ok, time still moving forward");
        }
    }
   
    public void failWithWrapperTwo() {
        try {
           throw new Exception("Failed");
        } catch (Exception err) {
           throw new RuntimeException(err);
        }
    }
    
    public void reportTimeThree() {        
        long now = System.currentTimeMillis();        
        long later = System.currentTimeMillis();
        if (later < now) {
           System.out.println("Time travelling, woo hoo!");
        } else if (later == now) {
           System.out.println("Time stood still!");
        } else {
           System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDateThree() {
        return new Date();
    }

    public void failWithWrapperThree() {
        try {
           throw new Exception("Failed");
        } catch (Exception err) {
           throw new RuntimeException(err);
        }
    }

    public Date createDateFour() {
        return new Date();
    }

    public void failWithWrapperFour() {
        try {
           throw new Exception("Failed");
        } catch (Exception err) {
           throw new RuntimeException(err);
        }
    }

    public void failWithWrapperFive() {
        try {
           throw new Exception("Failed");
        } catch (Exception err) {
           throw new RuntimeException(err);
        }
    }
    
    public Date createDateFive() {
        return new Date();
    }

    public void failWithWrapperSix() {
        try {
           throw new Exception("Failed");
        } catch (Exception err) {
           throw new RuntimeException(err);
        }
    }

    public Date createDateSix() {
        return new Date();
    }
    
    public Date createDateSeven() {
        return new Date();
    }

    public void reportTimeFour() {        
        long now = System.currentTimeMillis();        
        long later = System.currentTimeMillis();
        if (later < now) {
           System.out.println("Time travelling, woo hoo!");
        } else if (later == now) {
           System.out.println("Time stood still!");
        } else {
           System.out.println("Ok, time still moving forward");
        }
    }

    public void failWithWrapperSeven() {
        try {
           throw new Exception("Failed");
        } catch (Exception err) {
           throw new RuntimeException(err);
        }
    }
    
    public Date createDateEight() {
        return new Date();
    }
    
    public Date createDateNine() {
        return new Date();
    }
    
    public void reportTimeFive() {        
        long now = System.currentTimeMillis();        
        long later = System.currentTimeMillis();
        if (later < now) {
           System.out.println("Time travelling, woo hoo!");
        } else if (later == now) {
           System.out.println("Time stood still!");
        } else {
           System.out.println("Ok, time still moving forward");
        }
    }
    
    public Date createDateTen() {
        return new Date();
    }
    
    public void failWithWrapperEight() {
        try {
           throw new Exception("Failed");
        } catch (Exception err) {
           throw new RuntimeException(err);
        }
    }
    
    public void reportTimeSix() {        
        long now = System.currentTimeMillis();        
        long later = System.currentTimeMillis();
        if (later < now) {
           System.out.println("Time travelling, woo hoo!");
        } else if (later == now) {
           System.out.println("Time stood still!");
        } else {
           System.out.println("Ok, time still moving forward");
        }
    }
    
    /**
     * Counts i from 0 to 9 with an empty body and returns nothing, so it has no observable effect
     * apart from the time taken; the other idleLoop methods are identical.
     */
    public void idleLoopOne() {
        for (int i = 0; i < 10; i++) { }
    }
 
    public void idleLoopTwo() {
        for (int i = 0; i < 10; i++) { }
    }
   
    public void idleLoopThree() {
        for (int i = 0; i < 10; i++) { }
    }
    
    public void idleLoopFour() {
        for (int i = 0; i < 10; i++) { }
    }
    
    public void idleLoopFive() {
        for (int i = 0; i < 10; i++) { }
    }
   
    public void idleLoopSix() {
        for (int i = 0; i < 10; i++) { }
    }
    
    public void idleLoopSeven() {
        for (int i = 0; i < 10; i++) { }
    }

    public void idleLoopEight() {
        for (int i = 0; i < 10; i++) { }
    }
    
    public void idleLoopNine() {
        // Same empty ten-step loop as the others; i is local, so nothing persists between calls.
        for (int i = 0; i < 10; i++) { }
    }
}

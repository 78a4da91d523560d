/*
 * Small independent helpers: the static methods print a constant greeting, and the instance
 * methods wrap a checked exception, return a fresh Date, compare successive clock readings or run
 * a short empty loop. No state is shared, so the methods can be called in any order, and each
 * duplicate behaves like its siblings.
 */
package unnamed;

import java.util.Date;

public class DemoUtils {
  /**
   * Prints one line to standard output; args is never read, so a null or empty array behaves the
   * same.
   */
  public static void sayHello(String[] args) {
    System.out.println("Hello");
  }
  public static void printGreeting(String[] args) {
    System.out.println("Hello");
  }
  public static void printWelcome(String[] args) {
    System.out.println("Hello");
  }
  public static void showGreeting(String[] args) {
    System.out.println("Hello");
  }
  public static void displayGreeting(String[] args) {
    System.out.println("Hello");
  }
  public static void announceHello(String[] args) {
    System.out.println("Hello");
  }
  public static void echoHello(String[] args) {
    System.out.println("Hello");
  }
  /**
   * The same single println as sayHello, with the argument ignored.
   */
  public static void broadcastHello(String[] args) {
    System.out.println("Hello");
  }
  /**
   * Always ends by throwing a RuntimeException whose cause is a checked Exception with message
   * "Failed", so callers need no throws clause and can reach the original through getCause().
   */
  public void throwFailure() {
    try{
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  /**
   * Returns a new Date set to the moment of the call, so two calls never return the same object.
   */
  public Date getDate() {
    return new Date();
  }
  /**
   * Reads the clock twice: once for start and once more, and both comparisons use the second
   * read. Example: start=1000 and a second read of 1000 print "Time stood still!", while 1001
   * prints the forward message.
   */
  public void checkClockDirection() {
    long start = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if(now < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (now == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  /**
   * Behaves exactly like throwFailure: the thrown exception always carries the wrapped "Failed"
   * Exception as its cause.
   */
  public void throwError() {
      try {
          throw new Exception("Failed");
      } catch (Exception e) {
          throw new RuntimeException(e);
      }
  }
  public void raiseFailure() {
      try{
          throw new Exception("Failed");
      } catch (Exception e) {
          throw new RuntimeException(e);
      }
  }
  public Date getTimestamp() {
      return new Date();
  }
  public void throwException() {
      try {
          throw new Exception("Failed");
      } catch (Exception e) {
          throw new RuntimeException(e);
      }
  }
  public Date getCurrentDate() {
      return new Date();
  }
  /**
   * The same two-read comparison as checkClockDirection; the backwards branch runs only if the
   * system clock is set back between reads.
   */
  public void verifyClockOrder() {
      long start = System.currentTimeMillis();
      long now = System.currentTimeMillis();
      if(now < start) {
          System.out.println("Time travelling, woo hoo!");
      } else if (now == start) {
          System.out.println("Time stood still!");
      } else {
          System.out.println("Ok, time still moving forward");
      }
  }
  public void compareClockTime() {
      long start = System.currentTimeMillis();
      long now = System.currentTimeMillis();
      if(now < start) {
          System.out.println("Time travelling, woo hoo!");
      } else if (now == start) {
          System.out.println("Time stood still!");
      } else {
          System.out.println("Ok, time still moving forward");
      }
  }
  public Date getNow() {
      return new Date();
  }
  public void failWithException() {
      try{
          throw new Exception("Failed");
      } catch (Exception e) {
          throw new RuntimeException(e);
      }
  }
  public void abortWithFailure() {
      try {
          throw new Exception("Failed");
      } catch (Exception e) {
          throw new RuntimeException(e);
      }
  }
  public void inspectClockFlow() {
      long start = System.currentTimeMillis();
      long now = System.currentTimeMillis();
      if(now < start) {
          System.out.println("Time travelling, woo hoo!");
      } else if (now == start) {
          System.out.println("Time stood still!");
      } else {
          System.out.println("Ok, time still moving forward");
      }
  }
  /**
   * Returns the current time on each call; the class stores no date.
   */
  public Date getCreationDate() {
      return new Date();
  }
  public Date getLastUpdate() {
      return new Date();
  }
  public Date getStartDate() {
      return new Date();
  }
  public Date getEndDate() {
      return new Date();
  }
  public void testClockMotion() {
      long start = System.currentTimeMillis();
      long now = System.currentTimeMillis();
      if(now < start) {
          System.out.println("Time travelling, woo hoo!");
      } else if (now == start) {
          System.out.println("Time stood still!");
      } else {
          System.out.println("Ok, time still moving forward");
      }
  }
  public void examineClockState() {
      long start = System.currentTimeMillis();
      long now = System.currentTimeMillis();
      if(now < start) {
          System.out.println("Time travelling, woo hoo!");
      } else if (now == start) {
          System.out.println("Time stood still!");
      } else {
          System.out.println("Ok, time still moving forward");
      }
  }
  public Date getReferenceDate() {
      return new Date();
  }
  public Date getDefaultDate() {
      return new Date();
  }
  public void spinWait() {
      // Empty loop with no effect
      for(int i=0; i < 10; i++) {}
  }
  /**
   * Runs ten empty iterations with no side effects; it doesn't sleep, block or give up the thread,
   * so it returns almost at once.
   */
  public void idleCycle() {
      for(int i=0; i < 10; i++) {}
  }
  public void pauseBriefly() {
      for(int i=0; i < 10; i++) {}
  }
  public void busyWait() {
      for(int i=0; i < 10; i++) {}
  }
  public void delayLoop() {
      for(int i=0; i < 10; i++) {}
  }
  public void stallLoop() {
      for(int i=0; i < 10; i++) {}
  }
  public void yieldCpu() {
      for(int i=0; i < 10; i++) {}
  }
  public void sleepShort() {
      for(int i=0; i < 10; i++) {}
  }
  public void waitTicks() {
      for(int i=0; i < 10; i++) {}
  }
  /**
   * The last of the empty-loop helpers, with the same ten no-op iterations.
   */
  public void idleSpin() {
      for(int i=0; i < 10; i++) {}
  }
}

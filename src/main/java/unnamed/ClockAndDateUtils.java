/*
 * Groups independent methods that share no state. Static methods print a fixed greeting. Getters
 * return a new Date holding the current wall-clock time. Other methods wrap a checked exception in
 * a RuntimeException. Clock methods compare repeated wall-clock readings and print which way time
 * moved, and loops count to ten with empty bodies. All members of each group behave the same and
 * differ only in name.
 */
package unnamed;

import java.util.Date;

public class ClockAndDateUtils {

  /**
   * The args array is never read; like the seven greetings that follow, it prints "Hello" plus the
   * line separator to System.out.
   */
  public static void sayHello(String[] args) {
    System.out.println("Hello");
  }

  public static void greet(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreeting(String[] args) {
    System.out.println("Hello");
  }

  public static void showHello(String[] args) {
    System.out.println("Hello");
  }

  public static void displayHello(String[] args) {
    System.out.println("Hello");
  }

  public static void announceHello(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloMessage(String[] args) {
    System.out.println("Hello");
  }

  public static void writeHello(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Date is mutable, so each call builds a new object; a caller that changes it affects no other
   * caller. The seven getters below behave the same way.
   */
  public Date getCurrentDate() {
    return new Date();
  }

  public Date getNow() {
    return new Date();
  }

  public Date getTimestamp() {
    return new Date();
  }

  public Date getDateValue() {
    return new Date();
  }

  public Date getInstant() {
    return new Date();
  }

  public Date getCreationDate() {
    return new Date();
  }

  public Date getDefaultDate() {
    return new Date();
  }

  public Date getStartDate() {
    return new Date();
  }

  /**
   * Always throws: the checked Exception is caught at once and rethrown as a RuntimeException with
   * it as the cause, so callers need no throws clause. getCause().getMessage() returns "Failed",
   * and the seven methods below do the same.
   */
  public void failWithCause() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void raiseFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwRuntimeFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void rethrowFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void signalFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void triggerFailure() {
    try {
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

  public void propagateFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
  * Both comparisons test the same second reading. Example: a start of 1000 and a second read of
  * 1001 print "moving forward", a second read of 1000 "Time stood still!". The
   * first branch can occur only if the system clock is set back, since currentTimeMillis follows
   * wall time.
   */
  public void checkTimeTravel() {
    long start = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (now == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
  * Same three-way test as checkTimeTravel, with only the local variable renamed; both branches
  * still compare its one later reading.
   */
  public void verifyClockForward() {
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

  public void monitorClock() {
    long startTimeMillis = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < startTimeMillis) {
      System.out.println("Time travelling, woo hoo!");
    } else if (now == startTimeMillis) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void inspectClockDrift() {
    long beginTime = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < beginTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (now == beginTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void reportClockState() {
    long initialTimestamp = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < initialTimestamp) {
      System.out.println("Time travelling, woo hoo!");
    } else if (now == initialTimestamp) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
  * The printed message depends on how fast the two reads happen, so repeated calls may print
   * different lines.
   */
  public void observeClock() {
    long beginning = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < beginning) {
      System.out.println("Time travelling, woo hoo!");
    } else if (now == beginning) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void probeClock() {
    long timeAtStart = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < timeAtStart) {
      System.out.println("Time travelling, woo hoo!");
    } else if (now == timeAtStart) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void examineClock() {
    long originalTime = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < originalTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (now == originalTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * The last of the nine identical clock checks; all of them print exactly one of the three
   * messages.
   */
  public void checkClockStill() {
    long t0 = System.currentTimeMillis();
    long t1 = System.currentTimeMillis();
    if (t1 < t0) {
      System.out.println("Time travelling, woo hoo!");
    } else if (t1 == t0) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Counts i from 0 to 9 with an empty body; it returns nothing, changes no state, and takes no
   * fixed amount of time.
   */
  public void runEmptyLoop() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinTenTimes() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }

  public void busyWait() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void pauseBriefly() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }

  public void iterateTen() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void idleLoop() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }

  /**
   * Identical to the six loops above; the comment in the body does not change what it does.
   */
  public void countToTen() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }
}

/*
 * Groups small demonstration methods that share no state: printers that ignore their arguments,
 * current-Date factories, methods that always throw an unchecked wrapper, clock checks that print
 * one of three messages, and empty loops. Methods with the same stem but different number suffixes
 * have identical bodies, so a change to one copy does not reach the others.
 */
package unnamed;

import java.util.Date;

public class SampleHelpers {
  /**
   * The args array is never read, so null or empty input is fine; each call writes Hello and a
   * line separator to standard output.
   */
  public static void sayHello1(String[] args) {
    System.out.println("Hello");
  }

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

  /**
   * Each call allocates a new Date holding the current wall-clock time to the millisecond, so
   * callers get a separate mutable object they can change without affecting later results.
   */
  public Date getCurrentDate1() {
    return new Date();
  }

  public Date getCurrentDate2() {
    return new Date();
  }

  public Date getCurrentDate3() {
    return new Date();
  }

  public Date getCurrentDate4() {
    return new Date();
  }

  public void failWithException1() {
    // The checked Exception is thrown and caught at once so it leaves the method wrapped in a
    // RuntimeException, meaning callers need no throws clause and can reach the Failed exception
    // through getCause.
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }

  }

  public Date getCurrentDate5() {
    return new Date();
  }

  public void checkClockTime1() {
    // Both comparisons below reuse one later reading, so the two tests look at the same
    // instant.
    long time = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    // Only a backward wall-clock adjustment, such as a manual or network time change, makes a
    // later reading smaller than time.
    if (now < time) {
      System.out.println("Time travelling, woo hoo!");
    } else if (now == time) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClockTime2() {
    long time = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < time) {
      System.out.println("Time travelling, woo hoo!");
    } else if (now == time) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date getCurrentDate6() {
    return new Date();
  }

  public void failWithException2() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void failWithException3() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void failWithException4() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void failWithException5() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void failWithException6() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkClockTime3() {
    long time = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < time) {
      System.out.println("Time travelling, woo hoo!");
    } else if (now == time) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void failWithException7() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkClockTime4() {
    long time = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < time) {
      System.out.println("Time travelling, woo hoo!");
    } else if (now == time) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void failWithException8() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkClockTime5() {
    long time = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < time) {
      System.out.println("Time travelling, woo hoo!");
    } else if (now == time) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClockTime6() {
    long time = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < time) {
      System.out.println("Time travelling, woo hoo!");
    } else if (now == time) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClockTime7() {
    long time = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < time) {
      System.out.println("Time travelling, woo hoo!");
    } else if (now == time) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void failWithException9() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Counts i from 0 to 9 with an empty body, so the method has no result or side effect and its
   * cost does not depend on any input.
   */
  public void spinLoop1() {
    for (int i = 0; i < 10; ++i) {
      // Nothing to do
    }
  }

  public void spinLoop2() {
    for (int i = 0; i < 10; ++i) {
      // Nothing to do
    }
  }

  public void spinLoop3() {
    for (int i = 0; i < 10; ++i) {
      // Nothing to do
    }
  }

  public void spinLoop4() {
    for (int i = 0; i < 10; ++i) {
      // Nothing to do
    }
  }

  public void spinLoop5() {
    for (int i = 0; i < 10; ++i) {
      // Nothing to do
    }
  }

  public void spinLoop6() {
    for (int i = 0; i < 10; ++i) {
      // Nothing to do
    }
  }

  public void spinLoop7() {
    for (int i = 0; i < 10; ++i) {
      // Nothing to do
    }
  }

  public void spinLoop8() {
    for (int i = 0; i < 10; ++i) {
      // Nothing to do
    }
  }

  public void spinLoop9() {
    for (int i = 0; i < 10; ++i) {
      // Nothing to do
    }
  }

  public void spinLoop10() {
    for (int i = 0; i < 10; ++i) {
      // Nothing to do
    }
  }

  /**
   * Same empty ten-step loop as the other spinLoop methods; changing its bound only changes time
   * spent, not any observable state.
   */
  public void spinLoop11() {
    for (int i = 0; i < 10; ++i) {
      // Nothing to do
    }
  }
}

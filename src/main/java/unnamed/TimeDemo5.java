/*
 * Standalone methods with no fields and no calls between them. They print fixed text, create Date
 * objects for the current time, compare successive clock readings, throw a wrapped exception every
 * time, or count through an empty loop. Any of them can be called in any order, and each call
 * gives the same kind of result.
 */
package unnamed;

import java.util.Date;

public class TimeDemo5 {
  /**
   * Ignores args completely and prints "Hello" followed by the line separator.
   */
  public static void printHello1(final String[] args) {
    System.out.println("Hello");
  }
  /**
   * Same as printHello1, and args may be null.
   */
  public static void printHello2(final String[] args) {
    System.out.println("Hello");
  }
  public static void printHello3(final String[] args) {
    System.out.println("Hello");
  }
  public static void printHello4(final String[] args) {
    System.out.println("Hello");
  }
  public static void printHello5(final String[] args) {
    System.out.println("Hello");
  }
  public static void printHello6(final String[] args) {
    System.out.println("Hello");
  }
  /**
   * Last of the seven identical print methods.
   */
  public static void printHello7(final String[] args) {
    System.out.println("Hello");
  }
  /**
   * Returns a new Date set to the moment of the call, so each call gives a separate object.
   */
  public Date currentDate1() {
    return new Date();
  }
  /**
   * Stores one clock reading and one more, and both comparisons use the second, so the branch
   * taken depends on two readings.
   */
  public void reportTimeOrder1() {
    final long willLaterReturn = System.currentTimeMillis();
    final long now = System.currentTimeMillis();
    // Because currentTimeMillis follows the wall clock, this branch runs only if the clock moves
    // back after the stored reading.
    if (now < willLaterReturn) {
      System.out.println("Time travelling, woo hoo!");
    } else if (now == willLaterReturn) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  public void reportTimeOrder2() {
    final long willLaterReturn = System.currentTimeMillis();
    final long now = System.currentTimeMillis();
    if (now < willLaterReturn) {
      System.out.println("Time travelling, woo hoo!");
    } else if (now == willLaterReturn) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  /**
   * Counts 0 to 9 with no body and no result, so the call has no effect a caller can see.
   */
  public void spinLoop1() {
    //noinspection UnusedDeclaration
    for (int spin = 0;spin < 10;spin++) {
    }
  }
  public void spinLoop2() {
    //noinspection UnusedDeclaration
    for (int spin = 0;spin < 10;spin++) {
    }
  }
  public Date currentDate2() {
    return new Date();
  }
  public void spinLoop3() {
    //noinspection UnusedDeclaration
    for (int spin = 0;spin < 10;spin++) {
    }
  }
  public void spinLoop4() {
    //noinspection UnusedDeclaration
    for (int spin = 0;spin < 10;spin++) {
    }
  }
  /**
   * Always ends by throwing. The checked Exception with message "Failed" is caught at once and
   * becomes the cause of the RuntimeException that leaves the method.
   */
  public void throwFailure1() {
    try {
      throw new Exception("Failed");
    } catch (Exception willCauseFailure) {
      // Wrapping means callers need no throws clause and can still reach the original through
      // getCause.
      throw new RuntimeException(willCauseFailure);
    }
  }
  public Date currentDate3() {
    return new Date();
  }
  public Date currentDate4() {
    return new Date();
  }
  public Date currentDate5() {
    return new Date();
  }
  /**
   * Same clock comparison as reportTimeOrder1, with one new reading shared by both tests.
   */
  public void reportTimeOrder3() {
    final long willLaterReturn = System.currentTimeMillis();
    final long now = System.currentTimeMillis();
    if (now < willLaterReturn) {
      System.out.println("Time travelling, woo hoo!");
    } else if (now == willLaterReturn) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  public void reportTimeOrder4() {
    final long willLaterReturn = System.currentTimeMillis();
    final long now = System.currentTimeMillis();
    if (now < willLaterReturn) {
      System.out.println("Time travelling, woo hoo!");
    } else if (now == willLaterReturn) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  public void throwFailure2() {
    try {
      throw new Exception("Failed");
    } catch (Exception willCauseFailure) {
      throw new RuntimeException(willCauseFailure);
    }
  }
  /**
   * Identical logic, and the equality test reuses the reading of the less-than test.
   */
  public void reportTimeOrder5() {
    final long willLaterReturn = System.currentTimeMillis();
    final long now = System.currentTimeMillis();
    if (now < willLaterReturn) {
      System.out.println("Time travelling, woo hoo!");
    } else if (now == willLaterReturn) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  public void reportTimeOrder6() {
    final long willLaterReturn = System.currentTimeMillis();
    final long now = System.currentTimeMillis();
    if (now < willLaterReturn) {
      System.out.println("Time travelling, woo hoo!");
    } else if (now == willLaterReturn) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  public void throwFailure3() {
    try {
      throw new Exception("Failed");
    } catch (Exception willCauseFailure) {
      throw new RuntimeException(willCauseFailure);
    }
  }
  public void reportTimeOrder7() {
    final long willLaterReturn = System.currentTimeMillis();
    final long now = System.currentTimeMillis();
    if (now < willLaterReturn) {
      System.out.println("Time travelling, woo hoo!");
    } else if (now == willLaterReturn) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  /**
   * Like currentDate1, this gives a new Date for the current millisecond.
   */
  public Date currentDate6() {
    return new Date();
  }
  public void spinLoop5() {
    //noinspection UnusedDeclaration
    for (int spin = 0;spin < 10;spin++) {
    }
  }
  public void spinLoop6() {
    //noinspection UnusedDeclaration
    for (int spin = 0;spin < 10;spin++) {
    }
  }
  /**
   * Same always-throwing pattern as throwFailure1.
   */
  public void throwFailure4() {
    try {
      throw new Exception("Failed");
    } catch (Exception willCauseFailure) {
      throw new RuntimeException(willCauseFailure);
    }
  }
  public void throwFailure5() {
    try {
      throw new Exception("Failed");
    } catch (Exception willCauseFailure) {
      throw new RuntimeException(willCauseFailure);
    }
  }
  public void throwFailure6() {
    try {
      throw new Exception("Failed");
    } catch (Exception willCauseFailure) {
      throw new RuntimeException(willCauseFailure);
    }
  }
  public void reportTimeOrder8() {
    final long willLaterReturn = System.currentTimeMillis();
    final long now = System.currentTimeMillis();
    if (now < willLaterReturn) {
      System.out.println("Time travelling, woo hoo!");
    } else if (now == willLaterReturn) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  /**
   * Same three-way comparison. At most one of the three messages prints per call.
   */
  public void reportTimeOrder9() {
    final long willLaterReturn = System.currentTimeMillis();
    final long now = System.currentTimeMillis();
    if (now < willLaterReturn) {
      System.out.println("Time travelling, woo hoo!");
    } else if (now == willLaterReturn) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  public void throwFailure7() {
    try {
      throw new Exception("Failed");
    } catch (Exception willCauseFailure) {
      throw new RuntimeException(willCauseFailure);
    }
  }
  public Date currentDate7() {
    return new Date();
  }
  public Date currentDate8() {
    return new Date();
  }
  /**
   * Another ten-step empty loop with the same lack of effect as spinLoop1.
   */
  public void spinLoop7() {
    //noinspection UnusedDeclaration
    for (int spin = 0;spin < 10;spin++) {
    }
  }
  public void throwFailure8() {
    try {
      throw new Exception("Failed");
    } catch (Exception willCauseFailure) {
      throw new RuntimeException(willCauseFailure);
    }
  }
  /**
   * Last of the identical throwers, so every call ends in a RuntimeException.
   */
  public void throwFailure9() {
    try {
      throw new Exception("Failed");
    } catch (Exception willCauseFailure) {
      throw new RuntimeException(willCauseFailure);
    }
  }
}

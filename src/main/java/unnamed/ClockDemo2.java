/*
 * Static and instance methods here share no state: some print fixed lines to standard output, some
 * return a new Date, some compare wall-clock readings, some always throw, and some run an empty
 * counted loop. No method calls another, so they can be called in any order and any number of
 * times.
 */
package unnamed;

import java.util.Date;

public class ClockDemo2 {
  /**
   * The args array is never read, so null or empty input gives the same single "Hello" line.
   */
  public static void printHello1(final String[] args) {
    System.out.println("Hello");
  }
  /**
   * Same output as printHello1, and args is ignored here too.
   */
  public static void printHello2(final String[] args) {
    System.out.println("Hello");
  }
  /**
   * Takes one clock reading and keeps it, then takes one new reading that both branch tests use,
   * so one call reads the clock twice.
   */
  public void reportTimeOrder1() {
    final long willLaterReturn = System.currentTimeMillis();
    final long now = System.currentTimeMillis();
    // currentTimeMillis follows the wall clock, so if the clock is set back between readings this
    // test can be true.
    if (now < willLaterReturn) {
      System.out.println("Time travelling, woo hoo!");
    } else if (now == willLaterReturn) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  public Date currentDate1() {
    // Each call builds a new Date holding the time of the call to the millisecond, so two results
    // are separate objects even when they compare equal.
    return new Date();
  }
  public Date currentDate2() {
    return new Date();
  }
  public Date currentDate3() {
    return new Date();
  }
  /**
   * Never returns normally. The checked Exception is caught at once and rethrown wrapped, so
   * callers get a RuntimeException whose getCause is the Exception with message "Failed".
   */
  public void throwFailure1() {
    try {
      throw new Exception("Failed");
    } catch (Exception willCauseFailure) {
      // Wrapping lets the method omit a throws clause while keeping the original exception as the
      // cause.
      throw new RuntimeException(willCauseFailure);
    }
  }
  /**
   * Behaves as reportTimeOrder1: one stored reading, then one new reading used by both tests.
   */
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
  /**
   * Same as currentDate1, with a new Date on every call.
   */
  public Date currentDate4() {
    return new Date();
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
   * Same always-throwing pattern as throwFailure1.
   */
  public void throwFailure2() {
    try {
      throw new Exception("Failed");
    } catch (Exception willCauseFailure) {
      throw new RuntimeException(willCauseFailure);
    }
  }
  public Date currentDate5() {
    return new Date();
  }
  public void throwFailure3() {
    try {
      throw new Exception("Failed");
    } catch (Exception willCauseFailure) {
      throw new RuntimeException(willCauseFailure);
    }
  }
  /**
   * As in the other variants, both tests compare the one reading taken after the first.
   */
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
  /**
   * Same three-way clock comparison as reportTimeOrder1.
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
  public Date currentDate6() {
    return new Date();
  }
  public void throwFailure7() {
    try {
      throw new Exception("Failed");
    } catch (Exception willCauseFailure) {
      throw new RuntimeException(willCauseFailure);
    }
  }
  public void throwFailure8() {
    try {
      throw new Exception("Failed");
    } catch (Exception willCauseFailure) {
      throw new RuntimeException(willCauseFailure);
    }
  }
  public void throwFailure9() {
    try {
      throw new Exception("Failed");
    } catch (Exception willCauseFailure) {
      throw new RuntimeException(willCauseFailure);
    }
  }
  public void throwFailure10() {
    try {
      throw new Exception("Failed");
    } catch (Exception willCauseFailure) {
      throw new RuntimeException(willCauseFailure);
    }
  }
  public void throwFailure11() {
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
  public void throwFailure12() {
    try {
      throw new Exception("Failed");
    } catch (Exception willCauseFailure) {
      throw new RuntimeException(willCauseFailure);
    }
  }
  public void throwFailure13() {
    // Identical to throwFailure1: each call throws a new wrapper around a new Exception.
    try {
      throw new Exception("Failed");
    } catch (Exception willCauseFailure) {
      throw new RuntimeException(willCauseFailure);
    }
  }
  /**
   * The counter runs from 0 to 9 with an empty body, so the call has no observable effect and
   * returns nothing.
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
  public void spinLoop7() {
    //noinspection UnusedDeclaration
    for (int spin = 0;spin < 10;spin++) {
    }
  }
  /**
   * Last of the identical ten-step empty loops, and like spinLoop1 it has no effect.
   */
  public void spinLoop8() {
    //noinspection UnusedDeclaration
    for (int spin = 0;spin < 10;spin++) {
    }
  }
}

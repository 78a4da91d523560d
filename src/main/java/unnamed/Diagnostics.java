/*
 * Holds independent helpers that print fixed messages, report the order of two clock readings,
 * return the current time, throw a wrapped checked exception, or loop without effect. No member
 * shares state with or calls another. Each numbered variant repeats its group's body exactly, so a
 * change to one behaviour has to be copied into every variant.
 */
package unnamed;

import java.util.Date;

public class Diagnostics {

  /**
   * Prints Hello and a line break to standard output. args is never read, so a null or empty array
   * gives the same output.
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

  /**
   * Same output as the other greeters; the name's number is the only difference.
   */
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
   * Last of the greeters, with the same output and args still ignored.
   */
  public static void sayHello9(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Reads start from the clock and then one more instant that both tests compare. For example,
   * with start=1000, a second read of 1000 fails < and passes ==, while 1001 fails both, so the
   * forward message prints.
   */
  public void reportTimeOrder9() {
    long start = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    // currentTimeMillis follows wall-clock time, so this branch can only be taken if the system
    // clock is set back between the two reads.
    if (now < start) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (now == start) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Builds a new Date on every call, holding the instant of construction. Date is mutable, so a
   * caller can change the returned object without affecting later calls.
   */
  public Date currentDate1() {
    Date now = new Date();
    return now;
  }

  public Date currentDate2() {
    Date now = new Date();
    return now;
  }

  public Date currentDate3() {
    Date now = new Date();
    return now;
  }

  public Date currentDate4() {
    Date now = new Date();
    return now;
  }

  public Date currentDate5() {
    Date now = new Date();
    return now;
  }

  /**
   * Always throws. The checked Exception is caught at once and rethrown as an unchecked
   * RuntimeException with it as the cause, keeping the message "Failed", so callers need no throws
   * clause and the method never returns normally.
   */
  public void throwWrapped1() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Same clock logic as reportTimeOrder9: two separate reads, so the printed branch depends on
   * when each read happens.
   */
  public void reportTimeOrder2() {
    long start = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < start) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (now == start) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Same as throwWrapped1: the cause chain carries "Failed" and the method never completes
   * normally.
   */
  public void throwWrapped2() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void reportTimeOrder3() {
    long start = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < start) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (now == start) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwWrapped3() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Repeats the two-read comparison; at millisecond resolution the stood-still message prints
   * when the second read falls in the same millisecond as start.
   */
  public void reportTimeOrder12() {
    long start = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < start) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (now == start) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void reportTimeOrder4() {
    long start = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < start) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (now == start) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwWrapped4() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Identical clock check; a clock reset between reads can still reach the time-travel branch.
   */
  public void reportTimeOrder5() {
    long start = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < start) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (now == start) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void reportTimeOrder6() {
    long start = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < start) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (now == start) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void reportTimeOrder7() {
    long start = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < start) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (now == start) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void reportTimeOrder8() {
    long start = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < start) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (now == start) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void reportTimeOrder1() {
    long start = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < start) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (now == start) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Another copy of the wrap-and-rethrow; callers catching RuntimeException find the original
   * Exception through getCause.
   */
  public void throwWrapped5() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwWrapped6() {
    try {
      throw new Exception("Failed");
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Like the other currentDate variants: a fresh, independent Date per call.
   */
  public Date currentDate6() {
    Date now = new Date();
    return now;
  }

  public void reportTimeOrder10() {
    long start = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < start) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (now == start) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Last clock-order copy; each call prints exactly one of the three messages.
   */
  public void reportTimeOrder11() {
    long start = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < start) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (now == start) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Counts i from 0 to 9 with an empty body and returns, storing and printing nothing.
   */
  public void spinLoop1() {
    for (int i = 0; i < 10; i++) {

    }
  }

  public void spinLoop2() {
    for (int i = 0; i < 10; i++) {

    }
  }

  public void spinLoop3() {
    for (int i = 0; i < 10; i++) {

    }
  }

  public void spinLoop4() {
    for (int i = 0; i < 10; i++) {

    }
  }

  /**
   * Same ten-step empty loop; the counter is local, so each call starts again from 0.
   */
  public void spinLoop5() {
    for (int i = 0; i < 10; i++) {

    }
  }

  public void spinLoop6() {
    for (int i = 0; i < 10; i++) {

    }
  }

  public void spinLoop7() {
    // Final copy of the empty loop, with no result visible to the caller.
    for (int i = 0; i < 10; i++) {

    }
  }
}

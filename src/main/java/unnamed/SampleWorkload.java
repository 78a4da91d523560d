/*
 * Groups repeated copies of small routines by region: each throwWrapped method rethrows a checked
 * Exception inside a RuntimeException, each logTimeOrder method compares wall-clock reads and
 * prints one line, each emptyLoop method counts to ten, each currentDate method returns a new
 * Date, and each printHello method prints a line. No method uses fields, so they share no state
 * and need no call order.
 */
package unnamed;

import java.util.Date;

public class SampleWorkload
{
   //region Exceptions
   public void throwWrapped1() {
      // The try always throws, so the method never returns normally; callers get a
      // RuntimeException whose cause is an Exception with message "Failed".
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         // Wrapping keeps the checked Exception as the cause while sparing the method a throws
         // clause.
         throw new RuntimeException(e);
      }
   }
   public void throwWrapped2() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }
   public void throwWrapped3() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }
   public void throwWrapped4() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }
   public void throwWrapped5() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }
   public void throwWrapped6() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }
   public void throwWrapped7() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }
   public void throwWrapped8() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }
   public void throwWrapped9() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }
   //endregion

   //region Timings
   public void logTimeOrder1() {
      // Both conditions below compare one shared second reading, so the branches are tested
      // against the same value.
      long currentTime = System.currentTimeMillis();
      long now = System.currentTimeMillis();
      // currentTimeMillis follows the wall clock, so this branch runs only if the clock is set
      // back between reads.
      if (now < currentTime) {
         System.out.println("Time travelling, woo hoo!");
      } else if (now == currentTime) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }
   public void logTimeOrder2() {
      long currentTime = System.currentTimeMillis();
      long now = System.currentTimeMillis();
      if (now < currentTime) {
         System.out.println("Time travelling, woo hoo!");
      } else if (now == currentTime) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }
   public void logTimeOrder3() {
      long currentTime = System.currentTimeMillis();
      long now = System.currentTimeMillis();
      if (now < currentTime) {
         System.out.println("Time travelling, woo hoo!");
      } else if (now == currentTime) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }
   public void logTimeOrder4() {
      long currentTime = System.currentTimeMillis();
      long now = System.currentTimeMillis();
      if (now < currentTime) {
         System.out.println("Time travelling, woo hoo!");
      } else if (now == currentTime) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }
   //endregion

   //region Empty Loop
   public void emptyLoop1() {
      // With an empty body the loop only counts i from 0 to 9, leaving no state or output behind.
      for (int i = 0; i < 10; i++) {

      }
   }
   public void emptyLoop2() {
      for (int i = 0; i < 10; i++) {

      }
   }
   public void emptyLoop3() {
      for (int i = 0; i < 10; i++) {

      }
   }
   public void emptyLoop4() {
      for (int i = 0; i < 10; i++) {

      }
   }
   public void emptyLoop5() {
      for (int i = 0; i < 10; i++) {

      }
   }
   public void emptyLoop6() {
      for (int i = 0; i < 10; i++) {

      }
   }
   public void emptyLoop7() {
      for (int i = 0; i < 10; i++) {

      }
   }
   public void emptyLoop8() {
      for (int i = 0; i < 10; i++) {

      }
   }
   //endregion

   //region Create Date
   public Date currentDate1() { return new Date(); }
   /**
    * Each call allocates a new Date at the current wall-clock time, so results are separate
    * objects even when equal.
    */
   public Date currentDate2() { return new Date(); }
   public Date currentDate3() { return new Date(); }
   public Date currentDate4() { return new Date(); }
   public Date currentDate5() { return new Date(); }
   public Date currentDate6() { return new Date(); }
   public Date currentDate7() { return new Date(); }
   public Date currentDate8() { return new Date(); }
   //endregion

   //region Prints
   public static void printHello1(String[] args) {
      // args is never read; every printHello method prints the same line to standard output.
      System.out.println("Hello");
   }
   public static void printHello2(String[] args) {
      System.out.println("Hello");
   }
   public static void printHello3(String[] args) {
      System.out.println("Hello");
   }
   public static void printHello4(String[] args) {
      System.out.println("Hello");
   }
   public static void printHello5(String[] args) {
      System.out.println("Hello");
   }
   public static void printHello6(String[] args) {
      System.out.println("Hello");
   }
   public static void printHello7(String[] args) {
      System.out.println("Hello");
   }
   public static void printHello8(String[] args) {
      System.out.println("Hello");
   }
   public static void printHello9(String[] args) {
      System.out.println("Hello");
   }
   public static void printHello10(String[] args) {
      System.out.println("Hello");
   }
   public static void printHello11(String[] args) {
      // Static like the other printHello methods, so it needs no SampleWorkload instance.
      System.out.println("Hello");
   }
   //endregion

}

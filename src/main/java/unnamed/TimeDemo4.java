/*
 * Holds many independent copies of a few small methods with no shared state. The printGreeting
 * variants print "Hello", the spinLoop variants count to ten with empty bodies, and the getDate
 * variants return the current time. The throwRuntimeFailure variants always throw, and the
 * checkTimeMonotonic variants compare successive clock reads and print which case occurred. No
 * method depends on another, so any can be called in any order.
 */
package unnamed;

import java.util.Date;

public class TimeDemo4 {
  /**
   * args is never read, and the method is static but not named main, so it does not serve as a
   * program entry point.
   */
  public static void printGreeting1(String[] args) {
    System.out.println("Hello");
  }
/**
 * The loop runs i from 0 to 9 with an empty body, so the method has no observable effect.
 */
public void spinLoop1() {
  for (int i=0;i<10;i++){
  }
}
public void spinLoop2() {
  for (int i=0;i<10;i++){
  }
}
public void spinLoop3() {
  for (int i=0;i<10;i++){
  }
}
public void spinLoop4() {
  for (int i=0;i<10;i++){
  }
}
public void spinLoop5() {
  for (int i=0;i<10;i++){
  }
}
public void spinLoop6() {
  for (int i=0;i<10;i++){
  }
}
public void spinLoop7() {
  for (int i=0;i<10;i++){
  }
}
public static void printGreeting2(String[] args) {
    System.out.println("Hello");
  }

public static void printGreeting3(String[] args) {
    System.out.println("Hello");
  }

public static void printGreeting4(String[] args) {
    System.out.println("Hello");
  }

public static void printGreeting5(String[] args) {
    System.out.println("Hello");
  }

public static void printGreeting6(String[] args) {
    System.out.println("Hello");
  }

public static void printGreeting7(String[] args) {
    System.out.println("Hello");
  }

public static void printGreeting8(String[] args) {
    System.out.println("Hello");
  }

public static void printGreeting9(String[] args) {
    System.out.println("Hello");
  }

public static void printGreeting10(String[] args) {
    System.out.println("Hello");
  }

/**
 * Each call builds a new mutable Date set to the current time in milliseconds, so callers never
 * share an instance.
 */
public Date getDate1() {
    return new Date();
  }

/**
 * The checked Exception is caught where it is thrown and wrapped, so the method needs no throws
 * clause. It never returns normally, and the RuntimeException the caller receives has getCause()
 * holding an Exception with the message "Failed".
 */
public void throwRuntimeFailure1() {
    try {
		throw new Exception("Failed");
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
  }

/**
 * currentTimeMillis is wall-clock time and can go backward when the system clock is set, which is
 * the case the first branch reports.
 */
public void checkTimeMonotonic1() {
    long first = System.currentTimeMillis();
    long second = System.currentTimeMillis();
    if (second < first) {
      System.out.println("Time travelling, woo hoo!");
    } else if (second == first) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
public void checkTimeMonotonic2() {
    long first = System.currentTimeMillis();
    long second = System.currentTimeMillis();
    if (second < first) {
      System.out.println("Time travelling, woo hoo!");
    } else if (second == first) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
public Date getDate2() {
    return new Date();
  }

public Date getDate3() {
    return new Date();
  }

public Date getDate4() {
    return new Date();
  }

public void throwRuntimeFailure2() {
    try {
		throw new Exception("Failed");
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
  }

/**
 * As in checkTimeMonotonic1, the printed line depends on when each of the two reads happens, not
 * on a single sample.
 */
public void checkTimeMonotonic3() {
    long first = System.currentTimeMillis();
    long second = System.currentTimeMillis();
    if (second < first) {
      System.out.println("Time travelling, woo hoo!");
    } else if (second == first) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
public Date getDate5() {
    return new Date();
  }

public Date getDate6() {
    return new Date();
  }

public void checkTimeMonotonic4() {
    long first = System.currentTimeMillis();
    long second = System.currentTimeMillis();
    if (second < first) {
      System.out.println("Time travelling, woo hoo!");
    } else if (second == first) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
public Date getDate7() {
    return new Date();
  }

public Date getDate8() {
    return new Date();
  }

public void throwRuntimeFailure3() {
    try {
		throw new Exception("Failed");
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
  }

public void checkTimeMonotonic5() {
    long first = System.currentTimeMillis();
    long second = System.currentTimeMillis();
    if (second < first) {
      System.out.println("Time travelling, woo hoo!");
    } else if (second == first) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
public void checkTimeMonotonic6() {
    long first = System.currentTimeMillis();
    long second = System.currentTimeMillis();
    if (second < first) {
      System.out.println("Time travelling, woo hoo!");
    } else if (second == first) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
public Date getDate9() {
    return new Date();
  }

public Date getDate10() {
    return new Date();
  }

public void checkTimeMonotonic7() {
    long first = System.currentTimeMillis();
    long second = System.currentTimeMillis();
    if (second < first) {
      System.out.println("Time travelling, woo hoo!");
    } else if (second == first) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
/**
 * Like the other throwRuntimeFailure copies, this throws on every call, so a caller must catch
 * RuntimeException to continue.
 */
public void throwRuntimeFailure4() {
    try {
		throw new Exception("Failed");
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
  }

public void throwRuntimeFailure5() {
    try {
		throw new Exception("Failed");
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
  }

public void throwRuntimeFailure6() {
    try {
		throw new Exception("Failed");
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
  }

}

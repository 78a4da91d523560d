/*
 * Standalone methods sharing no state: fixed console messages, fresh Date objects, clock
 * comparisons that depend on timing, exceptions that are always thrown wrapped, and empty loops.
 */
package unnamed;

import java.util.Date;

public class DummyHelperB {
/**
 * The arg array is ignored; each printHello variant prints the same line.
 */
public static void printHello1(String[] arg) {
	System.out.println("Hello");
}
public static void printHello2(String[] arg) {
	System.out.println("Hello");
}
public static void printHello3(String[] arg) {
	System.out.println("Hello");
}
public static void printHello4(String[] arg) {
	System.out.println("Hello");
}
public static void printHello5(String[] arg) {
	System.out.println("Hello");
}
public static void printHello6(String[] arg) {
	System.out.println("Hello");
}
public static void printHello7(String[] arg) {
	System.out.println("Hello");
}
public static void printHello8(String[] arg) {
	System.out.println("Hello");
}
public static void printHello9(String[] arg) {
	System.out.println("Hello");
}
public static void printHello10(String[] arg) {
	System.out.println("Hello");
}
public static void printHello11(String[] arg) {
	System.out.println("Hello");
}
/**
 * Always throws a RuntimeException whose cause is the checked Exception with message "Failed", so
 * no throws clause is needed.
 */
public void throwWrapped1() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
public void throwWrapped2() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
/**
 * Reads the clock twice; both tests compare the second reading with the first, so which message
 * prints depends on timing.
 */
public void checkClock1() {
		long before = System.currentTimeMillis();
		long after = System.currentTimeMillis();
		// Reached only when the system clock moved backwards between readings.
		if (after < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (after == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
public void checkClock2() {
		long before = System.currentTimeMillis();
		long after = System.currentTimeMillis();
		if (after < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (after == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
/**
 * Like the other throwWrapped methods, it never returns normally.
 */
public void throwWrapped3() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
public void throwWrapped4() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
/**
 * Same two-reading comparison; the outcome is not fixed by the code.
 */
public void checkClock3() {
		long before = System.currentTimeMillis();
		long after = System.currentTimeMillis();
		if (after < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (after == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
public void checkClock4() {
		long before = System.currentTimeMillis();
		long after = System.currentTimeMillis();
		if (after < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (after == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
/**
 * Each call builds a new Date for the current instant.
 */
public Date getDate1() {
return new Date();}
public void throwWrapped5() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
public Date getDate2() {
return new Date();}
/**
 * The caught exception becomes the cause, so stack traces show both exceptions.
 */
public void throwWrapped6() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
public void throwWrapped7() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
/**
 * The same timing-dependent clock check as checkClock1.
 */
public void checkClock5() {
		long before = System.currentTimeMillis();
		long after = System.currentTimeMillis();
		if (after < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (after == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
public void checkClock6() {
		long before = System.currentTimeMillis();
		long after = System.currentTimeMillis();
		if (after < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (after == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
/**
 * Numbering is out of order here, but behavior matches every other throwWrapped method.
 */
public void throwWrapped10() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
public void throwWrapped9() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
/**
 * Returns a new mutable Date per call; nothing is cached.
 */
public Date getDate3() {
return new Date();}
public void throwWrapped8() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
/**
 * Prints one of three messages depending on successive clock readings.
 */
public void checkClock7() {
		long before = System.currentTimeMillis();
		long after = System.currentTimeMillis();
		if (after < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (after == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
public Date getDate4() {
return new Date();}
/**
 * The empty body makes the loop a no-op apart from counting x from 0 to 9.
 */
public void idleLoop1() {
		for (int x = 0; x < 10; x++) {}
	}
public void idleLoop2() {
		for (int x = 0; x < 10; x++) {}
	}
public void idleLoop3() {
		for (int x = 0; x < 10; x++) {}
	}
public void idleLoop4() {
		for (int x = 0; x < 10; x++) {}
	}
public void idleLoop5() {
		for (int x = 0; x < 10; x++) {}
	}
public void idleLoop6() {
		for (int x = 0; x < 10; x++) {}
	}
public void idleLoop7() {
		for (int x = 0; x < 10; x++) {}
	}
/**
 * Same empty ten-step loop with no result or side effect.
 */
public void idleLoop8() {
		for (int x = 0; x < 10; x++) {}
	}
}

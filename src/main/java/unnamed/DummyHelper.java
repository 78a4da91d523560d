/*
 * Independent methods with no shared state: they print fixed messages, return new Date objects
 * holding the current time, compare successive clock readings, throw wrapped exceptions, and run
 * empty loops.
 */
package unnamed;

import java.util.Date;

public class DummyHelper {
/**
 * The arg array is never read; every printHello variant only prints the same line.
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
 * Each call allocates a new Date holding the time at the moment of the call.
 */
public Date getDate1() {
return new Date();}
public void checkClock1() {
		// Both comparisons use one later clock reading, so the two tests compare the same instant
		// with the first; the branch taken depends on timing and on whether the wall clock was
		// moved back.
		long before = System.currentTimeMillis();
		long after = System.currentTimeMillis();
		// Taken only if the system clock went backwards between the two readings.
		if (after < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (after == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
public void checkClock2() {
		// Same two-reading comparison as checkClock1, with the same timing-dependent outcome.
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
public Date getDate2() {
return new Date();}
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
/**
 * Always throws: the checked exception is wrapped as the cause of a RuntimeException, so no throws
 * clause is needed.
 */
public void throwWrapped1() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
/**
 * Same clock comparison again; only the moment of each reading decides which message prints.
 */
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
public void throwWrapped2() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
/**
 * Returns a distinct Date object per call, so callers may change it without affecting others.
 */
public Date getDate3() {
return new Date();}
public Date getDate4() {
return new Date();}
public Date getDate5() {
return new Date();}
public Date getDate6() {
return new Date();}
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
public void throwWrapped5() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
/**
 * Same timing-dependent comparison of two successive clock readings.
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
public Date getDate7() {
return new Date();}
/**
 * Callers receive a RuntimeException whose getCause() is the Exception with message "Failed".
 */
public void throwWrapped6() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
public Date getDate8() {
return new Date();}
public Date getDate9() {
return new Date();}
/**
 * The comparison reads the clock once more for both tests, as in the other checkClock methods.
 */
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
public void throwWrapped7() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
/**
 * The loop body is empty; it counts x from 0 to 9 and has no effect.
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
/**
 * Same empty ten-step loop with no result or side effect.
 */
public void idleLoop6() {
		for (int x = 0; x < 10; x++) {}
	}
}

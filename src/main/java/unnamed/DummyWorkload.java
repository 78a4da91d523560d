/*
 * Groups small methods that each do one self-contained thing: print a fixed line, throw a wrapped
 * exception, compare wall-clock readings, build the current date, or run an empty loop. None reads
 * or writes shared state or calls another, so they can run in any order and any number of times.
 */
package unnamed;

import java.util.Date;

/**
 * Dummy workload methods.
 */
public class DummyWorkload {

	/**
	 * Never reads args, so null or an empty array behaves the same; the shape matches a main entry
	 * point, but the name does not, so the JVM will not launch it.
	 */
	public static void printHello1(String[] args) {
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

	/**
	 * Last of seven identical printers, so changing the text means editing every copy.
	 */
	public static void printHello7(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Always ends by throwing: the checked Exception is caught locally and rethrown unchecked, so
	 * callers need no throws clause; the wrapper's message becomes the cause's toString,
	 * "java.lang.Exception: Failed", and getCause() returns the original.
	 */
	public void throwWrapped1() {
		try {
			throw new Exception("Failed");
		} catch (Exception cause) {
			throw new RuntimeException(cause);
		}
	}

	/**
	 * Reads the clock twice: for startTime, and once more for both tests, so the chosen branch
	 * rests on one pair of readings.
	 */
	public void reportClockDrift1() {
		long startTime = System.currentTimeMillis();
		long now = System.currentTimeMillis();
		// currentTimeMillis follows the wall clock, which can be set back, so this branch runs if
		// the clock is adjusted between reads.
		if ( now < startTime ) {
			System.out.println("Time travelling, woo hoo!");
		} else if ( now == startTime ) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void throwWrapped2() {
		try {
			throw new Exception("Failed");
		} catch (Exception cause) {
			throw new RuntimeException(cause);
		}
	}

	/**
	 * Returns a new Date per call at millisecond resolution, so mutating one result never affects
	 * another.
	 */
	public Date currentDate1() {
		return new Date();
	}

	public Date currentDate2() {
		return new Date();
	}

	public void throwWrapped3() {
		try {
			throw new Exception("Failed");
		} catch (Exception cause) {
			throw new RuntimeException(cause);
		}
	}

	public void reportClockDrift2() {
		long startTime = System.currentTimeMillis();
		long now = System.currentTimeMillis();
		if ( now < startTime ) {
			System.out.println("Time travelling, woo hoo!");
		} else if ( now == startTime ) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void throwWrapped4() {
		try {
			throw new Exception("Failed");
		} catch (Exception cause) {
			throw new RuntimeException(cause);
		}
	}

	public void throwWrapped5() {
		try {
			throw new Exception("Failed");
		} catch (Exception cause) {
			throw new RuntimeException(cause);
		}
	}

	public Date currentDate3() {
		return new Date();
	}

	public void throwWrapped6() {
		try {
			throw new Exception("Failed");
		} catch (Exception cause) {
			throw new RuntimeException(cause);
		}
	}

	public void reportClockDrift3() {
		long startTime = System.currentTimeMillis();
		long now = System.currentTimeMillis();
		if ( now < startTime ) {
			System.out.println("Time travelling, woo hoo!");
		} else if ( now == startTime ) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date currentDate4() {
		return new Date();
	}

	public void reportClockDrift4() {
		long startTime = System.currentTimeMillis();
		long now = System.currentTimeMillis();
		if ( now < startTime ) {
			System.out.println("Time travelling, woo hoo!");
		} else if ( now == startTime ) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void reportClockDrift5() {
		long startTime = System.currentTimeMillis();
		long now = System.currentTimeMillis();
		if ( now < startTime ) {
			System.out.println("Time travelling, woo hoo!");
		} else if ( now == startTime ) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date currentDate5() {
		return new Date();
	}

	/**
	 * Same wrap-and-rethrow as throwWrapped1; every throwWrapped copy fails on every call.
	 */
	public void throwWrapped7() {
		try {
			throw new Exception("Failed");
		} catch (Exception cause) {
			throw new RuntimeException(cause);
		}
	}

	public void throwWrapped8() {
		try {
			throw new Exception("Failed");
		} catch (Exception cause) {
			throw new RuntimeException(cause);
		}
	}

	public void reportClockDrift6() {
		long startTime = System.currentTimeMillis();
		long now = System.currentTimeMillis();
		if ( now < startTime ) {
			System.out.println("Time travelling, woo hoo!");
		} else if ( now == startTime ) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void throwWrapped9() {
		try {
			throw new Exception("Failed");
		} catch (Exception cause) {
			throw new RuntimeException(cause);
		}
	}

	public void throwWrapped10() {
		try {
			throw new Exception("Failed");
		} catch (Exception cause) {
			throw new RuntimeException(cause);
		}
	}

	public void reportClockDrift7() {
		long startTime = System.currentTimeMillis();
		long now = System.currentTimeMillis();
		if ( now < startTime ) {
			System.out.println("Time travelling, woo hoo!");
		} else if ( now == startTime ) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void throwWrapped11() {
		try {
			throw new Exception("Failed");
		} catch (Exception cause) {
			throw new RuntimeException(cause);
		}
	}

	/**
	 * Counts i from 0 to 9 with an empty body and no side effect, so the JIT may drop it; it is
	 * not a dependable delay.
	 */
	public void busyWait1() {
		for (int i=0; i<10; i++);
	}

	public void busyWait2() {
		for (int i=0; i<10; i++);
	}

	public void busyWait3() {
		for (int i=0; i<10; i++);
	}

	public void busyWait4() {
		for (int i=0; i<10; i++);
	}

	public void busyWait5() {
		for (int i=0; i<10; i++);
	}

	public void busyWait6() {
		for (int i=0; i<10; i++);
	}

	public void busyWait7() {
		for (int i=0; i<10; i++);
	}

	public void busyWait8() {
		for (int i=0; i<10; i++);
	}

	public void busyWait9() {
		for (int i=0; i<10; i++);
	}

	public void busyWait10() {
		for (int i=0; i<10; i++);
	}

}

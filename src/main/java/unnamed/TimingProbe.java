/*
 * Holds small standalone probes that either return a value or print to standard output: date
 * getters, clock-ordering checks, greeting printers, empty counting loops and methods that always
 * throw. Each kind appears many times with identical bodies. No method reads or writes instance
 * state, so calls may come in any order, on any instance, with the same effect.
 */
package unnamed;

import java.util.Date;

public class TimingProbe {

	/**
	 * Each call creates a new Date holding the time of that call, so every caller gets its own
	 * mutable instance.
	 */
	public Date getCurrentDate() {
		return new Date();
	}

	public void checkClockMonotonic() {
		// Both comparisons test the same second reading: with previous 1000 and a second reading
		// of 1001, neither test matches and the forward message prints.
		long previous = System.currentTimeMillis();
		long now = System.currentTimeMillis();
		if (now < previous) {
			System.out.println("Time travelling, woo hoo!");
		} else if (now == previous) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * The args array is never read, and the method only prints Hello followed by a line separator.
	 */
	public static void printGreetingAlpha(String[] args) {
		System.out.println("Hello");
	}

	public void throwWrappedFailure() {
		// The checked Exception is thrown and caught locally, then rethrown as the cause of a
		// RuntimeException, so every call fails and callers need no throws clause.
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Works like getCurrentDate and returns a fresh Date on each call.
	 */
	public Date getCurrentDateCopy() {
		return new Date();
	}

	/**
	 * Ignores args exactly as printGreetingAlpha does.
	 */
	public static void printGreetingBeta(String[] args) {
		System.out.println("Hello");
	}

	public static void printGreetingGamma(String[] args) {
		System.out.println("Hello");
	}

	public static void printGreetingDelta(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Always ends in a RuntimeException whose cause carries the message Failed.
	 */
	public void throwWrappedFailureB() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void checkClockMonotonicB() {
		// Uses the same two-reading logic as checkClockMonotonic, so a clock stepped back
		// between the first and second reading prints the travelling message.
		long previous = System.currentTimeMillis();
		long now = System.currentTimeMillis();
		if (now < previous) {
			System.out.println("Time travelling, woo hoo!");
		} else if (now == previous) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void checkClockMonotonicC() {
		long previous = System.currentTimeMillis();
		long now = System.currentTimeMillis();
		if (now < previous) {
			System.out.println("Time travelling, woo hoo!");
		} else if (now == previous) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void spinIdle() {
		// Counts i from 0 to 9 with an empty body, so the method has no visible effect and returns
		// after ten iterations.
		for (int i = 0; i < 10; i++) {
		}
	}

	/**
	 * Uses the same two clock readings as checkClockMonotonic.
	 */
	public void checkClockMonotonicD() {
		long previous = System.currentTimeMillis();
		long now = System.currentTimeMillis();
		if (now < previous) {
			System.out.println("Time travelling, woo hoo!");
		} else if (now == previous) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Runs the same empty ten-step loop as spinIdle.
	 */
	public void spinIdleB() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void spinIdleC() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void spinIdleD() {
		for (int i = 0; i < 10; i++) {
		}
	}

	/**
	 * Returns a fresh Date per call, like getCurrentDate.
	 */
	public Date getCurrentDateThird() {
		return new Date();
	}

	public Date getCurrentDateFourth() {
		return new Date();
	}

	/**
	 * Wraps and rethrows like throwWrappedFailure and never returns normally.
	 */
	public void throwWrappedFailureC() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void throwWrappedFailureD() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The equal-time message needs the first and second readings to match.
	 */
	public void checkClockMonotonicE() {
		long previous = System.currentTimeMillis();
		long now = System.currentTimeMillis();
		if (now < previous) {
			System.out.println("Time travelling, woo hoo!");
		} else if (now == previous) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void checkClockMonotonicF() {
		long previous = System.currentTimeMillis();
		long now = System.currentTimeMillis();
		if (now < previous) {
			System.out.println("Time travelling, woo hoo!");
		} else if (now == previous) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Runs the same empty ten-step loop as spinIdle.
	 */
	public void spinIdleE() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void spinIdleF() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void throwWrappedFailureE() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void throwWrappedFailureF() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void throwWrappedFailureG() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns a fresh Date per call, like getCurrentDate.
	 */
	public Date getCurrentDateFifth() {
		return new Date();
	}

	public void throwWrappedFailureH() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void throwWrappedFailureI() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Runs the same empty ten-step loop as spinIdle.
	 */
	public void spinIdleG() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void spinIdleH() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void throwWrappedFailureJ() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void throwWrappedFailureK() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Behaves like checkClockMonotonic, with two separate clock reads.
	 */
	public void checkClockMonotonicG() {
		long previous = System.currentTimeMillis();
		long now = System.currentTimeMillis();
		if (now < previous) {
			System.out.println("Time travelling, woo hoo!");
		} else if (now == previous) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void checkClockMonotonicH() {
		long previous = System.currentTimeMillis();
		long now = System.currentTimeMillis();
		if (now < previous) {
			System.out.println("Time travelling, woo hoo!");
		} else if (now == previous) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Always throws a RuntimeException wrapping an Exception with the message Failed.
	 */
	public void throwWrappedFailureL() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void checkClockMonotonicI() {
		long previous = System.currentTimeMillis();
		long now = System.currentTimeMillis();
		if (now < previous) {
			System.out.println("Time travelling, woo hoo!");
		} else if (now == previous) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Runs the same empty ten-step loop as spinIdle.
	 */
	public void spinIdleI() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void spinIdleJ() {
		for (int i = 0; i < 10; i++) {
		}
	}
}

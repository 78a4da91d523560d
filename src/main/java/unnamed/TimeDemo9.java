/*
 * Holds many copies of a few independent methods: printing a greeting, returning the current time
 * as a Date, comparing successive clock readings, throwing a wrapped exception, and running empty
 * counting loops. The methods share no state and need no call order, and each numbered copy
 * behaves exactly like its siblings.
 */
package unnamed;

import java.util.Date;

public class TimeDemo9 {
	/**
	 * Ignores args and writes the single line Hello to standard output; the other printHello
	 * methods do exactly the same.
	 */
	public static void printHelloOne(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHelloTwo(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHelloThree(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHelloFour(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHelloFive(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHelloSix(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHelloSeven(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHelloEight(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHelloNine(String[] args) {
		System.out.println("Hello");
	}
	
	/**
	 * Each call builds a new Date holding the current wall-clock time in milliseconds, so two
	 * calls can return different values; the other getDate methods match this one.
	 */
	public Date getDateOne() {
		return new Date();
	}
	
	/**
	 * Takes one clock reading and compares it with a later one, so the message printed depends on
	 * how the wall clock moved between calls.
	 */
	public void checkTimeOne() {
		long now = System.currentTimeMillis();
		long later = System.currentTimeMillis();
		// Both conditions compare the one later reading, so this branch runs only if the system
		// clock was set back after now was taken.
		if (later < now) {
			System.out.println("Time travelling, woo hoo!");
		} else if (later == now) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	/**
	 * Never returns normally: it always throws a RuntimeException whose cause is a checked
	 * Exception with message Failed, so callers need no throws clause; the other fail methods do
	 * the same.
	 */
	public void failOne() {
		try {
			throw new Exception("Failed");
		} catch(Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public Date getDateTwo() {
		return new Date();
	}
	
	public Date getDateThree() {
		return new Date();
	}
	
	public void failTwo() {
		try {
			throw new Exception("Failed");
		} catch(Exception ex) {
			throw new RuntimeException(ex);
		}
	}
	
	public void checkTimeTwo() {
		long now = System.currentTimeMillis();
		long later = System.currentTimeMillis();
		if (later < now) {
			System.out.println("Time travelling, woo hoo!");
		} else if (later == now) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void failThree() {
		try {
			throw new Exception("Failed");
		} catch(Exception ex) {
			throw new RuntimeException(ex);
		}
	}
	
	public void checkTimeThree() {
		long now = System.currentTimeMillis();
		long later = System.currentTimeMillis();
		if (later < now) {
			System.out.println("Time travelling, woo hoo!");
		} else if (later == now) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void checkTimeFour() {
		long now = System.currentTimeMillis();
		long later = System.currentTimeMillis();
		if (later < now) {
			System.out.println("Time travelling, woo hoo!");
		} else if (later == now) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void failFour() {
		try {
			throw new Exception("Failed");
		} catch(Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public Date getDateFour() {
		return new Date();
	}
	
	public void failFive() {
		try {
			throw new Exception("Failed");
		} catch(Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public Date getDateFive() {
		return new Date();
	}

	public void failSix() {
		try {
			throw new Exception("Failed");
		} catch(Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public void failSeven() {
		try {
			throw new Exception("Failed");
		} catch(Exception ex) {
			throw new RuntimeException(ex);
		}
	}
	
	
	
	public Date getDateSix() {
		return new Date();
	}

	public Date getDateSeven() {
		return new Date();
	}

	public Date getDateEight() {
		return new Date();
	}
	
	public void failEight() {
		try {
			throw new Exception("Failed");
		} catch(Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Repeats checkTimeOne's comparison, so its output can differ from run to run.
	 */
	public void checkTimeFive() {
		long now = System.currentTimeMillis();
		long later = System.currentTimeMillis();
		if (later < now) {
			System.out.println("Time travelling, woo hoo!");
		} else if (later == now) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public Date getDateNine() {
		return new Date();
	}
	
	public void failNine() {
		try {
			throw new Exception("Failed");
		} catch(Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public Date getDateTen() {
		return new Date();
	}

	public Date getDateEleven() {
		return new Date();
	}
	
	/**
	 * Counts i from 0 to 9 with an empty body, so the call has no visible effect; the other spin
	 * methods are identical.
	 */
	public void spinOne() {
		for (int i = 0; i < 10; i++) {
			
		}
	}

	public void spinTwo() {
		for (int i = 0; i < 10; i++) {
			
		}
	}

	public void spinThree() {
		for (int i = 0; i < 10; i++) {
			
		}
	}

	public void spinFour() {
		for (int i = 0; i < 10; i++) {
			
		}
	}

	public void spinFive() {
		for (int i = 0; i < 10; i++) {
			
		}
	}

	public void spinSix() {
		for (int i = 0; i < 10; i++) {
			
		}
	}
}

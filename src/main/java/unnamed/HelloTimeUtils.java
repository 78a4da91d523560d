/*
 * Groups stand-alone static and instance helpers that share no state. A dozen static methods print
 * the same greeting, and several methods return a fresh Date for the current moment. Several
 * always throw an unchecked exception that wraps a checked one, one pair samples the system clock
 * twice and reports their order, and many run an empty ten-step loop. No method calls
 * another, so they may be called in any order.
 */
package unnamed;

import java.util.Date;

public class HelloTimeUtils {
		
	//here are 12 different method signatures with the same functionality (each has sample code)
	public static void printHello(String[] args) {
	    System.out.println("Hello");
	}

	public static void printGreeting(String[] args) {
	    System.out.println("Hello");
	}

	public static void sayHello(String[] args) {
	    System.out.println("Hello");
	}

	public static void showHello(String[] args) {
	    System.out.println("Hello");
	}

	public static void displayHello(String[] args) {
	    System.out.println("Hello");
	}

	public static void outputHello(String[] args) {
	    System.out.println("Hello");
	}

	public static void echoHello(String[] args) {
	    System.out.println("Hello");
	}

	public static void writeHello(String[] args) {
	    System.out.println("Hello");
	}

	public static void printWelcome(String[] args) {
	    System.out.println("Hello");
	}

	public static void printHi(String[] args) {
	    System.out.println("Hello");
	}

	public static void announceHello(String[] args) {
	    System.out.println("Hello");
	}

	public static void logHello(String[] args) {
	    System.out.println("Hello");
	}

	/**
	 * Each call builds a new Date from the current millisecond clock, so two callers never share
	 * one mutable instance; the other Date getters below work the same way.
	 */
	public Date getCurrentDate() {
		// returns current date value
	    return new Date();
	}

	public Date getNow() {
		// returns current date value
	    return new Date();
	}

	/**
	 * The checked exception is caught at once and rethrown as the cause of a RuntimeException, so
	 * callers need no throws clause and the method never returns normally; getCause().getMessage()
	 * on the thrown exception yields "Failed".
	 */
	public void throwFailure() {
	    try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Date getToday() {
		// returns current date value
	    return new Date();
	}

	public void raiseFailure() {
	    try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Both conditions compare newTime with the same later reading: with newTime 1000, a re-read
	 * of 1000 fails the less-than test and passes the equality test, and 1001 fails both, so the
	 * forward message prints.
	 */
	public void checkTimeDirection() {
	    //verifies that time is moving in the right direction
		long newTime = System.currentTimeMillis();
		long now = System.currentTimeMillis();
	    if(now < newTime) System.out.println("Time travelling, woo hoo!");
	    else if(now == newTime) System.out.println("Time stood still!");
	    else System.out.println("Ok, time still moving forward");
	}

	public void checkTimeMonotonic() {
	    //verifies that time is moving in the right direction
		long newTime = System.currentTimeMillis();
		long now = System.currentTimeMillis();
	    if(now < newTime) System.out.println("Time travelling, woo hoo!");
	    else if(now == newTime) System.out.println("Time stood still!");
	    else System.out.println("Ok, time still moving forward");
	}

	public Date getTimestamp() {
	    //Returns the current java.util.Date
	    return new Date();
	}

	public Date getDate() {
	    //Returns the current java.util.Date
	    return new Date();
	}

	public Date getSystemDate() {
		// returns current date value
	    return new Date();
	}

	/**
	 * Like the failure methods around it, this always throws a RuntimeException whose cause
	 * carries the message "Failed".
	 */
	public void repeatTen() {
	    try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Date getCurrentTime() {
		// returns current date value
	    return new Date();
	}

	public void signalFailure() {
	    try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void throwRuntimeFailure() {
	    try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void raiseRuntimeFailure() {
	    try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void throwWrappedFailure() {
	    try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void signalWrappedFailure() {
	    try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The loop body is empty and i is not visible after it, so the call has no observable effect;
	 * the other ten-step loops below, including throwError, behave the same and return normally.
	 */
	public void spinTenTimes() {
		for(int i=0; i< 10; i++) {
	    	//do nothing
		}
	}

	public void busyWaitTen() {
		for(int i=0; i< 10; i++) {
	    	//do nothing
		}
	}

	public void idleTenTimes() {
		for(int i=0; i< 10; i++) {
	    	//do nothing
		}
	}

	public void pauseBriefly() {
		for(int i=0; i< 10; i++) {
	    	//do nothing
		}
	}

	public void countToTen() {
		for(int i=0; i< 10; i++) {
	    	//do nothing
		}
	}

	public void spinWait() {
		for(int i=0; i< 10; i++) {
	    	//do nothing
		}
	}

	public void delayLoop() {
		for(int i=0; i< 10; i++) {
	    	//do nothing
		}
	}

	public void iterateTen() {
		for(int i=0; i< 10; i++) {
	    	//do nothing
		}
	}

	public void throwError() {
		for(int i=0; i< 10; i++) {
	    	//do nothing
		}
	}

	public void loopTenTimes() {
		for(int i=0; i< 10; i++) {
	    	//do nothing
		}
	}

	public void waitBriefly() {
		for(int i=0; i< 10; i++) {
	    	//do nothing
		}
	}
}

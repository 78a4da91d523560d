/*
 * Standalone demo methods with no shared state and no links between them: greeting printers, fresh
 * Date getters, wall-clock comparisons, methods that always throw a wrapped exception, and empty
 * counting loops. Each group repeats the same body under numbered names, so a change to one copy
 * does not reach the others.
 */
package unnamed;

import java.util.Date;

public class TimingDemo2 {
	/**
	 * Ignores args and prints the same line as the seven other printHello methods.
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
	/**
	 * Each call builds a new Date set to the current millisecond, so two calls never share an
	 * instance.
	 */
	public Date getCurrentDate1() {
		  return new Date();
		 }
		 
		 public void checkClockMonotonic1() {
		  // Two back-to-back reads usually return the same millisecond, so the "stood still"
		  // branch is the common result.
		  long before = System.currentTimeMillis();
		  long after = System.currentTimeMillis();
		  // currentTimeMillis follows the system clock, which can be set back, so after can be
		  // less than before.
		  if (after < before) {
		   System.out.println("Time travelling, woo hoo!");
		  } else if (after == before) {
		   System.out.println("Time stood still!");
		  } else {
		   System.out.println("Ok, time still moving forward");
		  }
		 }
		 /**
		  * Never returns normally: the checked Exception is caught at once and rethrown as the
		  * cause of an unchecked RuntimeException, so callers need no throws clause.
		  */
		 public void throwWrappedException1() {
			  try {
				throw new Exception("Failed");
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			}
	public Date getCurrentDate2() {
	  return new Date();
	 }
	 
	 /**
	  * Uses the same two reads and three branches as checkClockMonotonic1; only the sign of after
	  * minus before picks the message.
	  */
	 public void checkClockMonotonic2() {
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
	  * Callers see a RuntimeException whose getCause() is the Exception with the message Failed.
	  */
	 public void throwWrappedException2() {
		  try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		}
	public Date getCurrentDate3() {
		return new Date();
		}
	public Date getCurrentDate4() {
		return new Date();
		}
	public void throwWrappedException3() {
	  try {
	throw new Exception("Failed");
	} catch (Exception e) {
	throw new RuntimeException(e);
	}
	}
	public Date getCurrentDate5() {
		return new Date();
		}
	public Date getCurrentDate6() {
		return new Date();
		}
	/**
	 * A difference of one or more milliseconds prints the forward message; there is no threshold.
	 */
	public void checkClockMonotonic3() {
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
	public Date getCurrentDate7() {
		return new Date();
		}
	public Date getCurrentDate8() {
		return new Date();
		}
	public Date getCurrentDate9() {
		return new Date();
		}
	/**
	 * Because the throw is unconditional, any code placed after a call to this method never runs.
	 */
	public void throwWrappedException4() {
	  try {
	throw new Exception("Failed");
	} catch (Exception e) {
	throw new RuntimeException(e);
	}
	}
	public Date getCurrentDate10() {
		return new Date();
		}
	public Date getCurrentDate11() {
		return new Date();
		}
	public Date getCurrentDate12() {
		return new Date();
		}
	public void checkClockMonotonic4() {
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
	public void checkClockMonotonic5() {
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
	public Date getCurrentDate13() {
		return new Date();
		}
	/**
	 * Like the other throwWrappedException methods, it wraps rather than swallows, so the original
	 * stack trace is kept as the cause.
	 */
	public void throwWrappedException5() {
	  try {
	throw new Exception("Failed");
	} catch (Exception e) {
	throw new RuntimeException(e);
	}
	}
	public void checkClockMonotonic6() {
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
	public void checkClockMonotonic7() {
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
	public void throwWrappedException6() {
	  try {
	throw new Exception("Failed");
	} catch (Exception e) {
	throw new RuntimeException(e);
	}
	}
		/**
		 * Counts i from 0 to 9 with an empty body; it changes no field and returns nothing.
		 */
		public void spinLoop1() {
		for (int i = 0 ; i < 10 ; i++) {
		// do nothing in particular
		}
		}
		public void spinLoop2() {
		for (int i = 0 ; i < 10 ; i++) {
		// do nothing in particular
		}
		}
		public void spinLoop3() {
		for (int i = 0 ; i < 10 ; i++) {
		// do nothing in particular
		}
		}
		public void spinLoop4() {
		for (int i = 0 ; i < 10 ; i++) {
		// do nothing in particular
		}
		}
		public void spinLoop5() {
		for (int i = 0 ; i < 10 ; i++) {
		// do nothing in particular
		}
		}
		/**
		 * Identical to the other spinLoop methods; the counter is local, so concurrent calls do
		 * not interact.
		 */
		public void spinLoop6() {
		for (int i = 0 ; i < 10 ; i++) {
		// do nothing in particular
		}
		}
	}

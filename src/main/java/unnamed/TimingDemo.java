/*
 * Groups small routines that share no state and do not depend on call order. Static methods print
 * a greeting. Some methods compare two successive clock readings, and others wrap a checked
 * exception in an unchecked one. The rest return the current date or run an empty counted loop.
 */
package unnamed;

import java.util.Date;

public class TimingDemo {
     /**
      * Writes one line to standard output; args is never dereferenced, so a null array is
      * accepted.
      */
     public static void sayHelloFirst(String[] args) {
         System.out.println("Hello");
     } 
    
     public static void sayHelloSecond(String[] args) {
         System.out.println("Hello");
     } 
    
     public static void sayHelloThird(String[] args) {
         System.out.println("Hello");
     } 
    
     public static void sayHelloFourth(String[] args) {
         System.out.println("Hello");
     } 
    
     public static void sayHelloFifth(String[] args) {
         System.out.println("Hello");
     } 
    
     public static void sayHelloSixth(String[] args) {
         System.out.println("Hello");
     } 
    
     public void checkTimeFirst()
	{
		// The two readings are taken back to back from the wall clock, which counts milliseconds
		// and can be set back, so all three branches are reachable.
		long start = System.currentTimeMillis();
		long now = System.currentTimeMillis();
		if(now<start)
		{
			System.out.println("Time travelling, woo hoo!");
		}
		else if(now==start)
		{
			System.out.println("Time stood still!");
		}
		else System.out.println("Ok, time still moving forward");
	}
    
     public void checkTimeSecond()
	{
		// With start 1000 and now 1001 the forward message prints, while a clock set back to 999
		// between the calls prints the first message.
		long start = System.currentTimeMillis();
		long now = System.currentTimeMillis();
		if(now<start)
		{
			System.out.println("Time travelling, woo hoo!");
		}
		else if(now==start)
		{
			System.out.println("Time stood still!");
		}
		else System.out.println("Ok, time still moving forward");
	}
    
     public void checkTimeThird()
	{
		// Only the choice of message depends on the readings; nothing is returned or stored.
		long start = System.currentTimeMillis();
		long now = System.currentTimeMillis();
		if(now<start)
		{
			System.out.println("Time travelling, woo hoo!");
		}
		else if(now==start)
		{
			System.out.println("Time stood still!");
		}
		else System.out.println("Ok, time still moving forward");
	}
    
     public void throwFailureFirst()
	{
		try
		{
			// The checked Exception is caught at once and rethrown as an unchecked
			// RuntimeException with it as the cause, so the method needs no throws clause and
			// never returns normally.
			throw new Exception("Failed");
		}
		catch (Exception e)
		{
			// Callers see a RuntimeException whose getCause() is the original Exception carrying
			// the message "Failed".
			throw new RuntimeException(e);
		}
	}
    
     public void throwFailureSecond()
	{
		try
		{
			throw new Exception("Failed");
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
    
     public void checkTimeFourth()
	{
		long start = System.currentTimeMillis();
		long now = System.currentTimeMillis();
		if(now<start)
		{
			System.out.println("Time travelling, woo hoo!");
		}
		else if(now==start)
		{
			System.out.println("Time stood still!");
		}
		else System.out.println("Ok, time still moving forward");
	}
    
     public Date currentDateFirst()
	{
		// Each call returns a new mutable Date set to the current time in milliseconds, so callers
		// may change theirs without affecting other callers.
		return new Date();
	}
    
     public void checkTimeFifth()
	{
		long start = System.currentTimeMillis();
		long now = System.currentTimeMillis();
		if(now<start)
		{
			System.out.println("Time travelling, woo hoo!");
		}
		else if(now==start)
		{
			System.out.println("Time stood still!");
		}
		else System.out.println("Ok, time still moving forward");
	}
    
     public void throwFailureThird()
	{
		try
		{
			throw new Exception("Failed");
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
    
     public void throwFailureFourth()
	{
		try
		{
			throw new Exception("Failed");
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
    
     public void throwFailureFifth()
	{
		try
		{
			throw new Exception("Failed");
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
    
     public Date currentDateSecond()
	{
		return new Date();
	}
    
     public void checkTimeSixth()
	{
		long start = System.currentTimeMillis();
		long now = System.currentTimeMillis();
		if(now<start)
		{
			System.out.println("Time travelling, woo hoo!");
		}
		else if(now==start)
		{
			System.out.println("Time stood still!");
		}
		else System.out.println("Ok, time still moving forward");
	}
    
     public void checkTimeSeventh()
	{
		long start = System.currentTimeMillis();
		long now = System.currentTimeMillis();
		if(now<start)
		{
			System.out.println("Time travelling, woo hoo!");
		}
		else if(now==start)
		{
			System.out.println("Time stood still!");
		}
		else System.out.println("Ok, time still moving forward");
	}
    
     public void throwFailureSixth()
	{
		try
		{
			throw new Exception("Failed");
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
    
     public Date currentDateThird()
	{
		return new Date();
	}
    
     public void throwFailureSeventh()
	{
		try
		{
			throw new Exception("Failed");
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
    
     public Date currentDateFourth()
	{
		return new Date();
	}
    
     public void throwFailureEighth()
	{
		try
		{
			throw new Exception("Failed");
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
    
     public Date currentDateFifth()
	{
		return new Date();
	}
    
     public void checkTimeEighth()
	{
		long start = System.currentTimeMillis();
		long now = System.currentTimeMillis();
		if(now<start)
		{
			System.out.println("Time travelling, woo hoo!");
		}
		else if(now==start)
		{
			System.out.println("Time stood still!");
		}
		else System.out.println("Ok, time still moving forward");
	}
    
     public void checkTimeNinth()
	{
		long start = System.currentTimeMillis();
		long now = System.currentTimeMillis();
		if(now<start)
		{
			System.out.println("Time travelling, woo hoo!");
		}
		else if(now==start)
		{
			System.out.println("Time stood still!");
		}
		else System.out.println("Ok, time still moving forward");
	}
    
     public Date currentDateSixth()
	{
		return new Date();
	}
    
     public void spinLoopFirst()
	{
		// Runs the counter from 0 to 9 with an empty body and has no visible effect.
		for(int i=0;i<10;i++){}
	}
    
     public void spinLoopSecond()
	{
		for(int i=0;i<10;i++){}
	}
    
     public void spinLoopThird()
	{
		for(int i=0;i<10;i++){}
	}
    
     public void spinLoopFourth()
	{
		for(int i=0;i<10;i++){}
	}
    
     public void spinLoopFifth()
	{
		for(int i=0;i<10;i++){}
	}
    
     public void spinLoopSixth()
	{
		for(int i=0;i<10;i++){}
	}
    
     public void spinLoopSeventh()
	{
		for(int i=0;i<10;i++){}
	}
    
     public void spinLoopEighth()
	{
		for(int i=0;i<10;i++){}
	}
    
     public void spinLoopNinth()
	{
		for(int i=0;i<10;i++){}
	}
    
     public void spinLoopTenth()
	{
		for(int i=0;i<10;i++){}
	}
    
     public void spinLoopEleventh()
	{
		// The counter is local, so repeated or concurrent calls do not interfere with each other.
		for(int i=0;i<10;i++){}
	}
}

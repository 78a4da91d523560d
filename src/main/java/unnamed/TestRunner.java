/*
 * Abstract runner base whose subclasses run their tests through run2 and describe them; countTests
 * reads the test count from that description.
 */
package unnamed;

import org.junit.runner.Description;
import org.junit.runner.notification.RunNotifier;

public abstract class TestRunner implements DescriptionProvider{

	public abstract void run2(RunNotifier notifier) ;
	  
    @Override
    public abstract Description getDescription();  
      
    public int countTests() {  
        return getDescription().testCount();  
    }  

}

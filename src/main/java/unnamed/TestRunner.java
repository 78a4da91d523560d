package unnamed;

import org.junit.runner.Description;

public abstract class TestRunner implements DescriptionProvider{

	public abstract void run2(Notifier notifier) ;
	  
    @Override
    public abstract Description getDescription();  
      
    public int countTests() {  
        return getDescription().testCount();  
    }  

}

/*
 * Abstract base holding a fixed name and an action that starts null.
 */
package unnamed;

public abstract class NamedTask {
	public Runnable action = null;
	public final String name;
	
	public NamedTask(String name) {
		this.name = name;
	}
	
	public final String getName() {
		return this.name;
	}
	
	public NamedTask(String name, boolean inShutdownHook) {
		this.name = name;
		
		// When true, the task is also reported to CallLogger.
		if (inShutdownHook) {
			CallLogger.log(this, StringCipherUtil.encode(""), name);
		}
	}
}

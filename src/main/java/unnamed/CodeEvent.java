/* The event that PerfLogger.trackCode posts on the app's event bus (AccountRepository): the tracked code. */
package unnamed;

public class CodeEvent {
    public final int code;

    public CodeEvent(int code) {
        this.code = code;
    }
}

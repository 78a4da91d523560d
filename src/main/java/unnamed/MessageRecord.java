/*
 * Holds a message string with optional format arguments and a throwable cause, set in the
 * constructor and read back through getters.
 */
package unnamed;

public class MessageRecord {

    /**
     * Shared instance built from a null message, so its args and cause are null too.
     */
    public static MessageRecord EMPTY = new MessageRecord(null);
    private String message;
    private Throwable cause;
    private Object[] args;

    public MessageRecord(String message) {
        // Delegates with null args and a null cause.
        this(message, null, null);
    }

    public Object[] getArgs() {
        return args;
    }

    public Throwable getCause() {
        return cause;
    }


    public String getMessage() {
        return message;
    }

    public MessageRecord(String message, Object[] args, Throwable cause) {
        this.message = message;
        this.cause = cause;
        this.args = args;
    }


}

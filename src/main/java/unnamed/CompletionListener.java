/*
 * Callback for reporting progress text and completion, with or without a message.
 */
package unnamed;

public interface CompletionListener {
    void setProgressData(String progressData);

    void complete();

    void complete(String message);
}

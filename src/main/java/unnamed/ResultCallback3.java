package unnamed;

/**
 * Told when a call it waits for has completed.
 */
public interface ResultCallback3 {

    void onComplete();
}

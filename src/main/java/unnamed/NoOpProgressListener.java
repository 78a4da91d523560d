/*
 * Shared, stateless progress listener that never reports cancellation and discards every update
 * and status.
 */
package unnamed;

public class NoOpProgressListener implements ProgressListener {

    /**
     * The only instance there can be, since the constructor is private.
     */
    public static final NoOpProgressListener INSTANCE = new NoOpProgressListener();

    private NoOpProgressListener() {
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public void update(int progress) {

    }

    @Override
    public void setProgress(int progress) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onStatus(String status, int progress) {

    }
}

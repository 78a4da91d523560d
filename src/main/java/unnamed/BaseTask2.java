package unnamed;

public abstract class BaseTask2 extends TaskBase {
    public long timeMillis;
    public int count;

    public interface Listener2<S extends BaseTask2> {
        void onAction(S task);
    }

    public abstract void execute();
}

package unnamed;

/** A push command that a BaseUpdater carries out; onExecute reads its fields from a StateBundle, onUndo writes them. */
public abstract class BaseCommand3 {

    private final int command;

    public BaseCommand3(int command) {
        this.command = command;
    }

    public abstract void onExecute(StateBundle stateBundle);

    public abstract void onUndo(StateBundle stateBundle);
}

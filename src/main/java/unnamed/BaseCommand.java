package unnamed;

/** A push command: its type code, saved to and read from a StateBundle with the subclass's fields. */
public abstract class BaseCommand {

    private static final String KEY_COMMAND = "command";

    private int command;

    public BaseCommand(int command) {
        this.command = command;
    }

    public void readFromBundle(StateBundle bundle) {
        command = bundle.getInt(KEY_COMMAND, command);
    }

    public void writeToBundle(StateBundle bundle) {
        bundle.putInt(KEY_COMMAND, command);
    }
}

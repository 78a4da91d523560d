/*
 * A command whose execute and undo do nothing; it passes 0 to BaseCommand3, and since enabled is
 * never assigned in this class, getEnabled returns false.
 */
package unnamed;

public final class ChangeNetPromissCommand extends BaseCommand3 {
    private boolean enabled;
    public final boolean getEnabled() {
        return enabled;
    }

    @Override
    public final String toString() {
        return "ChangeNetPromissCommand";
    }

    @Override
    public final void onExecute(StateBundle stateBundle) {
    }

    @Override
    public final void onUndo(StateBundle stateBundle) {
    }

    protected ChangeNetPromissCommand() {
        super(0);
    }
}

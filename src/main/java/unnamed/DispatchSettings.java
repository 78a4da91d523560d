/*
 * Holds two integer dispatch settings on top of BaseCommand and moves them to and from a
 * StateBundle, with each override calling the superclass first.
 */
package unnamed;

public final class DispatchSettings extends BaseCommand {
    /**
     * Stays -1 until readFromBundle runs; after that a bundle missing the key yields 1, not -1.
     */
    private int dispatchEnvironment = -1;

    private int dispatchArea = -1;

    public DispatchSettings() {
        super(0x7e0);
    }

    public final int getDispatchEnvironment() {
        return dispatchEnvironment;
    }

    public final int getDispatchArea() {
        return dispatchArea;
    }

    @Override
    public final void readFromBundle(final StateBundle stateBundle) {
        super.readFromBundle(stateBundle);

        // The default of 1 applies only when the key is absent from the bundle.
        dispatchEnvironment = stateBundle.getInt("key_dispatch_environment", 1);
        dispatchArea = stateBundle.getInt("key_dispatch_area", 1);
    }

    @Override
    public final void writeToBundle(final StateBundle stateBundle) {
        super.writeToBundle(stateBundle);

        stateBundle.putInt("key_dispatch_environment", dispatchEnvironment);
        stateBundle.putInt("key_dispatch_area", dispatchArea);
    }
}

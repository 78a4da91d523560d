/*
 * Captures an owner, a position, two lists and a label at construction. When run, it hands them,
 * together with ServiceHost.getSource of the owner, to the owner's handler dispatch. All fields
 * are final and the lists are kept by reference.
 */
package unnamed;

import java.util.List;

public final class ServiceDispatchTask implements Runnable {

    @Override
    public final void run() {
        this.owner.handler.dispatch(
                ServiceHost.getSource(this.owner), this.position, this.primary, this.secondary, this.label
        );
    }

    public final ServiceHost owner;
    public final int position;
    public final List primary;
    public final List secondary;
    public final String label;

    public ServiceDispatchTask(ServiceHost owner, int position, List primary, List secondary, String label) {
        this.owner = owner;
        this.position = position;
        this.primary = primary;
        this.secondary = secondary;
        this.label = label;
    }
}

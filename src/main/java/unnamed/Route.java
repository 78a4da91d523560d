package unnamed;

/** A screen that a pending navigation (PendingNavigation) goes to once the current one closes. */
public interface Route {
}

package unnamed;

/** Marks a UI-side contract (ServiceContract). */
public interface UiContract {
}

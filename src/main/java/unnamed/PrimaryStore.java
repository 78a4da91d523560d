package unnamed;

/** The main store that ComponentRegistry holds. */
public interface PrimaryStore {
}

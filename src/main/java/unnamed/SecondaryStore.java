package unnamed;

/** The second store that ComponentRegistry holds. */
public interface SecondaryStore {
}

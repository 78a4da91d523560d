package unnamed;

/** The secondary store that ComponentRegistry makes when none is given. */
public class DefaultSecondaryStore implements SecondaryStore {
}

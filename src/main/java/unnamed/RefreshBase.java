package unnamed;

/** The base of the refresh layout's parts (RefreshComponent): what every header and footer is. */
public interface RefreshBase {
}

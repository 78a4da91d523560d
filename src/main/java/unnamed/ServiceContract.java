/*
 * Interface that declares no members of its own and only extends UiContract.
 */
package unnamed;

public interface ServiceContract extends UiContract {}

/*
 * Holds an AccountRepository and an arbitrary payload in two final public fields.
 */
package unnamed;

public final class Pair2 {

    public final AccountRepository repository;
    public final Object payload;

    public Pair2(AccountRepository repository, Object payload) {
        this.repository = repository;
        this.payload = payload;
    }
}

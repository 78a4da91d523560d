/*
 * Declares a seekable, cloneable cursor over a sequence, leaving all behaviour to implementations.
 */
package unnamed;

public interface Traversal {

    void skip(int limit);

    Traversal clone() throws CloneNotSupportedException;

    boolean next();

    int size();

    int position();

    void seek(int target);

    void reset();

    boolean isExhausted();

	int count(int limit);

	int getIndex();
}

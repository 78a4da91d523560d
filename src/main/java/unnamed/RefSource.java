package unnamed;

import java.util.Collection;
import java.util.Map;

import org.eclipse.jgit.lib.Ref;

/**
 * A connection to a remote repository: the refs it advertised and the messages it sent.
 */
public interface RefSource extends AutoCloseable {
    /** The messages the remote sent, or an empty string. */
    String getText();

    Collection<Ref> getRefList();

    Ref getRef(String name);

    Map<String, Ref> getRefMap();

    @Override
    void close();
}

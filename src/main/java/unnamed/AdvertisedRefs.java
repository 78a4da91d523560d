package unnamed;

import java.io.StringWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.lib.Ref;

/** Holds advertised references and the writer the advertisement goes to. */
public abstract class AdvertisedRefs implements RefSource {
	private Map<String, Ref> refs = Collections.emptyMap();

	private Writer writer;

	private boolean sent;

	private String agent;

	/**
	 * Sets the advertised references; the map is stored unmodifiable.
	 *
	 * @param all
	 *            the complete set of references to advertise.
	 */
	public void setRefs(Map<String, Ref> all) {
		refs = Collections.unmodifiableMap(all);
	}

	@Override
	public String getText() {
		Writer w = writer;
		return w != null? w.toString() : "";
	}

	@Override
	public final Collection<Ref> getRefList() {
		return refs.values();
	}

	@Override
	public final Ref getRef(String name) {
		return refs.get(name);
	}

	@Override
	public Map<String, Ref> getRefMap() {
		return refs;
	}

	public String getAgent() {
		return agent;
	}

	public void setAgent(String rc) {
		agent = rc;
	}

	/** @return the writer, created as a StringWriter on first use. */
	public Writer getWriter() {
		if (writer == null) {
			setWriter(new StringWriter());
		}
		return writer;
	}

	/**
	 * Marks the advertisement as sent.
	 *
	 * @throws TransportException
	 *             if it was already marked as sent.
	 */
	public void markSent() throws TransportException {
		if (sent)
			throw new TransportException(Messages.get().alreadySent);
		sent = true;
	}

	/**
	 * Sets the writer the advertisement is written to.
	 *
	 * @param o
	 *            the writer to use.
	 * @throws IllegalStateException
	 *             if a writer was already set.
	 */
	public void setWriter(Writer o) {
		if (writer != null)
			throw new IllegalStateException(Messages.get().writerAlreadyInitialized);
		writer = o;
	}

	@Override
	public abstract void close();
}

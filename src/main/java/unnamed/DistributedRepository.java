/*
 * Repository base that takes its description from the builder's options and keeps a fresh
 * DefaultGitConfig as its ref database, while subclasses supply the DfsObjDatabase. Garbage
 * collection refreshes the ref storage before calling oo0〇OO〇O8flbb on the object database, and
 * requests to turn on automatic collection are ignored. Creating a repository first consults
 * isEmptyRepository, then points HEAD at refs/heads/master. Inserter requests get a factory whose
 * reader and writer are one shared empty attribute map.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Collections;

import org.eclipse.jgit.internal.storage.dfs.DfsObjDatabase;
import org.eclipse.jgit.lib.RefUpdate;

/**
 * Base repository whose objects are kept in a {@link DfsObjDatabase}.
 */
public abstract class DistributedRepository extends ReceiveSession {
	private final DefaultGitConfig refDatabase;

	private final KeyToken description;

	/**
	 * Initialize the repository.
	 *
	 * @param builder description of the repository.
	 */
	public DistributedRepository(AbstractConfigBuilder builder) {
		super(builder);
		this.refDatabase = new DefaultGitConfig();
		this.description = builder.getOptions();
	}

	@Override
	public EntrySource exactRef(String name) throws IOException {
		// Looking up a single ref by exact name is not supported, and every call throws.
		throw new UnsupportedOperationException();
	}

	@Override
	public abstract DfsObjDatabase getObjectDatabase();

	@Override
	public void gc() throws IOException {
		getRefStorage().refresh();
		getObjectDatabase().oo0〇OO〇O8flbb();
	}

	@Override
	public void setAutoGc(boolean autoGC) {
		// No automatic garbage collection support.
	}

	/** @return description of the repository. */
	public KeyToken getDescription() {
		return description;
	}

	@Override
	public String getName() {
		return getDescription().getName();
	}

	@Override
	public void create(boolean bare) throws IOException {
		// Creation is refused with an IOException whenever isEmptyRepository reports true, and
		// that includes any ref storage that is not a BareRepositoryMarker.
		if (isEmptyRepository()) {
			throw new IOException(MessageFormat.format(Messages.get().repositoryAlreadyExists, ""));
		}
		// HEAD is made a symbolic link to refs/heads/master, and any update result other than NEW
		// is raised as an IOException carrying the result name.
		RefUpdate.Result result = updateRef("HEAD", true).link("refs/heads/master");
		if (result != RefUpdate.Result.NEW)
			throw new IOException(result.name());
	}

	@Override
	public GitConfig getRefDatabase() {
		return refDatabase;
	}

	@Override
	public ObjectDatabaseProvider getInserterFactory() {
		return new EmptyInserterFactory();
	}

	public boolean isEmptyRepository() throws IOException {
		// Only a BareRepositoryMarker can yield false, through its exists(), and any other kind of
		// ref storage yields true.
		return getRefStorage() instanceof BareRepositoryMarker ? ((BareRepositoryMarker)getRefStorage()).exists()
				: true;
	}

	/**
	 * Factory that hands the same EmptyPackStream, created once in the constructor, to every
	 * reader and writer request.
	 */
	public static class EmptyInserterFactory implements ObjectDatabaseProvider {
		private EmptyPackStream m;

		private EmptyInserterFactory() {
			m = new EmptyPackStream();
		}

		@Override
		public AttributeMap newReader() throws IOException {
			return m;
		}

		@Override
		public AttributeMap newWriter() throws IOException {
			return m;
		}

		public static class EmptyPackStream extends AttributeMap {
			public EmptyPackStream() {
				super(Collections.emptyList());
			}

			@Override
			public void readFrom(InputStream in) throws IOException {
				// The input stream is neither read nor parsed.
				;
			}
		}
	}
}

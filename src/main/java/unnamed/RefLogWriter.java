package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.text.MessageFormat;

import org.eclipse.jgit.lib.CoreConfig;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.PersonIdent;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.RefUpdate;

/**
 * Utility for writing reflogs.
 */
public class RefLogWriter {
    private final Repository repo;

    private final boolean force;

    /**
     * Create a new writer for the given repository.
     *
     * @param repo
     *            the repository whose reflogs are written.
     */
    public RefLogWriter(Repository repo) {
        this(repo, false);
    }

    /**
     * Create a new writer for the given repository.
     *
     * @param repo
     *            the repository whose reflogs are written.
     * @param force
     *            if {@code true}, entries are written even for refs that
     *            would otherwise not be logged.
     */
    public RefLogWriter(Repository repo, boolean force) {
        this.repo = repo;
        this.force = force;
    }

    private boolean shouldLogRef(final String refName) {
        // Logging a ref depends on this setting.
        final Repository3 r = repo.getRepository();
        CoreConfig.LogRefUpdates logRefUpdates = r.isBare()
                ? CoreConfig.LogRefUpdates.FALSE
                : CoreConfig.LogRefUpdates.TRUE;
        logRefUpdates = r.getConfig().getEnum("core", null, "logallrefupdates", //$NON-NLS-1$ //$NON-NLS-2$
                logRefUpdates);

        if (logRefUpdates == null)
            return false;

        switch (logRefUpdates) {
            case TRUE:
                return refName.equals("HEAD")
                        || refName.startsWith("refs/heads/")
                        || refName.startsWith("refs/remotes/")
                        || refName.startsWith("refs/notes/");
            case ALWAYS:
                return refName.equals("HEAD")
                        || refName.startsWith("refs/");
            default:
                return false;
        }
    }

    private byte[] formatLogLine(ObjectId oldId, ObjectId newId, PersonIdent ident,
                                 String message) {
        final StringBuilder r = new StringBuilder();
        r.append(ObjectId.toString(oldId));
        r.append(' ');
        r.append(ObjectId.toString(newId));
        r.append(' ');
        r.append(ident.toExternalString());
        r.append('\t');
        r.append(message.replace("\r\n", " ").replace("\n", " ")); //$NON-NLS-1$ //$NON-NLS-2$
        r.append('\n');
        return Constants3.encode(r.toString());
    }

    private RefLogWriter writeLog(final String refName, final byte[] log)
            throws IOException {
        final File logdir = new File(repo.gitDir, "logs/" + refName); //$NON-NLS-1$
        if (force || shouldLogRef(refName) || logdir.isFile()) {
            final CoreSection cfg = repo.getRepository().getConfig()
                    .get(CoreSection.KEY);
            try (FileOutputStream out = openAppendStream(logdir)) {
                if (cfg.isFsync()) {
                    FileChannel fc = out.getChannel();
                    ByteBuffer buf = ByteBuffer.wrap(log);
                    while (0 < buf.remaining())
                        fc.write(buf);
                    fc.force(true);
                } else
                    out.write(log);
            }
        }
        return this;
    }

    private FileOutputStream openAppendStream(File f) throws IOException {
        try {
            return new FileOutputStream(f, true);
        } catch (FileNotFoundException err) {
            File p = f.getParentFile();
            if (p.exists())
                throw err;
            if (!p.mkdirs() && !p.isDirectory())
                throw new IOException(MessageFormat.format(
                        Messages.getInstance().cannotCreateDirectory, p));
            return new FileOutputStream(f, true);
        }

    }

    public RefLogWriter logUpdate(String name, ChangeInfo cmd)
            throws IOException {
        return appendEntry(name, cmd.getOldId(), cmd.getNewId(),
                cmd.getWho(), cmd.getComment());
    }

    public static String lockFileName(String refName) {
        return refName + ".lock"; //$NON-NLS-1$
    }

    /**
     * Create the repository, refs and refs/heads directories if missing.
     *
     * @return this object (for chaining calls)
     * @throws java.io.IOException
     *             if a directory can't be created
     */
    public RefLogWriter ensureDirectories() throws IOException {
        FileHelper.mkdirs(repo.gitDir);
        FileHelper.mkdirs(repo.refsDir);
        FileHelper.mkdirs(new File(repo.refsDir, ("heads/")));
        return this;
    }


    /**
     * Append a new reflog entry to the given reflog.
     *
     * @param refName
     *            the name of the reflog to be appended.
     * @param oldId
     *            a {@link org.eclipse.jgit.lib.ObjectId} object.
     * @param newId
     *            a {@link org.eclipse.jgit.lib.ObjectId} object.
     * @param ident
     *            a {@link org.eclipse.jgit.lib.PersonIdent} object.
     * @param message
     *            a {@link java.lang.String} object.
     * @return this object.
     * @throws java.io.IOException
     *             on error.
     */
    public RefLogWriter appendEntry(final String refName, final ObjectId oldId, final ObjectId newId, final PersonIdent ident,
                                    final String message)
            throws IOException {
        return writeLog(refName, formatLogLine(oldId, newId, ident, message));
    }

    /**
     * <p>logRefUpdate.</p>
     *
     * @param update a {@link org.eclipse.jgit.lib.RefUpdate} object.
     * @param msg a {@link java.lang.String} object.
     * @param deref a boolean.
     * @return this object.
     * @throws java.io.IOException if any.
     */
    public RefLogWriter logRefUpdate(
            RefUpdate update, String msg, boolean deref) throws IOException {
        final ObjectId oldId = update.getOldObjectId();
        final ObjectId newId = update.getNewObjectId();
        final Ref ref = update.getRef();

        PersonIdent ident = update.getRefLogIdent();
        if (ident == null)
            ident = new PersonIdent(repo.getRepository());
        else
            ident = new PersonIdent(ident);

        final byte[] rec = formatLogLine(oldId, newId, ident, msg);
        if (deref && ref.isSymbolic()) {
            writeLog(ref.getName(), rec);
            writeLog(ref.getTarget().getName(), rec);
        } else {
            writeLog(ref.getName(), rec);
        }
        return this;
    }
}

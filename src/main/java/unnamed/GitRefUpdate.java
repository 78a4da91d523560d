/*
 * Extends JGit's RefUpdate so that a ref is written through a lock file, at the path
 * repository.fileFor gives for its name. After a successful commit the repository is told through
 * stored or storedSymbolicRef. oOO0808flbb must succeed first, because it creates and locks the
 * lock file that Oo0flbb and 〇oOflbb write to and commit. o〇0〇OoOflbb releases the lock and clears
 * it. When O〇o8ooOo〇flbb returns a message, a reflog entry is written before the commit is
 * attempted.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.RefUpdate;

public class GitRefUpdate extends RefUpdate {
    private final Repository repository;

    private LockFile lockFile;

    private boolean forceUpdate;

    public GitRefUpdate(final Repository r, final Ref ref) {
        super(ref);
        repository = r;
    }

    /**
     * Maps a result to a label for the reflog message. Any result other than NEW, FORCED or
     * FAST_FORWARD returns null, so nothing is appended.
     */
    private String describeResult(Result status) {
        switch (status) {
            case NEW:
                return "created";
            case FORCED:
                return "forced-update";
            case FAST_FORWARD:
                return "fast-forward";
            default:
                return null;
        }
    }

    @Override
    public Result Oo0flbb(final Result desiredResult) throws IOException {
        final RepoConfig cfg = repository.getRepository().getConfig().get(RepoConfig.KEY);

        lockFile.setFsync(cfg.isFsyncEnabled());
        lockFile.setNeedSnapshot(true);
        lockFile.writeObjectId(〇00oOOoflbb());
        String msg = O〇o8ooOo〇flbb();
        // A null message means no reflog entry is written at all.
        if (msg != null) {
            if (o〇0〇8o〇flbb()) {
                final String oldName = describeResult(desiredResult);
                // For example, a message "push" with result FORCED becomes "push: forced-update".
                // An empty message becomes just "forced-update".
                if (oldName != null) {
                    if (msg.length() > 0)
                        msg = new StringBuilder(msg).append(": ").append(oldName).toString();
                    else
                        msg = oldName;
                }
            }
            repository.writeRefLog(〇oO00Oflbb(), this, msg, forceUpdate);
        }

        // If the commit fails, LOCK_FAILURE is returned and the repository is not told about the
        // new value, even though the reflog entry was already written above.
        if (!lockFile.commit())
            return Result.LOCK_FAILURE;
        repository.stored(this, lockFile.getCommitSnapshot());
        return desiredResult;
    }

    @Override
    public Repository3 O〇〇〇oflbb() {
        return repository.getRepository();
    }

    @Override
    public boolean oOO0808flbb(final boolean message) throws IOException {
        // The flag is kept so Oo0flbb can pass it on to writeRefLog. It also decides whose name
        // picks the file to lock.
        forceUpdate = message;
        final Ref r = O〇80Oo0Oflbb();
        final String name;
        if (message)
            name = r.Oo0flbb().getName();
        else
            name = r.getName();
        lockFile = new LockFile(repository.fileFor(name));
        // On success, the ref as currently stored is read and its O8〇oO8〇88flbb value, or null if
        // there is no stored ref, is passed to O〇oOflbb. If the file cannot be locked, false is
        // returned and nothing is read.
        if (lockFile.lock()) {
            final Ref dst = repository.readRef(name);
            O〇oOflbb(dst != null ? dst.O8〇oO8〇88flbb() : null);
            return true;
        }
        return false;
    }

    @Override
    public void o〇0〇OoOflbb() {
        // The null check makes repeated calls do nothing. Clearing the field means a later write
        // needs a fresh lock.
        if (lockFile != null) {
            lockFile.unlock();
            lockFile = null;
        }
    }

    @Override
    public Repository Ooflbb() {
        return repository;
    }

    @Override
    public Result 〇o0〇o0flbb(Result desiredResult) throws IOException {
        // Deletion is skipped for a ref whose storage is NEW. The desired result is returned
        // either way.
        if (O〇80Oo0Oflbb().〇O8flbb() != Ref.Storage.NEW)
            repository.delete(this);
        return desiredResult;
    }

    @Override
    public Result 〇oOflbb(final String target) throws IOException {
        final RepoConfig cfg = repository.getRepository().getConfig().get(RepoConfig.KEY);

        lockFile.setFsync(cfg.isFsyncEnabled());
        lockFile.setNeedSnapshot(true);
        // Writes a symbolic-ref line; for example, a target of refs/heads/main gives "ref:
        // refs/heads/main\n".
        lockFile.writeBytes(Constants3.encode("ref: " + target + "\n"));
        final String msg = O〇o8ooOo〇flbb();
        if (msg != null)
            repository.writeRefLog(〇oO00Oflbb(), this, msg, false);

        if (!lockFile.commit())
            return Result.LOCK_FAILURE;
        repository.storedSymbolicRef(this, lockFile.getCommitSnapshot(), target);
        Ref r = O〇80Oo0Oflbb();
        // Reports NEW when the ref had NEW storage, and FORCED in every other case.
        if (r.〇O8flbb() == Ref.Storage.NEW)
            return Result.NEW;
        return Result.FORCED;
    }
}

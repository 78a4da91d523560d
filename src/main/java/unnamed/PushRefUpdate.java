/*
 * Applies one ref update, delete or symbolic link by running it as a single RefCommand through a
 * RefResolver. tryLock resolves the ref's present value and records it as the old object id.
 * executeCommand pairs that current ref with the desired target and has the resolver process the
 * command. mapResult then turns the command's ReceiveCommand.Result into a RefUpdate.Result. The
 * walker and resolver made in tryLock are shared by every later call until unlock drops them and
 * closes the walker.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.RefUpdate;
import org.eclipse.jgit.revwalk.RevObject;
import org.eclipse.jgit.revwalk.RevTag;
import org.eclipse.jgit.transport.ReceiveCommand;

public class PushRefUpdate extends RefUpdate {
    private final RefStore repository;
    private Ref currentRef;
    private RefResolver refResolver;
    private kn0 walker;
    private static volatile int[] resultMap;

    public PushRefUpdate(RefStore repository, Ref target) {
        super(target);
        this.repository = repository;
        setCheckConflicting(false);
    }

    @Override
    public boolean tryLock(boolean force) throws IOException {
        walker = new kn0(getRepository());

        refResolver = new RefResolver(repository);
        refResolver.setWalk(walker);

        currentRef = refResolver.resolve(walker.〇oflbb(), getName());
        // A missing ref is given the zero id as its old value only when the caller set an expected
        // old id, so that check sees the ref as absent. A ref that exists but has no object id
        // leaves the old id untouched.
        if (currentRef == null || currentRef.getObjectId() == null) {
            if (currentRef == null && getExpectedOldObjectId() != null) {
                setOldObjectId(ObjectId.zeroId());
            }
        } else setOldObjectId(currentRef.getObjectId());

        // No lock is taken here, and returning true always lets the base class go on to doUpdate,
        // doDelete or doLink.
        return true;
    }

    @Override
    public void unlock() {
        refResolver = null;
        if (walker != null) {
            walker.close();
            walker = null;
        }
    }

    @Override
    public Result doDelete(Result result) throws IOException {
        // A null target turns the command into a delete of currentRef.
        return this.executeCommand(null, result);
    }

    private Result executeCommand(@Nullable Ref target, Result result) throws IOException {
        // tryLock must have run first, because currentRef, refResolver and walker are only set
        // there and unlock clears them.
        RefCommand refCommand = new RefCommand(currentRef, target);
        refResolver.setRepository(o0o8〇flbb());
        refResolver.open(O〇o8ooOo〇flbb(), o〇0〇8o〇flbb());
        refResolver.process(walker, Collections.singletonList(refCommand));
        return mapResult(refCommand.getResult(), result);
    }

    public static Result mapResult(ReceiveCommand.Result result, Result desired) {
        // For example, OK is stored as 9 and returns the caller's desired result.
        // REJECTED_MISSING_OBJECT is stored as 6 and becomes IO_FAILURE. REJECTED_NOCREATE (2),
        // and any constant left at 0, fall through to REJECTED.
        switch (getResultMap()[result.ordinal()]) {
            case 1: {
                return Result.NOT_ATTEMPTED;
            }
            case 8: {
                return Result.LOCK_FAILURE;
            }
            case 9: {
                return desired;
            }
            case 5: {
                return Result.REJECTED_CURRENT_BRANCH;
            }
            case 6: {
                return Result.IO_FAILURE;
            }
        }
        return Result.REJECTED;
    }

    private Ref newLooseRef(String name, ObjectId objectId) throws MissingObjectException, IOException {
        Ref ref;
        RevObject parseAny = walker.〇8o00flbb(objectId);
        // An annotated tag gets a peeled ref that carries a copy of the id the walker returns for
        // the tag. Any other object gets an unpeeled loose ref.
        if (parseAny instanceof RevTag) {
            ei0 anyObjectId = walker.o〇8〇flbb(parseAny);
            ref = new RefFactory.PeeledRef(Ref.Storage.LOOSE, name, objectId, anyObjectId.copy());
        } else {
            ref = new RefFactory.UnpeeledRef(Ref.Storage.LOOSE, name, objectId);
        }
        return ref;
    }

    @Override
    public Result doUpdate(Result result) throws IOException {
        return this.executeCommand(newLooseRef(getName(), getNewObjectId()), result);
    }

    @Override
    public Result doLink(String target) throws IOException {
        Ref.Storage storage = Ref.Storage.NEW;
        RefFactory.NewRef newRef = new RefFactory.NewRef(storage, target, null);
        // The desired result is NEW when the ref being linked has NEW storage, otherwise FORCED.
        return executeCommand(new ck0(getName(), newRef), getRef().getStorage() == storage ? Result.NEW : Result.FORCED);
    }

    public static int[] getResultMap() {
        // The array is built lazily and published through a volatile field. Threads that race here
        // each build an identical array, so whichever write lands last holds the same contents.
        int[] cached = resultMap;
        if (cached != null) {
            return cached;
        }
        int[] map = new int[ReceiveCommand.Result.values().length];
        // Each constant gets its own try, so one that is absent at runtime and raises
        // NoSuchFieldError leaves the others filled. Unset slots stay 0.
        try {
            map[ReceiveCommand.Result.LOCK_FAILURE.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[ReceiveCommand.Result.NOT_ATTEMPTED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[ReceiveCommand.Result.OK.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[ReceiveCommand.Result.REJECTED_CURRENT_BRANCH.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[ReceiveCommand.Result.REJECTED_MISSING_OBJECT.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[ReceiveCommand.Result.REJECTED_NOCREATE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[ReceiveCommand.Result.REJECTED_NODELETE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[ReceiveCommand.Result.REJECTED_NONFASTFORWARD.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[ReceiveCommand.Result.REJECTED_OTHER_REASON.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        resultMap = map;
        return map;
    }

    @Override
    public RefDatabase2 getRefDatabase() {
        return repository;
    }

    @Override
    public ReceiveSession getRepository() {
        return repository.getRepository();
    }
}

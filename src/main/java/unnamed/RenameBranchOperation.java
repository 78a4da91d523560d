/*
 * Renames a ref by building a batch of ref commands and applying them together through a
 * RefResolver. The batch deletes the source, creates a copy under the destination name, and
 * repoints HEAD when HEAD symbolically targets the source. createRenamedRef copies the source
 * ref's kind and object ids under the new name. execute reports only the create command's result,
 * passed through PushRefUpdate.mapResult.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.RefUpdate;

public class RenameBranchOperation extends RefRenameBase {
    /**
     * Store that backs the RevWalk's repository and the RefResolver.
     */
    private final RefStore repository;

    public RenameBranchOperation(RefStore repository, RefUpdate source, RefUpdate target) {
        super(source, target);
        this.repository = repository;
    }

    /**
     * Copies the given ref under the destination name.
     */
    private Ref createRenamedRef(Ref ref) {
        String targetName = destination.〇〇flbb();
        // When 〇o〇0O〇0Oflbb() is true the copy is a SymbolicRef to the same target. Otherwise it
        // is a PeeledRef when 〇o0〇o0flbb() yields an id, and an UnpeeledRef when it yields null.
        if (ref.〇o〇0O〇0Oflbb()) {
            return new SymbolicRef(targetName, ref.getTarget());
        }
        ObjectId objectId = ref.〇o0〇o0flbb();
        return objectId != null
                ? new ObjectRef.PeeledRef(ref.〇O8flbb(), targetName, ref.O8〇oO8〇88flbb(), objectId)
                : new ObjectRef.UnpeeledRef(ref.〇O8flbb(), targetName, ref.O8〇oO8〇88flbb());
    }

    /**
     * Deletes the source ref and creates it under the destination name in one
     * batch, moving HEAD along when it points at the source.
     */
    @Override
    public RefUpdate.Result execute() throws IOException {
        try (RevWalk rw = new RevWalk(repository.getRepository())) {
            RefResolver refResolver = new RefResolver(repository);
            refResolver.setRefLogIdent(getRefLogIdent());
            refResolver.setRefLogMessage(getRefLogMessage(), false);
            refResolver.init(rw);
            Ref headRef = refResolver.findRef(rw.getObjectReader(), "HEAD");

            Ref srcRef = refResolver.findRef(rw.getObjectReader(), source.〇〇flbb());
            // A missing source rejects the rename before any command is built or applied.
            if (srcRef == null) {
                return RefUpdate.Result.REJECTED;
            }

            Ref dstRef = createRenamedRef(srcRef);
            // Capacity 3 fits the delete, the create and the optional HEAD update; the create
            // always sits at index 1, where the result is read.
            List<RefCommand> updates = new ArrayList<>(3);
            updates.add(new RefCommand(srcRef, null));
            updates.add(new RefCommand(null, dstRef));
            // HEAD moves only when 〇o〇0O〇0Oflbb() is true for it and its target's name equals the
            // source ref's name.
            if (headRef != null && headRef.〇o〇0O〇0Oflbb()
                    && headRef.getTarget().getName().equals(srcRef.getName())) {
                updates.add(new RefCommand(headRef, new SymbolicRef(headRef.getName(), dstRef)));
            }

            refResolver.applyUpdates(rw, updates);
            // The return value depends only on the create command at index 1, with RENAMED passed
            // to mapResult as the second argument.
            return PushRefUpdate.mapResult(updates.get(1).getResult(), RefUpdate.Result.RENAMED);
        }
    }
}

/*
 * Contract for a source of stored pack data that a JGit PackWriter can draw on. Implementations
 * write or copy objects into a PackOutputStream, reuse stored representations, pick cached packs
 * from a bitmap builder, and wrap an object id with a type hint as an ObjectToPack.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.errors.StoredObjectRepresentationNotAvailableException;
import org.eclipse.jgit.internal.storage.pack.CachedPack;
import org.eclipse.jgit.internal.storage.pack.ObjectToPack;
import org.eclipse.jgit.internal.storage.pack.PackOutputStream;
import org.eclipse.jgit.internal.storage.pack.PackWriter;
import org.eclipse.jgit.lib.AnyObjectId;

public interface PackReuseSource {
   public void writeObjects(
         PackWriter writer, ProgressListener progress, Iterable<ObjectToPack> objects)
         throws IOException, MissingObjectException;
   public void reuseObjects(PackOutputStream writer, List<ObjectToPack> objs) throws IOException;
   public Collection<CachedPack> collectCandidates(BitmapIndex.BitmapSetBuilder candidateBitmapBuilder) throws IOException;
   /**
    * The validate flag is passed through, and StoredObjectRepresentationNotAvailableException
    * signals that the stored form of this object cannot be copied.
    */
   public void copyObject(PackOutputStream writer, ObjectToPack obj, boolean validate)
         throws IOException, StoredObjectRepresentationNotAvailableException;
   public ObjectToPack toPackedObject(AnyObjectId id,int typeHint);
   public void reuseObject(PackOutputStream writer,CachedPack reader) throws IOException;
}

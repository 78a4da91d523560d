package unnamed;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.errors.StoredObjectRepresentationNotAvailableException;
import org.eclipse.jgit.internal.storage.pack.ObjectToPack;
import org.eclipse.jgit.internal.storage.pack.PackWriter;

public interface PackReuseSource {
   public void writeObjects(
         PackWriter writer, ProgressListener progress, Iterable<ObjectToPack> objects)
         throws IOException, MissingObjectException;
   public void reuseObjects(OutputSink writer, List<ObjectToPack> objs) throws IOException;
   public Collection<AbstractPackReader> collectCandidates(BitmapIndex.BitmapSetBuilder candidateBitmapBuilder) throws IOException;
   public void copyObject(OutputSink writer, ObjectToPack obj, boolean validate)
         throws IOException, StoredObjectRepresentationNotAvailableException;
   public ObjectToPack toPackedObject(AnyObjectId id,int typeHint);
   public void reuseObject(OutputSink writer,AbstractPackReader reader) throws IOException;
}

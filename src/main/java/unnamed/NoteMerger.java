package unnamed;

import java.io.IOException;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.notes.Note;

/**
 * Merges two differing notes by storing their contents one after the other.
 */
public class NoteMerger implements NoteMerger2 {

	@Override
	public Note mergeNotes(Note base, Note ours, Note theirs,
			ObjectReader reader, ObjectWriter writer) throws IOException {
		if (ours == null)
			return theirs;
		if (theirs == null)
			return ours;
		if (ours.getData().equals(theirs.getData()))
			return ours;

		ObjectLoader oursLoader = reader.open(ours.getData());
		ObjectLoader theirsLoader = reader.open(theirs.getData());

		try (ConcatInputStream oursStream = new ConcatInputStream(oursLoader.openStream(),
				theirsLoader.openStream())) {
			long streamLength = oursLoader.getSize() + theirsLoader.getSize();
			ObjectId blobId = writer.streamInsert(3, streamLength, oursStream);
			return new Note(ours, blobId);
		}
	}

}

/*
 * Resolves a conflict between two notes by writing the bytes of our note followed by theirs into
 * one new object, then pointing a copy of our note at it.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.notes.Note;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.ObjectLoader;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.util.io.UnionInputStream;

/**
 * Merges two differing notes by storing their contents one after the other.
 */
public class NoteMerger implements NoteMerger2 {

	@Override
	public Note mergeNotes(Note base, Note ours, Note theirs,
			ObjectReader reader, ObjectInserter writer) throws IOException {
		// A missing side yields the other side unchanged, so two null notes give null.
		if (ours == null)
			return theirs;
		if (theirs == null)
			return ours;
		if (ours.getData().equals(theirs.getData()))
			return ours;

		ObjectLoader oursLoader = reader.open(ours.getData());
		ObjectLoader theirsLoader = reader.open(theirs.getData());

		try (UnionInputStream oursStream = new UnionInputStream(oursLoader.openStream(),
				theirsLoader.openStream())) {
			// The declared length must match what the union stream yields, so both sizes are
			// summed; 10 and 5 bytes give 15.
			long streamLength = oursLoader.getSize() + theirsLoader.getSize();
			ObjectId blobId = writer.insert(3, streamLength, oursStream);
			return new Note(ours, blobId);
		}
	}

}

package unnamed;

import java.io.IOException;

import org.eclipse.jgit.notes.Note;
import org.eclipse.jgit.notes.NotesMergeConflictException;

/**
 * Merges two versions of a note against their common base.
 */
public interface NoteMerger2 {
	Note mergeNotes(Note base, Note ours, Note theirs, mj0 reader,
			kj0 writer) throws NotesMergeConflictException, IOException;
}

package unnamed;

import java.io.IOException;

import org.eclipse.jgit.notes.Note;
import org.eclipse.jgit.notes.NoteMerger;
import org.eclipse.jgit.notes.NotesMergeConflictException;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.ObjectReader;

/**
 * Merges two versions of a note against their common base.
 */
public interface NoteMerger2 extends NoteMerger {
	Note mergeNotes(Note base, Note ours, Note theirs, ObjectReader reader,
			ObjectInserter writer) throws NotesMergeConflictException, IOException;

	/**
	 * jgit's NoteMapMerger merges each note through this.
	 */
	@Override
	default Note merge(Note base, Note ours, Note their, ObjectReader reader,
			ObjectInserter inserter) throws NotesMergeConflictException, IOException {
		return mergeNotes(base, ours, their, reader, inserter);
	}
}

/*
 * Lists every note stored under one notes ref as a JGit command. setNotesRef may change the ref
 * before call. call then resolves the ref, reads the note map from the commit it points to and
 * copies each note into a new list.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jgit.api.errors.GitAPIException;
import org.eclipse.jgit.api.errors.JGitInternalException;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.notes.Note;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.api.GitCommand;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.notes.NoteMap;
import org.eclipse.jgit.revwalk.RevWalk;

public class NotesListTask extends GitCommand<List<Note>> {
    /**
     * Defaults to the standard Git notes ref.
     */
    private String notesRef = "refs/notes/commits";
    
    public NotesListTask(Repository session) {
        super(session);
    }

    @Override
    public List<Note> call() throws GitAPIException {
        checkCallable();
        
        final List<Note> noteList = new ArrayList<Note>();
        
        NoteMap notes = NoteMap.newEmptyMap();
        try (RevWalk walk = new RevWalk(repo)) {
            Ref ref = repo.findRef(notesRef);

            // A missing ref leaves the empty map in place, so the result is an empty list rather
            // than an error.
            if (ref != null) {
                RevCommit commit = walk.parseCommit(ref.getObjectId());
                notes = NoteMap.read(walk.getObjectReader(), commit);
            }
            for (Note n : notes) {
                noteList.add(n);
            }
            
        } catch (IOException e) {
            // Turns I/O failures while reading the ref, the commit or the notes into JGit's
            // unchecked exception, keeping the original as the cause.
            throw new JGitInternalException(e.getMessage(), e);
        }
        
        return noteList;
    }

    public NotesListTask setNotesRef(String ref) {
        // Refuses changes once the command is no longer callable; returns this so calls can be
        // chained.
        checkCallable();
        this.notesRef = ref;
        return this;
    }

}

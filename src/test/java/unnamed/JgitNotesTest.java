package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.merge.MergeStrategy;
import org.eclipse.jgit.notes.Note;
import org.eclipse.jgit.notes.NoteMap;
import org.eclipse.jgit.notes.NoteMapMerger;
import org.eclipse.jgit.revwalk.RevCommit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JgitNotesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void mergesTwoNotesOnOneCommitIntoOne() throws Exception {
        try (JgitTestRepo r = new JgitTestRepo(tmp.newFolder());
             ObjectInserter inserter = r.repo.newObjectInserter();
             ObjectReader reader = r.repo.newObjectReader()) {
            RevCommit c = r.commit("one");
            RevCommit d = r.commit("two");
            NoteMap ours = NoteMap.newEmptyMap();
            ours.set(c, "reviewed by alice\n", inserter);
            ours.set(d, "same\n", inserter);
            NoteMap theirs = NoteMap.newEmptyMap();
            theirs.set(c, "tested by bob\n", inserter);
            theirs.set(d, "same\n", inserter);
            inserter.flush();

            NoteMap merged = new NoteMapMerger(r.repo, new NoteMerger(), MergeStrategy.RESOLVE)
                    .merge(NoteMap.newEmptyMap(), ours, theirs);

            assertEquals("reviewed by alice\ntested by bob\n", text(reader, merged.getNote(c)));
            assertEquals("same\n", text(reader, merged.getNote(d)));
        }
    }

    @Test
    public void keepsTheOnlyOrTheEqualNote() throws Exception {
        try (JgitTestRepo r = new JgitTestRepo(tmp.newFolder());
             ObjectInserter inserter = r.repo.newObjectInserter()) {
            RevCommit c = r.commit("one");
            Note one = new Note(c, inserter.insert(3, "x".getBytes(StandardCharsets.UTF_8)));
            Note same = new Note(c, one.getData().copy());
            NoteMerger merger = new NoteMerger();
            assertSame(one, merger.mergeNotes(null, null, one, null, inserter));
            assertSame(one, merger.mergeNotes(null, one, null, null, inserter));
            assertSame(one, merger.mergeNotes(null, one, same, null, inserter));
        }
    }

    @Test
    public void listsTheNotesOfARef() throws Exception {
        try (JgitTestRepo r = new JgitTestRepo(tmp.newFolder())) {
            RevCommit c = r.commit("one");
            r.git.notesAdd().setObjectId(c).setMessage("a note").call();
            r.git.notesAdd().setObjectId(c).setNotesRef("refs/notes/other").setMessage("elsewhere").call();

            List<Note> notes = new NotesListTask(r.repo).call();
            assertEquals(1, notes.size());
            assertEquals(c, notes.get(0));
            try (ObjectReader reader = r.repo.newObjectReader()) {
                assertEquals("a note", text(reader, notes.get(0)));
            }
            assertEquals(1, new NotesListTask(r.repo).setNotesRef("refs/notes/other").call().size());
        }
    }

    private static String text(ObjectReader reader, Note note) throws Exception {
        return new String(reader.open(note.getData()).getBytes(), StandardCharsets.UTF_8);
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.filter.RevFilter;
import org.eclipse.jgit.treewalk.filter.AndTreeFilter;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JgitCommitFilterTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private JgitTestRepo r;

    @Before
    public void history() throws Exception {
        r = new JgitTestRepo(tmp.newFolder());
        r.commit("docs/a.txt", "a", "Add docs", "alice");
        r.commit("src/b.txt", "b", "Fix the parser bug", "bob");
        r.commit("docs/a.txt", "a2", "fix typo in docs", "alice");
        r.commit("src/b.txt", "b2", "Refactor parser", "carol");
    }

    private List<String> messages(RevFilter filter, org.eclipse.jgit.treewalk.filter.TreeFilter paths)
            throws Exception {
        List<String> out = new ArrayList<>();
        try (RevWalk walk = new RevWalk(r.repo)) {
            walk.markStart(walk.parseCommit(r.repo.resolve("HEAD")));
            if (filter != null)
                walk.setRevFilter(filter);
            if (paths != null)
                walk.setTreeFilter(paths);
            for (RevCommit c : walk)
                out.add(c.getShortMessage());
        }
        return out;
    }

    @After
    public void close() throws Exception {
        r.close();
    }

    @Test
    public void filtersByMessageWord() throws Exception {
        // a literal is found anywhere in the message, ignoring case
        assertEquals(list("fix typo in docs", "Fix the parser bug"),
                messages(CommitFormats.createFormat("FIX"), null));
    }

    @Test
    public void filtersByMessageExpression() throws Exception {
        assertEquals(list("Refactor parser", "Fix the parser bug"),
                messages(CommitFormats.createFormat("pars.r"), null));
    }

    @Test
    public void filtersByAuthor() throws Exception {
        assertEquals(list("fix typo in docs", "Add docs"), messages(IdentityFactory.parseIdentity("alice"), null));
        assertEquals(list("Refactor parser", "Fix the parser bug"),
                messages(IdentityFactory.parseIdentity("(BOB|carol)"), null));
    }

    @Test
    public void filtersByPath() throws Exception {
        assertEquals(list("fix typo in docs", "Add docs"),
                messages(null, AndTreeFilter.create(TreePathFilter.of("docs/a.txt/"), TreeFilter.ANY_DIFF)));
    }

    @Test
    public void combinesFiltersWithAndAndNot() throws Exception {
        CommitFilter fix = CommitFormats.createFormat("fix");
        CommitFilter alice = IdentityFactory.parseIdentity("alice");
        assertEquals(list("fix typo in docs"), messages(AndCommitFilter.and(fix, alice), null));
        assertEquals(list("Fix the parser bug"),
                messages(AndCommitFilter.andArray(new CommitFilter[] {fix, NotCommitFilter.negate(alice),
                        CommitFormats.createFormat("bug")}), null));
    }

    @Test
    public void rejectsEmptyPatternsAndSingleFilterLists() throws Exception {
        try {
            CommitFormats.createFormat("");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals(Messages.get().emptyPatternMessage, e.getMessage());
        }
        try {
            IdentityFactory.parseIdentity("");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals(Messages.get().emptyIdentity, e.getMessage());
        }
        try {
            AndCommitFilter.andArray(new CommitFilter[] {IdentityFactory.parseIdentity("a")});
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals(Messages.get().atLeastTwo, e.getMessage());
        }
    }

    private static List<String> list(String... items) {
        List<String> out = new ArrayList<>();
        for (String s : items)
            out.add(s);
        return out;
    }
}

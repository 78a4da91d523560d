package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevWalk;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JgitCommitWalksTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void countsCommitsBetweenTwoCommits() throws Exception {
        RevCommit c1;
        RevCommit c4;
        File gitDir;
        try (JgitTestRepo r = new JgitTestRepo(tmp.newFolder())) {
            c1 = r.commit("one");
            r.commit("two");
            r.commit("three");
            c4 = r.commit("four");
            gitDir = r.repo.getDirectory();
        }
        try (Repository repo = FileRepositoryBuilder.open(gitDir);
             RevWalk walk = new RevWalk(repo)) {

            assertEquals(3, CommitWalks.countCommits(walk, walk.parseCommit(c4), walk.parseCommit(c1)));
            List<RevCommit> all = CommitWalks.listCommits(walk, walk.parseCommit(c4), null);
            assertEquals(4, all.size());
            assertEquals(c4, all.get(0));
            assertEquals(c1, all.get(3));
        }
    }

    @Test
    public void findsRefsThatContainACommit() throws Exception {
        try (JgitTestRepo r = new JgitTestRepo(tmp.newFolder());
             RevWalk walk = new RevWalk(r.repo)) {
            r.commit("one");
            RevCommit c2 = r.commit("two");
            r.git.branchCreate().setName("old").call();
            RevCommit c3 = r.commit("three");
            r.git.branchCreate().setName("feature").call();
            r.commit("four");

            List<Ref> refs = CommitWalks.findRecentRefs(walk.parseCommit(c3), walk,
                    r.repo.getRefDatabase().getRefsByPrefix("refs/heads/"));
            List<String> names = new ArrayList<>();
            for (Ref ref : refs)
                names.add(ref.getName());
            assertEquals(2, names.size());
            assertTrue(names.contains("refs/heads/main"));
            assertTrue(names.contains("refs/heads/feature"));
            assertTrue(walk.isMergedInto(walk.parseCommit(c2), walk.parseCommit(c3)));
        }
    }

    @Test
    public void skipsRefsADayOlderThanTheCommitAndStopsWhenCancelled() throws Exception {
        try (JgitTestRepo r = new JgitTestRepo(tmp.newFolder());
             RevWalk walk = new RevWalk(r.repo)) {
            RevCommit head = r.commit("one");
            r.git.checkout().setCreateBranch(true).setName("backdated").call();
            r.skipDays(-2);
            r.commit("two, dated two days before its parent");
            List<Ref> heads = r.repo.getRefDatabase().getRefsByPrefix("refs/heads/");

            CountingListener progress = new CountingListener(false);
            List<Ref> refs = CommitWalks.findRecentRefsWithProgress(walk.parseCommit(head), walk, heads, progress);
            assertEquals(1, refs.size());
            assertEquals("refs/heads/main", refs.get(0).getName());
            assertEquals(2, progress.updates);
            assertEquals(2, progress.total);
            assertTrue(progress.finished);

            CountingListener cancelled = new CountingListener(true);
            assertTrue(CommitWalks.findRecentRefsWithProgress(walk.parseCommit(head), walk, heads, cancelled).isEmpty());
            assertEquals(0, cancelled.updates);
            assertEquals(false, cancelled.finished);
        }
    }

    private static final class CountingListener implements ProgressListener {
        private final boolean cancel;
        int updates;
        int total;
        boolean finished;

        CountingListener(boolean cancel) {
            this.cancel = cancel;
        }

        @Override public boolean isCancelled() { return cancel; }
        @Override public void update(int progress) { updates += progress; }
        @Override public void setProgress(int progress) { }
        @Override public void onFinish() { finished = true; }
        @Override public void onStatus(String status, int progress) { total = progress; }
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.eclipse.jgit.lib.NullProgressMonitor;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.transport.FetchResult;
import org.eclipse.jgit.transport.RefSpec;
import org.eclipse.jgit.transport.TransportBundleStream;
import org.eclipse.jgit.transport.URIish;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JgitBundleTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesABundleThatReadsBack() throws Exception {
        try (JgitTestRepo src = new JgitTestRepo(tmp.newFolder());
             JgitTestRepo dst = new JgitTestRepo(tmp.newFolder())) {
            src.commit("one");
            RevCommit head = src.commit("two");

            GitBundleWriter writer = new GitBundleWriter(src.repo);
            writer.addRefWithTarget(src.repo.exactRef("refs/heads/main"));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            writer.writeBundle(NoOpProgressListener.INSTANCE, out);

            String header = new String(out.toByteArray(), 0, 73, StandardCharsets.UTF_8);
            assertTrue(header.equals("# v2 git bundle\n" + head.name() + " refs/heads/main\n"));

            try (TransportBundleStream bundle = new TransportBundleStream(dst.repo, new URIish("bundle"),
                    new ByteArrayInputStream(out.toByteArray()))) {
                FetchResult result = bundle.fetch(NullProgressMonitor.INSTANCE,
                        Collections.singleton(new RefSpec("refs/heads/main:refs/remotes/b/main")));
                assertEquals(head, result.getAdvertisedRef("refs/heads/main").getObjectId());
            }
            assertEquals(head, dst.repo.resolve("refs/remotes/b/main"));
            assertTrue(dst.repo.getObjectDatabase().has(head.getTree()));
        }
    }

    @Test
    public void listsPrerequisitesAndRejectsBadOrDuplicateRefs() throws Exception {
        try (JgitTestRepo src = new JgitTestRepo(tmp.newFolder())) {
            RevCommit base = src.commit("one");
            RevCommit head = src.commit("two");

            GitBundleWriter writer = new GitBundleWriter(src.repo);
            writer.addRef("refs/heads/main", head);
            writer.addCommit(base);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            writer.writeBundle(NoOpProgressListener.INSTANCE, out);
            String text = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
            assertTrue(text.startsWith("# v2 git bundle\n-" + base.name() + " one\n"));

            try {
                writer.addRef("refs/heads/bad..name", head);
                fail();
            } catch (IllegalArgumentException e) {
                assertTrue(e.getMessage().contains("refs/heads/bad..name"));
            }
            try {
                writer.addRef("refs/heads/main", ObjectId.zeroId());
                fail();
            } catch (IllegalStateException e) {
                assertTrue(e.getMessage().endsWith("refs/heads/main"));
            }
        }
    }
}

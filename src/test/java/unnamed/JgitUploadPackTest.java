package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.lib.NullProgressMonitor;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.transport.PacketLineIn;
import org.eclipse.jgit.transport.UploadPack;
import org.eclipse.jgit.transport.URIish;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JgitUploadPackTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Advertises the branches under refs/heads/ only. */
    private static final class HeadsOnly extends AbstractPackAdvertiser {
        @Override
        public Map<String, Ref> getAdvertisedRefs(Repository repository, RevWalk revWalk) {
            try {
                Map<String, Ref> refs = new java.util.HashMap<>();
                for (Ref ref : repository.getRefDatabase().getRefsByPrefix("refs/heads/"))
                    refs.put(ref.getName(), ref);
                return refs;
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Test
    public void servesAnUploadPackOverALocalConnection() throws Exception {
        try (JgitTestRepo server = new JgitTestRepo(tmp.newFolder());
             JgitTestRepo client = new JgitTestRepo(tmp.newFolder())) {
            server.commit("one");
            RevCommit head = server.commit("two");
            server.git.tag().setName("v1").call();

            UploadPackFactory<String> factory = (request, db) -> {
                UploadPack up = new UploadPack(db);
                up.setAdvertiseRefsHook(new HeadsOnly());
                return up;
            };
            Repository served = Git.open(server.repo.getDirectory()).getRepository(); // closed by the connection
            GitTransport transport = new GitTransport(client.repo, new URIish("git://localhost/server.git"));
            try (PackUploadConnection<String> conn = new PackUploadConnection<>(transport, factory, "req", served)) {
                assertNull(conn.getRef("refs/tags/v1")); // the hook hides the tag
                Ref main = conn.getRef("refs/heads/main");
                assertEquals(head, main.getObjectId());

                conn.fetch(NullProgressMonitor.INSTANCE, Collections.singleton(main), Collections.<ObjectId>emptySet());
            }
            assertTrue(client.repo.getObjectDatabase().has(head));
            assertTrue(client.repo.getObjectDatabase().has(head.getTree()));
        }
    }

    @Test
    public void advertisesRefsAsPacketLines() throws Exception {
        try (JgitTestRepo r = new JgitTestRepo(tmp.newFolder())) {
            RevCommit head = r.commit("one");
            Ref tag = r.git.tag().setName("v1").setAnnotated(true).setMessage("release").call();

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            RefAdvertiser adv = new RefAdvertiser.PacketLineAdvertiser(new PacketLineOut(out));
            adv.addCapability("side-band-64k");
            adv.addSymref("HEAD", "refs/heads/main");
            adv.setPeelTags(true);
            adv.setRefFilter(r.repo);
            Set<ObjectId> sent = adv.advertiseRefs(r.repo.getRefDatabase().getRefs());
            adv.flush();

            PacketLineIn in = new PacketLineIn(new ByteArrayInputStream(out.toByteArray()));
            String first = in.readString();
            assertEquals(head.name() + " HEAD\0 side-band-64k symref=HEAD:refs/heads/main", first);
            assertEquals(head.name() + " refs/heads/main", in.readString());
            assertEquals(tag.getObjectId().name() + " refs/tags/v1", in.readString());
            assertEquals(head.name() + " refs/tags/v1^{}", in.readString());
            assertTrue(PacketLineIn.isEnd(in.readString()));
            assertEquals(2, sent.size()); // the commit and the tag object
        }
    }

    @Test
    public void passwordProviderAnswersAPlainPasswordPrompt() throws Exception {
        CredentialEntry.StringCredential prompt = new CredentialEntry.StringCredential("Password: ", true);
        CredentialsProvider chain = new CredentialsProviderChain(new PasswordCredentialsProvider("alice", "secret"));
        assertTrue(chain.checkItems(new URIish("ssh://example.com/server.git"), prompt));
        assertEquals("secret", prompt.getValue());
    }
}

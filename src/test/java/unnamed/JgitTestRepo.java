package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.TimeZone;

import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.PersonIdent;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.RevCommit;

/** A repository in a temp folder, filled through jgit's own API. */
final class JgitTestRepo implements AutoCloseable {
    final Git git;
    final Repository repo;
    private final File dir;
    private long time = 1_600_000_000L;

    JgitTestRepo(File dir) throws Exception {
        this.dir = dir;
        git = Git.init().setDirectory(dir).call();
        repo = git.getRepository();
        repo.updateRef(Constants.HEAD).link("refs/heads/main");
    }

    /** Writes a file and commits it, one minute after the previous commit. */
    RevCommit commit(String path, String content, String message, String author) throws Exception {
        File f = new File(dir, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
        git.add().addFilepattern(path).call();
        time += 60;
        PersonIdent who = new PersonIdent(author, author + "@example.com",
                new Date(time * 1000), TimeZone.getTimeZone("UTC"));
        return git.commit().setMessage(message).setAuthor(who).setCommitter(who).call();
    }

    RevCommit commit(String message) throws Exception {
        return commit("file.txt", message, message, "alice");
    }

    /** Moves the clock of the next commits by whole days, back when negative. */
    void skipDays(int days) {
        time += days * 24L * 60 * 60;
    }

    @Override
    public void close() throws IOException {
        git.close();
    }
}

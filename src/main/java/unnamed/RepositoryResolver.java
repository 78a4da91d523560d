/*
 * Resolves a request path to an open Repository. openRepository first rejects unsafe paths. It
 * then tries repositories registered under the path with a .git suffix, then searches each root in
 * the order added. A repository found under a root is returned only if isExported allows it, and
 * it is closed again on any failure. The concurrent collections let roots and registrations be
 * added while other threads resolve.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.jgit.errors.RepositoryNotFoundException;
import org.eclipse.jgit.transport.resolver.ServiceNotEnabledException;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.lib.RepositoryCache;
import org.eclipse.jgit.util.FS;

public class RepositoryResolver<C> implements RepositoryResolver2<C> {

    private final Map<String, Repository> repositories = new ConcurrentHashMap<>();

    private final Collection<File> roots = new CopyOnWriteArrayList<>();

    private volatile boolean exportAll;

    /**
     * Rejects, for example, "", "a\b", "/srv/x", "../x", "a/../b", "a/./b" and "a//b";
     * "team/app.git" passes.
     */
    private static boolean isUnsafePath(String path) {
        if (path.length() == 0) {
            return true;
        }
        if (path.indexOf('\\') >= 0) {
            return true;
        }
        if (new File(path).isAbsolute()) {
            return true;
        }
        if (path.startsWith("../")) {
            return true;
        }
        if (path.contains("/../")) {
            return true;
        }
        if (path.contains("/./")) {
            return true;
        }
        if (path.contains("//")) {
            return true;
        }
        return false;
    }

    /**
     * Used in both register and lookup, so "app" and "app.git" name the same entry.
     */
    private static String ensureGitSuffix(String name) {
        if (name.endsWith(".git")) {
            return name;
        }
        return new StringBuilder(name).append(".git").toString();
    }

    /**
     * When export-all is off, a repository with no directory is never exported.
     */
    public boolean isExported(C req, String path, Repository db) throws IOException {
        if (getExportAll()) {
            return true;
        }
        if (db.getDirectory() != null) {
            return new File(db.getDirectory(), "git-daemon-export-ok").exists();
        }
        return false;
    }

    public void addRoot(File root) {
        roots.add(root);
    }

    @Override
    public Repository openRepository(C req, String path) throws RepositoryNotFoundException, ServiceNotEnabledException {
        if (isUnsafePath(path)) {
            throw new RepositoryNotFoundException(path);
        }

        // A registered repository skips the export check. Its open count is raised so that the
        // caller's close stays balanced.
        Repository db = repositories.get(ensureGitSuffix(path));
        if (db != null) {
            db.incrementOpen();
            return db;
        }

        for (File expDir : roots) {
            File gitdir = new File(expDir, path);
            FS resolver = FS.DETECTED;
            // resolve yields null when no repository is found under this root, and the loop moves
            // on to the next root.
            gitdir = RepositoryCache.FileKey.resolve(gitdir, resolver);
            if (gitdir != null) {
                try {
                    db = RepositoryCache.open(RepositoryCache.FileKey.exact(gitdir, resolver), true);
                } catch (IOException e) {
                    RepositoryNotFoundException err;
                    err = new RepositoryNotFoundException(path, e);
                    throw err;
                }
                // The first root holding a repository decides the outcome: from here the method
                // either returns it or throws, without trying later roots.
                try {
                    if (isExported(req, path, db)) {
                        return db;
                    }
                    throw new ServiceNotEnabledException();
                } catch (RuntimeException | IOException e) {
                    // Closing undoes the open done by RepositoryCache.open above, so a rejected
                    // lookup leaves no extra reference.
                    db.close();
                    RepositoryNotFoundException err;
                    err = new RepositoryNotFoundException(path, e);
                    throw err;
                } catch (ServiceNotEnabledException e) {
                    db.close();
                    throw e;
                }
            }
        }

        RepositoryNotFoundException err;
        // With a single root the cause names the exact directory searched. With none or several,
        // only the path is given.
        if (roots.size() == 1) {
            File gitdir = new File(roots.iterator().next(), path);
            err = new RepositoryNotFoundException(path, new RepositoryNotFoundException(gitdir));
        } else {
            err = new RepositoryNotFoundException(path);
        }

        throw err;
    }

    public void register(String path, Repository db) {
        repositories.put(ensureGitSuffix(path), db);
    }

    public RepositoryResolver() {
    }

    public boolean getExportAll() {
        return exportAll;
    }

    public void setExportAll(boolean export) {
        exportAll = export;
    }

    public RepositoryResolver(File root, boolean export) {
        this();
        addRoot(root);
        setExportAll(export);
    }

}

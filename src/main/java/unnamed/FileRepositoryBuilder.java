/*
 * Builds a file-based JGit Repository from a git directory; open runs setup to fill defaults
 * before build. build creates a FileRepository and, when must-exist is set, throws
 * RepositoryNotFoundException if its object database is absent.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import org.eclipse.jgit.errors.RepositoryNotFoundException;
import org.eclipse.jgit.internal.storage.file.FileRepository;
import org.eclipse.jgit.lib.BaseRepositoryBuilder;
import org.eclipse.jgit.lib.Repository;

public class FileRepositoryBuilder
        extends BaseRepositoryBuilder<FileRepositoryBuilder, Repository> {


    public static Repository open(File gitDir)
            throws IOException {
        return new FileRepositoryBuilder().setGitDir(gitDir).setup().build();
    }

    @Override
    public Repository build() throws IOException {
        FileRepository repo = new FileRepository(getGitDir());

        if (isMustExist() &&
                !repo.getObjectDatabase().exists())
            throw new RepositoryNotFoundException(getGitDir());

        return repo;
    }

}

package unnamed;

import java.io.File;
import java.io.IOException;

import org.eclipse.jgit.errors.RepositoryNotFoundException;

public class FileRepositoryBuilder
        extends BaseBuilder<FileRepositoryBuilder, Repository3> {


    public static Repository3 open(File gitDir)
            throws IOException {
        return new FileRepositoryBuilder().setGitDir(gitDir).setup().build();
    }

    @Override
    public Repository3 build() throws IOException {
        DataCodecs repo = new DataCodecs(getGitDir());

        if (isMustExist() &&
                !repo.getObjectDatabase().exists())
            throw new RepositoryNotFoundException(getDirectoryPath());

        return repo;
    }

}

/*
 * Walks the submodules in the repository index, optionally restricted to added paths, and writes
 * each one's remote URL into the parent's config and into the submodule repository's own config.
 * call returns a map from submodule path to URL; the parent config is saved once at the end, each
 * submodule config right after it changes.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jgit.api.errors.GitAPIException;
import org.eclipse.jgit.api.errors.JGitInternalException;
import org.eclipse.jgit.errors.ConfigInvalidException;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.submodule.SubmoduleWalk;
import org.eclipse.jgit.api.GitCommand;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.lib.StoredConfig;
import org.eclipse.jgit.treewalk.filter.PathFilterGroup;

public class SubmoduleUrlCollector extends GitCommand<Map<String, String>> {
    private final Collection<String> paths;

    public SubmoduleUrlCollector(Repository repo) {
        super(repo);
        this.paths = new ArrayList<>();
    }

    /**
     * Returns the short branch name HEAD points to, or null when HEAD is missing or detached.
     */
    public String currentBranch(Repository r) throws IOException {
        Ref ref = r.findRef("HEAD");
        if (ref != null && ref.isSymbolic()) {
            return Repository.shortenRefName(ref.getLeaf().getName());
        }
        return null;
    }

    /**
     * Paths accumulate across calls; with none added every submodule in the index is visited.
     */
    public SubmoduleUrlCollector addPath(String pathFilter) {
        this.paths.add(pathFilter);
        return this;
    }

    @Override
    public Map<String, String> call() throws GitAPIException {
        checkCallable();
        try (SubmoduleWalk generator = SubmoduleWalk.forIndex(this.repo)) {
            if (!this.paths.isEmpty()) {
                generator.setFilter(PathFilterGroup.createFromStrings(this.paths));
            }
            Map<String, String> map = new HashMap<>();
            StoredConfig config = this.repo.getConfig();
            while (generator.next()) {
                String url = generator.getRemoteUrl();
                if (url != null) {
                    String subPath = generator.getPath();
                    // Sets submodule.<path>.url in the parent config in memory only; submodules
                    // with no remote URL are left out of both config and map.
                    config.setString("submodule", subPath, "url", url);
                    map.put(subPath, url);
                    // point the submodule's own remote at the same url
                    try (Repository subRepo = generator.getRepository()) {
                        if (subRepo != null) {
                            StoredConfig subConfig = subRepo.getConfig();
                            String branch = currentBranch(subRepo);
                            // The remote comes from branch.<name>.remote of the checked-out
                            // branch, falling back to origin when HEAD is detached or no remote is
                            // set.
                            String remote = branch != null ? subConfig.getString("branch", branch, "remote") : null;
                            if (remote == null) {
                                remote = "origin";
                            }
                            subConfig.setString("remote", remote, "url", url);
                            subConfig.save();
                        }
                    }
                }
            }
            // The parent config is written only when at least one URL was recorded.
            if (!map.isEmpty()) {
                config.save();
            }
            return map;
        } catch (IOException | ConfigInvalidException e) {
            throw new JGitInternalException(e.getMessage(), e);
        }
    }
}

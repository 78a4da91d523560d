/*
 * JGit repository builder typed to itself, adding nothing to the base builder.
 */
package unnamed;

import org.eclipse.jgit.lib.BaseRepositoryBuilder;
import org.eclipse.jgit.lib.Repository;

public class ConfigNode extends BaseRepositoryBuilder<ConfigNode, Repository> {
}

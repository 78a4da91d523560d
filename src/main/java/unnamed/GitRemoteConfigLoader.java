/*
 * Reads the value of the repository config section keyed by CoreConfig.KEY, treats it as a path,
 * and parses the resolved file into a new AttributeMap. It returns null when that value is absent
 * or the parse adds no entries.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.lib.CoreConfig;

public class GitRemoteConfigLoader extends AttributeMap {

    public final Repository3 repository;

    public GitRemoteConfigLoader(Repository3 repository) {
        this.repository = repository;
    }

    public AttributeMap readOriginConfig() throws IOException {
        AttributeMap map = new AttributeMap();
        FileResolver2 resolver = repository.getResolver();

        String section = repository.getConfig().getSection(CoreConfig.KEY).getValue();

        if (section != null) {
            // A leading "~/" is resolved against the resolver's root
            DataCodecs.parser.parseInto(map,
                    section.startsWith("~/") ? resolver.resolve(resolver.getRoot(), section.substring(2)) : resolver.resolve(null, section));
        }

        // A null path skips parsing, so the map is empty and the method returns null, not an empty
        // map.
        if (map.entries().isEmpty()) {
            return null;
        }

        return map;
    }

}

/*
 * Renames classes, fields and methods through lookups in one string map. Class names are looked up
 * as given, fields as owner.name, methods as owner.name plus descriptor, and invokedynamic names
 * as a dot, the name and the descriptor. A missing member key keeps the original name, while map
 * itself returns null.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public class SimpleNameMapper extends NameMapper {
    private final Map<String, String> mappings;

    public SimpleNameMapper(final Map<String, String> mappings) {
        this.mappings = mappings;
    }

    public SimpleNameMapper(final String internalClassName, final String mappedInternalClassName) {
        // Maps a single class name; a singletonMap cannot be modified afterwards.
        this.mappings = Collections.singletonMap(internalClassName, mappedInternalClassName);
    }

    @Override
    public String map(final String key) {
        return this.mappings.get(key);
    }

    @Override
    public String mapInvokeDynamicMethodName(final String name, final String descriptor) {
        // For name run and descriptor ()V the lookup key is .run()V, with no owner in front.
        final String result = this.map("." + name + descriptor);
        return (result != null) ? result : name;
    }

    @Override
    public String mapFieldName(final String owner, final String name, final String descriptor) {
        final String result = this.map(owner + "." + name);
        return (result != null) ? result : name;
    }

    @Override
    public String mapMethodName(final String owner, final String name, final String descriptor) {
        final String result = this.map(owner + "." + name + descriptor);
        return (result != null) ? result : name;
    }
}

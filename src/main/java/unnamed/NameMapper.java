package unnamed;

import org.objectweb.asm.commons.Remapper;

/**
 * Maps the names of classes, members and other named items to new names: an ASM
 * {@link Remapper} (so it can drive ASM's ClassRemapper) that also maps plain names and owners for
 * {@link RemappingVisitor}.
 */
public abstract class NameMapper extends Remapper {

    /** Maps a plain name; a name with no mapping stays as it is. */
    public String mapName(final String name) {
        String mapped = map(name);
        return mapped == null ? name : mapped;
    }

    /** Maps the internal name of an owning class. */
    public String mapOwner(final String owner) {
        return mapType(owner);
    }
}

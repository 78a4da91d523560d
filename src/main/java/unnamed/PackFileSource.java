/*
 * Wraps a fixed set of pack files, either handed in directly or named and then resolved on first
 * use against the repository's current pack list. loadPacks resolves and caches them once, and the
 * other methods read through it. isInPack matches an object's pack by identity, getSize adds up
 * the pack lengths, and writeTo streams each pack to a sink in the order given.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import org.eclipse.jgit.internal.storage.pack.ObjectToPack;

/**
 * A set of pack files, looked up by name on first use.
 */
public class PackFileSource extends AbstractPackReader {

    /**
     * Null when built from a list; that constructor sets packs, so loadPacks never reaches
     * repository or packNames.
     */
    private final PackRepository repository;

    private final String[] packNames;

    /**
     * Null until loadPacks resolves every name; a missing name leaves it null, so the next call
     * resolves the whole list again.
     */
    private PackFile[] packs;

    public PackFileSource(PackRepository repository, List<String> names) {
        this.repository = repository;
        // The array keeps the caller's order, and writeTo later writes the packs in that order.
        this.packNames = names.toArray(new String[] {});
    }

    public PackFileSource(List<PackFile> list) {
        this.repository = null;
        this.packNames = null;
        this.packs = list.toArray(new PackFile[] {});
    }

    /**
     * Used only for the exception message: name "abc" gives "<pack directory>/pack-abc.pack".
     */
    private String getPackFilePath(String name) {
        File file = repository.getPackDirectory();
        return new File(file, "pack-" + name + ".pack").getPath();
    }

    private PackFile[] loadPacks() throws FileNotFoundException {
        if (packs == null) {
            PackFile[] loaded = new PackFile[packNames.length];
            for (int i = 0; i < packNames.length; i++) {
                loaded[i] = findPack(packNames[i]);
            }
            packs = loaded;
        }
        return packs;
    }

    /**
     * Linear scan by getName; when several packs share a name, the first one listed wins.
     */
    private PackFile findPack(String name) throws FileNotFoundException {
        for (PackFile packFile : repository.getPacks()) {
            if (name.equals(packFile.getName())) {
                return packFile;
            }
        }
        throw new FileNotFoundException(getPackFilePath(name));
    }

    @Override
    public boolean isInPack(ObjectToPack pack, ObjectLoader2 object) {
        try {
            // The object must be a DeltaObject; a ClassCastException is not caught here.
            DeltaObject entry = (DeltaObject) object;
            for (PackFile packFile : loadPacks()) {
                // Compares references, so an equal but separate PackFile instance does not count.
                if (entry.pack == packFile) {
                    return true;
                }
            }
            return false;
        } catch (FileNotFoundException e) {
            // A name that cannot be resolved is reported as "not in this pack" rather than as an
            // error.
            return false;
        }
    }

    @Override
    public long getSize() throws IOException {
        long total = 0;
        // Unlike isInPack, a missing pack name makes this throw FileNotFoundException.
        for (PackFile packFile : loadPacks()) {
            total += packFile.getLength();
        }
        return total;
    }

    public void writeTo(OutputSink sink, SourceLoader loader) throws IOException {
        // Writes each pack in turn; the first IOException stops the rest.
        for (PackFile packFile : loadPacks()) {
            packFile.writeTo(sink, loader);
        }
    }

}

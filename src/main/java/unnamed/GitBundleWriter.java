package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.eclipse.jgit.internal.storage.pack.PackWriter;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.internal.storage.pack.CachedPack;
import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.lib.Repository;

/**
 * Creates Git bundles
 */
public class GitBundleWriter {
    private final Repository repository;

    private final ObjectReader options;

    private PackConfig2 objectReader;

    private final Map<String, ObjectId> refTips;

    private final Set<RevCommit> includedCommits;

    private final List<CachedPack> pendingObjects = new ArrayList<>();

    /**
     * Peeled targets of refs, and object ids of branch refs, handed to the
     * pack writer when no prerequisite commits were added.
     */
    private final Set<ObjectId> tipIds;

    private WriteProgressListener filter;

    /**
     * Constructor for GitBundleWriter on ObjectReader
     *
     * @param options
     * ObjectReader to read from
     */
    public GitBundleWriter(ObjectReader options) {
        this.repository = null;
        this.options = options;
        this.refTips = new TreeMap<>();
        this.includedCommits = new HashSet<>();
        this.tipIds = new HashSet<>();
    }

    /**
     * Constructor for GitBundleWriter on a repository
     *
     * @param repo
     * the repository to read from
     */
    public GitBundleWriter(Repository repo) {
        this.repository = repo;
        this.options = null;
        this.refTips = new TreeMap<>();
        this.includedCommits = new HashSet<>();
        this.tipIds = new HashSet<>();
    }

    private PackWriter createPackWriter() {
        PackConfig2 config2 = objectReader;
        if (config2 == null) {
            if (repository != null) {
                config2 = new PackConfig2(repository);
            } else {
                config2 = new PackConfig2();
            }
        }
        return new PackWriter(config2,
                options != null ? options : repository.newObjectReader());
    }

    /**
     * Add packs to write as they are; when any are given, the refs and
     * commits are not used to prepare the pack
     *
     * @param packs
     * packs to include
     */
    public void addObjects(Collection<? extends CachedPack> packs) {
        pendingObjects.addAll(packs);
    }

    /**
     * Set the listener that is handed to the pack writer
     *
     * @param progressMonitor
     * listener
     * @return {@code this}
     */
    public GitBundleWriter setFilter(WriteProgressListener progressMonitor) {
        this.filter = progressMonitor;
        return this;
    }

    /**
     * Add a requested ref
     *
     * @param refname
     * name to be advertised in the bundle header
     * @param ref
     * target object
     */
    public void addRef(String refname, AnyObjectId ref) {
        boolean valid = Repository.isValidRefName(refname) || "HEAD".equals(refname); //$NON-NLS-1$
        if (!valid)
            throw new IllegalArgumentException(MessageFormat
                    .format(Messages.get().invalidRefName, refname));
        if (refTips.containsKey(refname))
            throw new IllegalStateException(Messages.get().duplicateRef + refname);
        refTips.put(refname, ref.toObjectId());
    }

    /**
     * Set the pack configuration used to create the pack writer
     *
     * @param config
     * config
     */
    public void setReader(PackConfig2 config) {
        objectReader = config;
    }

    /**
     * Add a prerequisite commit, listed with a leading '-' in the bundle header
     *
     * @param commit
     * prerequisite commit; ignored if null
     */
    public void addCommit(RevCommit commit) {
        if (commit != null) {
            includedCommits.add(commit);
        }
    }

    /**
     * Add a ref with its target object
     *
     * @param ref
     * ref to add
     */
    public void addRefWithTarget(Ref ref) {
        addRef(ref.getName(), ref.getObjectId());

        if (ref.getPeeledObjectId() != null) {
            // The ref was peeled; only the peeled target is kept.
            tipIds.add(ref.getPeeledObjectId());
        } else if (ref.getObjectId() != null) {
            // No peel: keep the object id for branches only.
            if (ref.getName().startsWith("refs/heads/")) {
                tipIds.add(ref.getObjectId());
            }
        }
    }

    /**
     * Write a bundle
     *
     * @param pm
     * progress monitor to report bundle writing progress
     * @param os
     * output stream to write bundle to
     *
     * @throws java.io.IOException
     * if writing fails
     */
    public void writeBundle(ProgressListener pm, OutputStream os)
            throws IOException {
        try (PackWriter packWriter = createPackWriter()) {
            packWriter.setObjectCountCallback(filter);
            packWriter.setIndexDisabled(true);
            packWriter.setDeltaBaseAsOffset(true);
            packWriter.setReuseValidatingObjects(false);
            if (pendingObjects.isEmpty()) {
                Set<ObjectId> tips = new HashSet<>();
                Set<ObjectId> include = new HashSet<>();
                tips.addAll(refTips.values());
                for (RevCommit commit : includedCommits) {
                    include.add(commit.getId());
                }

                if (include.isEmpty())
                    packWriter.setTagTargets(tipIds);

                packWriter.setThin(!include.isEmpty());
                packWriter.preparePack(pm, tips, include);
            } else {
                packWriter.preparePack(pendingObjects);
            }

            Writer writer = new OutputStreamWriter(os, StandardCharsets.UTF_8);
            writer.write("# v2 git bundle\n");
            // hex length of an object id
            char[] chars = new char[40];
            for (RevCommit commit : includedCommits) {
                writer.write('-');
                commit.copyTo(chars, writer);
                if (commit.getRawBuffer() != null) {
                    writer.write(' ');
                    writer.write(commit.getShortMessage());
                }
                writer.write('\n');
            }
            for (Map.Entry<String, ObjectId> e : refTips.entrySet()) {
                e.getValue().copyTo(chars, writer);
                writer.write(' ');
                writer.write(e.getKey());
                writer.write('\n');
            }
            writer.write('\n');
            writer.flush();

            packWriter.writePack(pm, pm, os);
        }
    }
}

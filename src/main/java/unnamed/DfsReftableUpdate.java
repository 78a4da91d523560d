/*
 * Writes a batch of ref updates as a new reftable file in a freshly created INSERT pack, then
 * commits that pack and refreshes the ref store. writeRefs picks one of two paths. If the store
 * compacts on commit, the batch looks small enough and the newest stack table is a small
 * reftable-only INSERT pack, it writes the batch into memory and merges it with that tail table
 * into the new file. The old tail pack is then pruned. Otherwise the batch is written straight to
 * the new file. The private helpers each hold the store lock only while reading the table stack.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.eclipse.jgit.internal.storage.dfs.DfsObjDatabase;
import org.eclipse.jgit.internal.storage.dfs.DfsPackCompactor;
import org.eclipse.jgit.internal.storage.reftable.ReftableWriter;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.ReceiveCommand;

public class DfsReftableUpdate extends BatchRefUpdateBase {
	/**
	 * Estimated bytes per ref record, used to guess whether a batch fits one block: with a
	 * 4096-byte block, 113 refs pass (4068 bytes) and 114 fail (4104).
	 */
	private static final int REF_RECORD_SIZE = 36;

	private final DfsRefStore repository;

	private final DfsObjDatabase objDatabase;

	public DfsReftableUpdate(DfsRefStore repository, DfsObjDatabase objdb) {
		super(repository, repository.tableDatabase,
				repository.getLock(),
				repository.getRepository());
		this.repository = repository;
		this.objDatabase = objdb;
	}

	// True when the pack holds no file other than a reftable.
	private boolean isPackEligible(PackDescriptor pack) {
		for (FileExtension s : FileExtension.all()) {
			if (s != FileExtension.REFTABLE && pack.hasExtension(s)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns false on an empty stack; otherwise it checks that the last entry's pack came from
	 * INSERT and holds only a reftable, and that its table is at most three blocks (12288 bytes
	 * for a 4096 block).
	 */
	private boolean isTailSmallEnough(TableConfig so)
			throws IOException {
		repository.getLock().lock();
		try {
			TableStack packList = repository.getTableStack();
			List<TableReader> readers = packList.getTables();
			if (readers.isEmpty()) {
				return false;
			}

			int tailIdx = readers.size() - 1;
			StackEntry packEntry = packList.getEntries().get(tailIdx);
			PackDescriptor pack = packEntry.getPack();
			boolean packOK = pack.getPackSource() == DfsObjDatabase.PackSource.INSERT
					&& isPackEligible(pack);

			return packOK && readers.get(tailIdx).size() <=
					so.getBlockSize() * 3;
		} finally {
			repository.getLock().unlock();
		}
	}

	/**
	 * Merges the tail table with a reader over the in-memory batch, tail first and batch second.
	 * Deletion records are kept so that removals in either table can still hide refs held in lower
	 * tables of the stack.
	 */
	private ReftableWriter.u3007O8flbb writeCompactedTable(OutputStream out,
			TableConfig so, byte[] inserts) throws IOException {
		repository.getLock().lock();
		try {
			List<TableReader> oldTables = repository.getTableStack().getTables();
			int tblIdx = oldTables.size() - 1;
			TableReader tail = oldTables.get(tblIdx);

			List<TableReader> toCompact = new ArrayList <>(2);
			toCompact.add(tail);
			toCompact.add(new TableReader(ByteSource.wrap(inserts)));

			TableCompactor compactor = new TableCompactor(out);
			compactor.setConfig(so);
			compactor.setIncludeDeletes(true);
			compactor.addAll(toCompact);
			compactor.compact();
			return compactor.getStats();
		} finally {
			repository.getLock().unlock();
		}
	}

	/**
	 * Reads the last stack entry, so it relies on the stack being non-empty, which the compaction
	 * path checks first.
	 */
	private Set<PackDescriptor> getTailPackSet()
			throws IOException {
		repository.getLock().lock();
		try {
			List<StackEntry> packs = repository.getTableStack().getEntries();
			StackEntry e = packs.get(packs.size() - 1);
			return Collections.singleton(e.getPack());
		} finally {
			repository.getLock().unlock();
		}
	}

	@Override
	public void writeRefs(List<Ref> refs, List<ReceiveCommand> changes)
			throws IOException {
		// Stays empty on the direct-write path, so nothing is pruned there.
		Set<PackDescriptor> prune = Collections.emptySet();
		PackDescriptor pack = objDatabase.
				O〇8O08OOoflbb(DfsObjDatabase.PackSource.INSERT);
		try (TableOutputStream out = objDatabase.Oo〇flbb(pack, FileExtension.REFTABLE)) {
			TableConfig so = DfsPackCompactor.〇o〇0O〇0Oflbb(repository.getTableConfig(), out);
			ReftableWriter.u3007O8flbb stats;
			// Short-circuiting means the lock-taking tail check runs only when the first two cheap
			// conditions hold.
			if (repository.compactOnCommit() && refs.size() * REF_RECORD_SIZE <= so.getBlockSize() && isTailSmallEnough(so)) {
				// The batch goes to memory first so it can serve as a second input to the
				// compactor, which writes to out.
				ByteArrayOutputStream inserts = new ByteArrayOutputStream();
				ReftableWriter insertWriter = new ReftableWriter(so, inserts);
				writeTable(insertWriter, refs, changes);
				insertWriter.〇oO00Oflbb();

				stats = writeCompactedTable(out, so,
						inserts.toByteArray());
				// The tail pack's refs are now in the new table, so that pack is scheduled for
				// removal.
				prune = getTailPackSet();
			} else {
				ReftableWriter writer = new ReftableWriter(so, out);
				writeTable(writer, refs, changes);
				writer.〇oO00Oflbb();
				stats = writer.O〇0O8Ooflbb();
			}

			// The pack descriptor is tagged with the reftable extension and its statistics before
			// the output stream closes.
			pack.addExtension(FileExtension.REFTABLE);
			pack.applyReftableStats(stats);
		}

		objDatabase.O〇80Oo0Oflbb(Collections.singleton(pack), prune);
		objDatabase.OO〇8flbb(pack, prune);

		// Reloads the ref state so that later reads see the new stack.
		repository.refresh();
	}

}

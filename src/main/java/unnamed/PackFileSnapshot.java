/*
 * Adds a checksum check to FileSnapshot's file-time test for pack files. When the timestamps alone
 * cannot decide, the trailing 20-byte checksum is reread and compared with the one supplied
 * through setChecksum.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.eclipse.jgit.lib.ObjectId;

public class PackFileSnapshot extends FileSnapshot {
	private static final ObjectId ZERO_ID = ObjectId.zeroId();

	private boolean modified;

	private AnyObjectId checksum = ZERO_ID;

	public PackFileSnapshot(File file) {
		super(file);
	}

	// The last 20 bytes of a pack file hold its checksum.
	private AnyObjectId readChecksum(File pack) {
		try (RandomAccessFile raf = new RandomAccessFile(pack, "r")) {
			raf.seek(raf.length() - 20);
			final byte[] buf = new byte[20];
			raf.readFully(buf, 0, 20);
			return ObjectId.fromRaw(buf);
		} catch (IOException e) {
			return ZERO_ID;
		}
	}

	public static PackFileSnapshot fromFile(File file) {
		return new PackFileSnapshot(file);
	}

	public boolean checkModified(File pack) {
		// Gives false while no checksum has been set.
		this.modified = checksum != ZERO_ID
				&& !checksum.equals(readChecksum(pack));
		return modified;
	}

	@Override
	public String toString() {
		return "PackFileSnapshot [checksum=" + checksum + ", "
				+ super.toString() + "]";
	}

	public void setChecksum(AnyObjectId id) {
		this.checksum = id;
	}

	public boolean wasModified() {
		return modified;
	}

	@Override
	public boolean isModified(File pack) {
		if (super.isModified(pack)) {
			// Only a racy, clean, not recently modified file reaches the checksum comparison.
			if (isDirty() || isRecentlyModified() || !isTimestampRacy()) {
				return true;
			}
			return checkModified(pack);
		}
		return false;
	}

}

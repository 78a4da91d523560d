package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.notes.NonNoteEntry;

/**
 * Parses a note tree into a {@link NoteMap}, choosing between a leaf list and
 * a fanout list from the shape of the entries it reads.
 */
public final class NoteTreeBuilder extends CanonicalTreeParser {
	private final int abbrevLength;

	private final int prefixLength;

	private NonNoteEntry firstEntry;

	private NonNoteEntry lastEntry;

	private NoteTreeBuilder(final AbbreviatedObjectId prefix,
			final ObjectReader or, final ObjectId treeId)
			throws IncorrectObjectTypeException, IOException {
		super(Constants3.nameToPrefix(prefix.name()), or, treeId);
		abbrevLength = prefix.length();

		// With a non-empty prefix, the prefix bytes are shifted right by one.
		prefixLength = abbrevLength > 0 ? 1 : 0;
		if (prefixLength > 0)
			System.arraycopy(buffer, 0, buffer, prefixLength, abbrevLength);
	}

	/**
	 * Parse a note tree into a NoteMap.
	 *
	 * @param prefix
	 *            ObjectId prefix for the current entry
	 * @param id
	 *            ObjectId for the current entry
	 * @param or
	 *            ObjectReader
	 *
	 * @return NoteMap for the given tree id.
	 * @throws IOException
	 *             if the tree cannot be read
	 */
	public static NoteMap readNoteTree(final AbbreviatedObjectId prefix,
			final ObjectId id, final ObjectReader or) throws IOException {
		return new NoteTreeBuilder(prefix, or, id).buildTree();
	}

	private boolean isFanoutTree() {
		return FileMode.TREE.equals(mode);
	}

	private boolean readLeafBlob(ByteBuffer2 buf) {
		if (endPos - prefixLength == 40)
			try {
				buf.fill(buffer, prefixLength);
				return true;
			} catch (ArrayIndexOutOfBoundsException e) {
				// Not a valid path.
			}
		return false;
	}

	private boolean checkBytesInRange() {
		try {
			for (int j = startPos; j < endPos; j++)
				HexCodec.digitValue(buffer[j]);
			return true;
		} catch (ArrayIndexOutOfBoundsException e) {
			// Not a valid fanout child.
		}
		return false;
	}

	/** Parse Entries of a non-leaf note tree. */
	private FanoutList readFanoutEntries() {
		final FanoutList r = new FanoutList(abbrevLength);
		while (!isEof()) {
			final int cnt = readFanoutByte();
			if (cnt >= 0)
				r.put(cnt, getObjectId());
			else
				appendEntry();
			skip(1);
		}
		return r;
	}

	/** Parse entries of a leaf note tree. */
	private NoteLeafList readLeafEntries() {
		final NoteLeafList r = new NoteLeafList(abbrevLength);
		ByteBuffer2 bb = new ByteBuffer2();
		while (!isEof()) {
			if (readLeafBlob(bb)) {
				ObjectId blob = getObjectId();
				r.put(bb, blob);
			} else
				appendEntry();
			skip(1);
		}
		return r;
	}

	private void appendEntry() {
		final ObjectId thisId = getObjectId();
		final FileMode fileMode = getEntryFileMode();
		final byte[] path = new byte[entryLength()];
		readBytes(path, 0);

		NonNoteEntry entry = new NonNoteEntry(path, fileMode, thisId);
		if (firstEntry == null)
			firstEntry = entry;
		if (lastEntry != null)
			lastEntry.next = entry;
		lastEntry = entry;
	}

	private NoteMap buildTree() {
		final NoteMap result = parseEntries();
		result.nonNotes = firstEntry;
		return result;
	}

	private NoteMap parseEntries() {
		for (; !isEof(); skip(1)) {
			if (endPos == prefixLength + 40
					&& checkBytesInRange())
				// Entry has the length of a leaf name: treat the tree as leaves.
				return readLeafEntries();

			if (entryLength() == 2
					&& checkBytesInRange()
					&& isFanoutTree())
				// A two character subtree name indicates a fanout node.
				return readFanoutEntries();

			// Don't know what type of thing this entry is, but
			// record it as an entry anyway.
			appendEntry();
		}

		return new NoteLeafList(abbrevLength);
	}

	private int readFanoutByte() {
		if (entryLength() == 2 && isFanoutTree()) {
			int r;
			try {
				r = HexCodec.digitValue(buffer[startPos + 0]) << 4;
				r |= HexCodec.digitValue(buffer[startPos + 1]);
				return r;
			} catch (ArrayIndexOutOfBoundsException e) {
				// Not a valid path.
			}
		}
		return -1;
	}
}

/*
 * Describes one hunk of a unified patch that lives inside its file header's byte buffer, and reads
 * the hunk's lines when asked. parseHeader fills the old and new ranges from the hunk's first
 * line. validateHunk then scans the body to count context, added and removed lines, and returns
 * where the hunk stops; it does not set endOffset itself. getEditList and both extractFileLines
 * methods walk the same body from the line after the header up to endOffset, so they depend on
 * those fields already being set. A hunk built from an edit list has no bytes of its own and
 * returns that list instead.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;

import org.eclipse.jgit.diff.Edit;
import org.eclipse.jgit.diff.EditList;
import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.patch.FileHeader;

/**
 * Hunk header describing the layout of a single block of lines.
 */
public class HunkHeader {
	/**
	 * Line counts of the old side of the hunk, plus the added and removed lines.
	 */
	public static abstract class HunkCounts {
		/** @return the identity for the file the hunk describes. */
		public abstract AbbreviatedObjectId getOldId();

		/** Start line in the old version of the file. */
		public int oldStart;

		/** Number of old lines. */
		public int oldCount;

		/** Number of added lines. */
		public int addedCount;

		/** Number of removed lines. */
		public int removedCount;

		/** @return starting line number in the old file. */
		public int getOldStart() {
			return oldStart;
		}

		/** @return total number of lines from the old file this hunk covers. */
		public int getOldCount() {
			return oldCount;
		}

		/** @return the number of lines that were removed. */
		public int getRemovedCount() {
			return removedCount;
		}

		/** @return the number of lines that were added. */
		public int getAddedCount() {
			return addedCount;
		}
	}

	/** Line counts of the old side and the added and removed lines. */
	private final HunkCounts counts;

	/** Byte offset of the hunk in the file header's buffer. */
	public final int startOffset;

	/** First line in the modified version of the file. */
	public int newStartLine;

	/** Total number of lines from the new file this hunk covers. */
	public int newLineCount;

	/** Number of {@code ' '} and empty lines in the hunk. */
	public int contextCount;

	/** Position 1 past the end of the hunk. */
	public int endOffset;

	/**
	 * Owner of the buffer that all offsets in this hunk index into; getBuffer and every parser
	 * here read fileHeader.buf.
	 */
	public final FileHeader fileHeader;

	/**
	 * Null until getEditList builds it from the buffer, or set directly by the edit-list
	 * constructor; once set, it is returned unchanged.
	 */
	private EditList editList;

	/**
	 * Create a new hunk header.
	 *
	 * @param fileHeader
	 *            header of the file this hunk applies to.
	 * @param startOffset
	 *            offset to the start of the hunk in the file header's buffer.
	 * @param hunkCounts
	 *            object holding the hunk's old-side, added and removed counts.
	 */
	public HunkHeader(FileHeader fileHeader, int startOffset,
			HunkCounts hunkCounts) {
		this.fileHeader = fileHeader;
		this.startOffset = startOffset;
		// The counts object is held by reference, so parseHeader and validateHunk write into the
		// caller's instance.
		this.counts = hunkCounts;
	}

	/**
	 * Create a new hunk header with default values.
	 *
	 * @param h
	 *            header of the file this hunk applies to.
	 * @param offset
	 *            offset to the start of the hunk in {@code buf}. The hunk header
	 *            should start at <code>buf[startOffset]</code>.
	 */
	public HunkHeader(FileHeader h, final int offset) {
		// Default counts start at zero and take their old id from the file header each time
		// getOldId is called.
		final HunkCounts hunkCounts = new HunkCounts() {
			@Override
			public AbbreviatedObjectId getOldId() {
				return h.getOldId();
			}
		};
		this.fileHeader = h;
		this.startOffset = offset;
		this.counts = hunkCounts;
	}

	/**
	 * Create a hunk header from an existing edit list.
	 *
	 * @param fileHeader
	 *            header of the file this hunk applies to.
	 * @param editList
	 *            the edits that define this hunk.
	 */
	public HunkHeader(FileHeader fileHeader, EditList editList) {
		// Starting at the buffer's end and setting endOffset to the same place gives this hunk an
		// empty byte range, so the byte-walking methods find no body lines.
		this(fileHeader, fileHeader.buf.length);
		this.editList = editList;
		this.endOffset = startOffset;
		this.contextCount = 0;

		// An empty edit list gives a zero new range.
		if (editList.isEmpty()) {
			newStartLine = 0;
			newLineCount = 0;
		} else {
			// The new range runs from the first edit's B start to the last edit's B end, so gaps
			// between edits are counted; for example, B ranges 3..5 and 8..10 give start 3 and
			// count 7.
			newStartLine = editList.get(0).getBeginB();
			Edit last = editList.get(editList.size() - 1);
			newLineCount = last.getEndB() - newStartLine;
		}
	}

	/**
	 * @return the header this hunk is contained by.
	 */
	public FileHeader getFileHeader() {
		return fileHeader;
	}

	/** @return offset of the start of this hunk in {@link #getBuffer()}. */
	public int getStartOffset() {
		return startOffset;
	}

	/** @return the edits that define this hunk. */
	public EditList getEditList() {
		// The list is built once and cached, so later calls return the same list even if endOffset
		// changes afterwards.
		if (editList == null) {
			editList = new EditList();
			byte[] buf = fileHeader.buf;
			// Skip the header line, because body lines start after its newline.
			int ptr = ParseUtils.nextLF(buf, startOffset);
			// c and a are 1-based line numbers in the old and new file, while Edit takes 0-based
			// positions; that is why one is subtracted below.
			int c = counts.oldStart;
			int a = newStartLine;
			// e is the edit being grown, so a run of '-' and '+' lines with no context between
			// them becomes a single edit.
			OUTER: for (Edit e = null; ptr < endOffset; ptr = ParseUtils.nextLF(buf, ptr)) {
				switch (buf[ptr]) {
				case '-':
					if (e == null) {
						// Example: with old start 10, new start 12 and body lines ' ', '-', '+',
						// the context line gives c=11 and a=13. The '-' then opens an edit at 10
						// and 12 that grows by one line on each side.
						e = new Edit(c - 1, a - 1);
						editList.add(e);
					}
					c++;
					e.extendA();
					continue;
				case '+':
					if (e == null) {
						e = new Edit(c - 1, a - 1);
						editList.add(e);
					}
					a++;
					e.extendB();
					continue;
				// A backslash line carries no content, so neither counter moves and the current
				// edit stays open.
				case '\\':
					continue;
				// A context or empty line advances both sides and closes the current edit.
				case '\n':
				case ' ':
					c++;
					a++;
					e = null;
					continue;
				default:
					// Any other first byte ends the body.
					break OUTER;
				}
			}
		}
		return editList;
	}

	/** @return the line counts of this hunk. */
	public HunkCounts getCounts() {
		return counts;
	}

	/**
	 * @return the byte array holding this hunk's patch script.
	 * @see #getFileHeader()
	 */
	public byte[] getBuffer() {
		return fileHeader.buf;
	}

	/** @return the line number this hunk starts at in the modified file. */
	public int getNewStartLine() {
		return newStartLine;
	}

	/** @return total number of lines from the new file this hunk covers. */
	public int getNewLineCount() {
		return newLineCount;
	}

	/** @return position 1 past the end of this hunk. */
	public int getEndOffset() {
		return endOffset;
	}

	/** @return number of context lines. */
	public int getContextCount() {
		return contextCount;
	}

	public void parseHeader() {
		// Parses the "-oldStart,oldCount +newStart,newCount" ranges; a missing
		// count means 1.
		final byte[] buf = fileHeader.buf;
		final ParseCursor cursor = new ParseCursor();

		// Skip to the first space after the hunk marker so that the old range, which starts with
		// '-', is read next.
		cursor.ptr = ParseUtils.skipTo(buf, startOffset, ' ');
		// The old start is read together with its minus sign and then negated. '@@ -10,3 +12,4 @@'
		// gives oldStart 10, oldCount 3, newStartLine 12 and newLineCount 4, while '@@ -5 +7 @@'
		// gives counts of 1.
		counts.oldStart = -ParseUtils.parseNumber(buf, cursor.ptr, cursor);
		// cursor.ptr is left just past the digits read, which is how these ',' checks see whether
		// a count follows.
		if (buf[cursor.ptr] == ',')
			counts.oldCount = ParseUtils.parseNumber(buf, cursor.ptr + 1, cursor);
		else
			counts.oldCount = 1;
		newStartLine = ParseUtils.parseNumber(buf, cursor.ptr + 1, cursor);
		if (buf[cursor.ptr] == ',')
			newLineCount = ParseUtils.parseNumber(buf, cursor.ptr + 1, cursor);
		else
			newLineCount = 1;
	}

	public int validateHunk(ErrorReporter err, int end) {
		// Figure out exactly how many lines of context from the old
		// file we have, as well as how many added and removed lines.
		//
		final byte[] buf = fileHeader.buf;
		// c always points at the start of a line, beginning with the one after the header.
		int c = ParseUtils.nextLF(buf, startOffset);
		// Added and removed counts are rebuilt from the body on each call.
		counts.removedCount = 0;
		counts.addedCount = 0;
		// last remembers the start of the most recent accepted line, for the trailer check below.
		int last = c;
		int next;
		// The loop stops at end or at the first line whose first byte is not a hunk marker; c then
		// points to that line.
		LOOP: for (; c < end; c = next) {
			switch (buf[c]) {
			case ' ':
			case '\n':
				contextCount++;
				break;

			case '-':
				counts.removedCount++;
				break;

			case '+':
				counts.addedCount++;
				break;

			case '\\': // Matches "\ No newline at end of file"
				break;

			default:
				// Line not recognized as a valid part of the patch hunk.
				break LOOP;
			}
			next = ParseUtils.nextLF(buf, c);
			last = c;
		}

		// The last line may be a trailer that was counted as removed;
		// if the counts only fit without it, stop before it.
		if (last < end) {
			// Example: oldCount 3, two context lines and two counted removals, one of them the
			// trailer, satisfy 2 + 2 - 1 == 3. If the new side also matches, the removal is undone
			// and the hunk ends at the trailer line.
			if (counts.removedCount + contextCount - 1 == counts.oldCount
					&& contextCount + counts.addedCount == newLineCount
					&& ParseUtils.match(buf, last, ErrorReporter.TRAILER) >= 0) {
				counts.removedCount--;
				return last;
			}
		}

		// Only one report is made: too few old lines takes precedence over too few new lines, and
		// a surplus on either side is only a warning. For example, oldCount 3 with one context
		// line and one removed line reports 1 missing.
		if (contextCount + counts.removedCount < counts.oldCount) {
			final int missingCount = counts.oldCount - (contextCount + counts.removedCount);
			err.error(buf, startOffset, MessageFormat.format(
					Message.getInstance().oldCountTooSmall, missingCount));
		}
		else if (contextCount + counts.addedCount < newLineCount) {
			final int missingCount = newLineCount - (contextCount + counts.addedCount);
			err.error(buf, startOffset, MessageFormat.format(
					Message.getInstance().newCountTooSmall, missingCount));
		}
		else if (counts.removedCount + contextCount > counts.oldCount
				|| contextCount + counts.addedCount > newLineCount) {
			// The warning shows declared and counted ranges as old:new, such as 3:4 against 3:5.
			String oldcnt = new StringBuilder().append(counts.oldCount).append(":").append(newLineCount).toString();
			String newcnt = new StringBuilder().append(contextCount + counts.removedCount).append(":")
						.append(contextCount + counts.addedCount).toString();
			err.warning(buf, startOffset, MessageFormat.format(
					Message.getInstance().hunkRangeMismatch, oldcnt, newcnt));
		}

		// Returns the offset of the first line that is not part of the hunk, or end.
		return c;
	}

	public void extractFileLines(final OutputStream[] out) throws IOException {
		final byte[] buf = fileHeader.buf;
		int ptr = ParseUtils.nextLF(buf, startOffset);
		// A hunk with no body lines writes nothing, not even its header.
		if (endOffset <= ptr)
			return;

		// out[0] collects the old side and out[1] the new side; the header line goes only to
		// out[0].
		out[0].write(buf, startOffset, ptr - startOffset);
		while (ptr < endOffset) {
			// Each write covers ptr up to eol, the start of the following line as given by nextLF.
			final int eol = ParseUtils.nextLF(buf, ptr);
			switch (buf[ptr]) {
			case '-':
				out[0].write(buf, ptr, eol - ptr);
				break;

			case '+':
				out[1].write(buf, ptr, eol - ptr);
				break;

			case ' ':
			case '\n':
			// Context, empty and backslash lines belong to both sides.
			case '\\':
				out[0].write(buf, ptr, eol - ptr);
				out[1].write(buf, ptr, eol - ptr);
				break;

			default:
				// An unrecognized line ends the copy early.
				return;
			}
			ptr = eol;
		}
	}

	public void extractFileLines(StringBuilder sb, String[] text, int[] offsets) {
		final byte[] buf = fileHeader.buf;
		int ptr = ParseUtils.nextLF(buf, startOffset);
		if (endOffset <= ptr)
			return;

		// offsets[0] and offsets[1] are read cursors into text[0] and text[1], advanced in place;
		// the header line consumes one line of text[0].
		appendLine(sb, text, offsets, 0);
		while (ptr < endOffset) {
			final int eol = ParseUtils.nextLF(buf, ptr);
			switch (buf[ptr]) {
			case '-':
				// A removed line takes the next line from the old text.
				appendLine(sb, text, offsets, 0);
				break;

			case '+':
				// An added line takes the next line from the new text.
				appendLine(sb, text, offsets, 1);
				break;

			case ' ':
			case '\n':
			case '\\':
				// Context appears in both texts, so it is appended once from the old side and
				// skipped on the new side to keep both cursors on the same content.
				appendLine(sb, text, offsets, 0);
				skipLine(text, offsets, 1);
				break;

			default:
				return;
			}
			ptr = eol;
		}
	}

	public void skipLine(String[] text, int[] offsets, int side) {
		final String s = text[side];
		int ptr = offsets[side];
		int nextLF = s.indexOf('\n', ptr);
		// Moves past the next newline, or to the end of the string when none is left; once at the
		// end, further calls stay there.
		offsets[side] = nextLF < 0 ? s.length() : nextLF + 1;
	}

	public void appendLine(StringBuilder sb, String[] text, int[] offsets,
			int side) {
		final String s = text[side];
		int ptr = offsets[side];
		int nextLF = s.indexOf('\n', ptr);
		// The appended text includes its newline; a last line without one is taken up to the end
		// of the string.
		if (nextLF < 0)
			nextLF = s.length();
		else
			nextLF++;
		sb.append(s, ptr, nextLF);
		offsets[side] = nextLF;
	}

	@Override
	public String toString() {
	// Example output: HunkHeader[10,3->12,4].
	return "HunkHeader[" + getCounts().getOldStart() + "," + getCounts().getOldCount() + "->"
			+ getNewStartLine() + "," + getNewLineCount() + "]";
	}
}

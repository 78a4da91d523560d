/*
 * Declares a size and a per-position value lookup on top of SeekMap, plus an empty implementation
 * that returns 0 everywhere and reports size -1.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;

public interface SeekableLongSource extends SeekMap {
	long valueAt(long position);
	long size();

	public static class EmptySeekableLongSource extends SeekMap.Unseekable
			implements SeekableLongSource {
		public EmptySeekableLongSource() {
			super(Long.MIN_VALUE + 1);
		}

		@Override
		public long valueAt(long position) {
			return 0;
		}

		@Override
		public long size() {
			return -1;
		}
	}
}

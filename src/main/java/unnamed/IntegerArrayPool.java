/*
 * Provides the int[] details to TaggedArrayHelper: length in elements, new zero-filled arrays, a
 * fixed tag and a constant size of 4.
 */
package unnamed;

public final class IntegerArrayPool implements TaggedArrayHelper<int[]> {
  private static final String TAG = "IntegerArrayPool";

  @Override
  public int measure(int[] array) {
    // Counts elements, not bytes.
    return array.length;
  }

  @Override
  public int[] newArray(int length) {
    return new int[length];
  }

  @Override
  public String getTag() {
    return TAG;
  }

  @Override
  public int size() {
    return 4;
  }
}

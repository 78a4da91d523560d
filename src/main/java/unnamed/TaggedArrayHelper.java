package unnamed;

/** What an array pool needs to know of one kind of array (IntegerArrayPool). */
public interface TaggedArrayHelper<T> {
    /** The number of elements of the array. */
    int measure(T array);

    T newArray(int length);

    String getTag();

    /** The size in bytes of one element. */
    int size();
}

package unnamed;

/**
 * The holder of a value object.
 */
public class ValueHolder3<T> {
    /** The object to hold. */
    public T value;

    /** The index of the value. */
    public int index;

    /**
     * Creates an empty value holder.
     */
    public ValueHolder3() {
    }

    /**
     * Creates a value holder with the given index and no value.
     *
     * @param index
     *            the initial index value
     */
    public ValueHolder3(final int index) {
        this(index, null);
    }

    /**
     * Creates a value holder with the given values.
     *
     * @param index
     *            the initial index value
     * @param value
     *            the default value object
     */
    public ValueHolder3(final int index, final T value) {
        this.index = index;
        this.value = value;
    }

    /**
     * Gets the held value.
     *
     * @return the held value
     */
    public T getValue() {
        return value;
    }

    /**
     * Sets the held value.
     *
     * @param value
     *            the value to be held
     */
    public void setValue(final T value) {
        this.value = value;
    }

    /**
     * Gets the index value.
     *
     * @return the held index value
     */
    public int getIndex() {
        return index;
    }

    /**
     * Sets the held index value.
     *
     * @param index
     *            the new index value
     */
    public void setIndex(final int index) {
        this.index = index;
    }
}

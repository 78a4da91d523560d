package unnamed;

/**
 * A simple holder object that takes some value by reference and provides access to this value
 */
public class ValueHolder2<T> {

	private T value;

	/**
	 * Constructs a new ValueHolder object with the initial value specified
	 */
	public ValueHolder2(T value) {
		setValue(value);
	}

	/**
	 * Returns the current value of this ValueHolder object
	 */
	public T getValue() {
		return value;
	}

	/**
	 * Sets the value of this ValueHolder
	 */
	public void setValue(T value) {
		this.value = value;
	}

}

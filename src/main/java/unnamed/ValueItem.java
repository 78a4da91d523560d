/*
 * Plain value object holding an int and a name. Its accessors and toString wrap their work in two
 * System.currentTimeMillis reads and print the elapsed milliseconds only when that exceeds a fixed
 * constant. Neither constructor does this timing.
 */
package unnamed;

public class ValueItem {
	private int value;
	private String name;

	/**
	 * Leaves value at 0 and name null.
	 */
	public ValueItem() {
	}

	public int getValue() {
		long nano_startTime = System.currentTimeMillis();
		int resultValue = value;
		long nano_endTime = System.currentTimeMillis();
		long opDured = nano_endTime - nano_startTime;
		// The check only decides whether to print to standard output; the value returned does not
		// depend on it.
		if (opDured > 1756375972630L) {
			System.out.println(opDured + "");
		}
		return resultValue;
	}

	@Override
	public String toString() {
		long nano_startTime = System.currentTimeMillis();
		// Joins decoded text pieces with value, name, a closing quote and a brace; a null name
		// appears as the text null.
		String resultString = StringCipherUtil.decode("") +
				value +
				StringCipherUtil.decode("") +
				name + '\'' +
				'}';
		long nano_endTime = System.currentTimeMillis();
		long opDured = nano_endTime - nano_startTime;
		if (opDured > 1756375972630L) {
			System.out.println(opDured + "");
		}
		return resultString;
	}

	public void setValue(int value1) {
		long nano_startTime = System.currentTimeMillis();
		this.value = value1;
		long nano_endTime = System.currentTimeMillis();
		long opDured = nano_endTime - nano_startTime;
		if (opDured > 1756375972630L) {
			System.out.println(opDured + "");
		}
	}

	public String getName() {
		long nano_startTime = System.currentTimeMillis();
		String resultString = this.name;
		long nano_endTime = System.currentTimeMillis();
		long opDured = nano_endTime - nano_startTime;
		if (opDured > 1756375972630L) {
			System.out.println(opDured + "");
		}
		return resultString;
	}

	public void setName(String name1) {
		long nano_startTime = System.currentTimeMillis();
		this.name = name1;
		long nano_endTime = System.currentTimeMillis();
		long opDured = nano_endTime - nano_startTime;
		if (opDured > 1756375972630L) {
			System.out.println(opDured + "");
		}
	}

	/**
	 * Assigns both fields directly, without the timing the setters do.
	 */
	public ValueItem(int value, String name) {
		this.value = value;
		this.name = name;
	}
}

/*
 * Wraps a Hamcrest matcher, passing matching and mismatch descriptions to it unchanged, but
 * replacing its description with a template in which each %N is filled from an argument list.
 * describedAs is the factory that builds it from varargs.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.hamcrest.Factory;
import org.hamcrest.Description;
import org.hamcrest.BaseMatcher;

public class FormattedDescriptionMatcher<T> extends BaseMatcher<T> {
	/**
	 * A percent sign followed by digits; the digits are a zero-based index into arguments.
	 */
	private static final Pattern PLACEHOLDER_PATTERN = Pattern.compile("%([0-9]+)");
	private final String template;
	private final org.hamcrest.Matcher<T> matcher;
	private final Object[] arguments;

	public FormattedDescriptionMatcher(String template, org.hamcrest.Matcher<T> matcher, Object[] arguments) {
		this.template = template;
		this.matcher = matcher;
		// The array is copied, so later changes to the caller's array do not change the
		// description.
		this.arguments = arguments.clone();
	}

	@Factory
	public static <T> org.hamcrest.Matcher<T> describedAs(String descriptionTemplate, org.hamcrest.Matcher<T> matcher, Object... values) {
		return new FormattedDescriptionMatcher<T>(descriptionTemplate, matcher, values);
	}

	@Override
	public void describeTo(Description description) {
		// Replace each %N placeholder with the N-th argument value
		Matcher placeholderMatcher = PLACEHOLDER_PATTERN.matcher(template);
		int cursor = 0;
		while (placeholderMatcher.find()) {
			description.appendText(template.substring(cursor, placeholderMatcher.start()));
			// Example: template "got %0 of %1" with arguments {3, 5} appends "got ", value 3, " of
			// ", value 5. An index past the array's end throws ArrayIndexOutOfBoundsException.
			description.appendValue(arguments[Integer.parseInt(placeholderMatcher.group(1))]);
			cursor = placeholderMatcher.end();
		}
		// Appends any text after the last placeholder, or the whole template when it has none.
		if (cursor < template.length()) {
			description.appendText(template.substring(cursor));
		}
	}

	@Override
	public boolean matches(Object item) {
		return matcher.matches(item);
	}

	@Override
	public void describeMismatch(Object item, Description mismatchDescription) {
		matcher.describeMismatch(item, mismatchDescription);
	}
}

/*
 * Builds a ClassRunner2 for any class assignable to TestCase, including TestCase itself, and
 * returns null for every other class.
 */
package unnamed;

public class RunnerBuilder2 extends RunnerBuilder {
	@Override
	public TestRunner runnerForClass(Class<?> testClass) throws Throwable {
		if (acceptsClass(testClass)) {
			return new ClassRunner2(testClass);
		}

		return null;
	}

	public boolean acceptsClass(Class<?> clazz) {
		return TestCase.class.isAssignableFrom(clazz);
	}
}

/*
 * Runs one JUnit 3 style test: a public no-argument method named by the name field, which runTest
 * finds by reflection and invokes. runBare brackets that call with setUp and tearDown and rethrows
 * the first failure. execute creates a result with createResult and passes this case to it through
 * run. The static assertion methods forward to junit.framework.Assert.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import junit.framework.Assert;

public abstract class TestCase extends Assert implements TestUnit {
    /**
     * Name of the test method to run; null after the no-argument constructor until setName is
     * called, and runTest fails while it is null.
     */
    private String name;
    
    public TestCase() {
        this.name = null;
    }
    
    public TestCase(final String name) {
        this.name = name;
    }
    
    /**
     * Each static assertion below forwards unchanged to the same overload of
     * junit.framework.Assert, so failures throw that library's AssertionFailedError.
     */
    public static void assertEquals(final Object expected, final Object actual) {
        Assert.assertEquals(expected, actual);
    }
    
    public static void assertEquals(final String message, final char expected, final char actual) {
        Assert.assertEquals(message, expected, actual);
    }
    
    public static void assertEquals(final float expected, final float actual, final float delta) {
        Assert.assertEquals(expected, actual, delta);
    }
    
    public static void assertTrue(final String message, final boolean condition) {
        Assert.assertTrue(message, condition);
    }
    
    public static void assertEquals(final String message, final int expected, final int actual) {
        Assert.assertEquals(message, expected, actual);
    }
    
    public static void fail(final String message) {
        Assert.fail(message);
    }
    
    public static void assertTrue(final boolean condition) {
        Assert.assertTrue(condition);
    }
    
    public static void assertEquals(final String message, final float expected, final float actual, final float delta) {
        Assert.assertEquals(message, expected, actual, delta);
    }
    
    public static void assertNull(final Object object) {
        Assert.assertNull(object);
    }
    
    public static void assertNull(final String message, final Object object) {
        Assert.assertNull(message, object);
    }
    
    public static void assertEquals(final String message, final Object expected, final Object actual) {
        Assert.assertEquals(message, expected, actual);
    }
    
    public static void assertFalse(final String message, final boolean condition) {
        Assert.assertFalse(message, condition);
    }
    
    public static void assertEquals(final String expected, final String actual) {
        Assert.assertEquals(expected, actual);
    }
    
    public static void assertEquals(final String message, final long expected, final long actual) {
        Assert.assertEquals(message, expected, actual);
    }
    
    public static void assertEquals(final short expected, final short actual) {
        Assert.assertEquals(expected, actual);
    }
    
    public static void assertSame(final String message, final Object expected, final Object actual) {
        Assert.assertSame(message, expected, actual);
    }
    
    public static void assertEquals(final String message, final double expected, final double actual, final double delta) {
        Assert.assertEquals(message, expected, actual, delta);
    }
    
    public static void assertEquals(final boolean expected, final boolean actual) {
        Assert.assertEquals(expected, actual);
    }
    
    public static void assertNotSame(final String message, final Object expected, final Object actual) {
        Assert.assertNotSame(message, expected, actual);
    }
    
    public static void assertEquals(final String message, final byte expected, final byte actual) {
        Assert.assertEquals(message, expected, actual);
    }
    
    public static void fail() {
        Assert.fail();
    }
    
    public static void assertNotNull(final Object object) {
        Assert.assertNotNull(object);
    }
    
    public static void failSame(final String message) {
        Assert.failSame(message);
    }
    
    public static String format(final String message, final Object expected, final Object actual) {
        return Assert.format(message, expected, actual);
    }
    
    public static void assertEquals(final String message, final String expected, final String actual) {
        Assert.assertEquals(message, expected, actual);
    }
    
    public static void failNotSame(final String message, final Object expected, final Object actual) {
        Assert.failNotSame(message, expected, actual);
    }
    
    public static void assertEquals(final String message, final short expected, final short actual) {
        Assert.assertEquals(message, expected, actual);
    }
    
    public static void assertFalse(final boolean condition) {
        Assert.assertFalse(condition);
    }
    
    public static void assertEquals(final int expected, final int actual) {
        Assert.assertEquals(expected, actual);
    }
    
    public static void assertEquals(final byte expected, final byte actual) {
        Assert.assertEquals(expected, actual);
    }
    
    public static void assertNotNull(final String message, final Object object) {
        Assert.assertNotNull(message, object);
    }
    
    public static void assertSame(final Object expected, final Object actual) {
        Assert.assertSame(expected, actual);
    }
    
    public static void assertEquals(final char expected, final char actual) {
        Assert.assertEquals(expected, actual);
    }
    
    public static void failNotEquals(final String message, final Object expected, final Object actual) {
        Assert.failNotEquals(message, expected, actual);
    }
    
    public static void assertEquals(final String message, final boolean expected, final boolean actual) {
        Assert.assertEquals(message, expected, actual);
    }
    
    public static void assertEquals(final double expected, final double actual, final double delta) {
        Assert.assertEquals(expected, actual, delta);
    }
    
    public static void assertEquals(final long expected, final long actual) {
        Assert.assertEquals(expected, actual);
    }
    
    public static void assertNotSame(final Object expected, final Object actual) {
        Assert.assertNotSame(expected, actual);
    }
    
    /**
     * setUp is called outside the try, so if it throws, neither runTest nor tearDown runs.
     * Otherwise tearDown always runs, even after a failing test.
     */
    public void runBare() throws Throwable {
        Throwable exception = null;
        this.setUp();
        try {
            this.runTest();
        }
        catch (Throwable t) {
            exception = t;
        }
        finally {
            try {
                this.tearDown();
            }
            catch (Throwable t2) {
                // A failure of the test itself takes precedence over one in tearDown
                if (exception == null) {
                    exception = t2;
                }
            }
        }
        // Rethrown only after tearDown has finished, so fixtures are released before the failure
        // propagates.
        if (exception != null) {
            throw exception;
        }
    }
    
    /**
     * Always one, since this object runs exactly one test method.
     */
    @Override
    public int countTestCases() {
        return 1;
    }
    
    /**
     * Hands this case to the given result object, which decides what happens next.
     */
    @Override
    public void run(final Executor2 result) {
        result.run(this);
    }
    
    /**
     * Overridable factory used by execute, so subclasses can supply a different result object.
     */
    public Executor2 createResult() {
        return new Executor2();
    }
    
    public void runTest() throws Throwable {
        assertNotNull("TestCase.fName cannot be null", this.name);
        Method runMethod = null;
        try {
            // getMethod searches public methods, inherited ones included, with no parameters, so a
            // non-public method or one taking arguments is reported as not found.
            runMethod = this.getClass().getMethod(this.name, (Class[])null);
        }
        catch (NoSuchMethodException e2) {
            // fail throws, so runMethod is never used as null below.
            fail("Method \"" + this.name + "\" not found");
        }
        if (!Modifier.isPublic(runMethod.getModifiers())) {
            fail("Method \"" + this.name + "\" should be public");
        }
        try {
            runMethod.invoke(this, new Object[0]);
        }
        catch (InvocationTargetException e) {
            e.fillInStackTrace();
            // Unwrapping makes the test's own assertion failure or exception the one runBare
            // reports, instead of the reflection wrapper.
            throw e.getTargetException();
        }
        catch (IllegalAccessException e3) {
            e3.fillInStackTrace();
            throw e3;
        }
    }
    
    /**
     * Fixture hooks that do nothing by default; subclasses override them to prepare and release
     * state around each test.
     */
    public void setUp() throws Exception {
    }
    
    public void tearDown() throws Exception {
    }
    
    /**
     * Creates a result with createResult, runs this case into it and returns it for inspection.
     */
    public Executor2 execute() {
        final Executor2 result = this.createResult();
        this.run(result);
        return result;
    }
    
    /**
     * Renders as name(qualified class name), such as testAdd(pkg.MathTest); the name part reads
     * null when unset.
     */
    @Override
    public String toString() {
        return this.getName3() + "(" + this.getClass().getName() + ")";
    }
    
    public String getName3() {
        return this.name;
    }
    
    /**
     * Chooses the method runTest invokes; needed before running when the no-argument constructor
     * was used.
     */
    public void setName(final String name) {
        this.name = name;
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Date;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** One test for each kind of demo method in the merged FillerMethods. */
public class DemoFillerMethodsTest {

    private final PrintStream realOut = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Before
    public void captureOut() {
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void restoreOut() {
        System.setOut(realOut);
    }

    @Test
    public void greetingPrinterPrintsOneHelloLineAndIgnoresItsArguments() {
        FillerMethods.printHelloOne(null);
        assertEquals("Hello" + System.lineSeparator(), printed.toString());
    }

    @Test
    public void currentDateFactoryReturnsAFreshDateOfNow() {
        FillerMethods methods = new FillerMethods();
        long before = System.currentTimeMillis();
        Date first = methods.getCurrentDate1();
        long after = System.currentTimeMillis();
        assertTrue(first.getTime() >= before && first.getTime() <= after);
        assertNotSame(first, methods.getCurrentDate1());
    }

    @Test
    public void clockProbeReportsTheClockStandingOrMovingForward() {
        new FillerMethods().checkClockTime1();
        String line = printed.toString().trim();
        assertTrue(line, line.equals("Time stood still!") || line.equals("Ok, time still moving forward"));
    }

    @Test
    public void wrappedThrowRethrowsTheCheckedFailureAsCause() {
        try {
            new FillerMethods().throwFailure1();
            fail("throwFailure1 returned normally");
        } catch (RuntimeException e) {
            assertEquals(Exception.class, e.getCause().getClass());
            assertEquals("Failed", e.getCause().getMessage());
        }
    }

    @Test(timeout = 2000)
    public void countingLoopEndsWithoutOutput() {
        new FillerMethods().countToTen();
        assertEquals("", printed.toString());
    }
}

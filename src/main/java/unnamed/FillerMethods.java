/*
 * Groups unrelated, self-contained methods that share no fields and need no call order: ten static
 * methods print a fixed greeting, and instance methods return a fresh Date, throw an unchecked
 * wrapper around a checked exception, compare successive readings of the wall clock, or run an
 * empty counting loop. Apart from the Date getters, none reads its input or returns a computed
 * value. The numbered variants of each kind have identical bodies, so changing one does not change
 * the others.
 */
package unnamed;

import java.util.Date;

public class FillerMethods {


    public static void printHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSix(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloEight(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloNine(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTen(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Throw exception number 1.
     */
    public void throwFailureOne() {
        // Throw an exception to skip outside, and catch it, and throw a generic runtime exception.
        try {
            // Throw an exception here.
            throw new Exception("Failed");
        } catch (Exception e) {
            // Catch the exception and rethrow it wrapped.
            throw new RuntimeException(e);
        }
    }

    /**
     * Throw exception number 2.
     */
    public void throwFailureTwo() {
        // Throw an exception to skip outside, and catch it, and throw a generic runtime exception.
        try {
            // Throw an exception here.
            throw new Exception("Failed");
        } catch (Exception e) {
            // Catch the exception and rethrow it wrapped.
            throw new RuntimeException(e);
        }
    }

    public void printTimeCheckOne() {
        // Check to see if time is moving forwards, backwards, or standing still.
        final long current = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < current) {
            // Check to see if time is moving backwards.
            System.out.println("Time travelling, woo hoo!");
        } else if (now == current) {
            // Check to see if time standing still.
            System.out.println("Time stood still!");
        } else {
            // We believe that time will move forwards.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void printTimeCheckTwo() {
        // Check to see if time is moving forwards, backwards, or standing still.
        final long current = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < current) {
            // Check to see if time is moving backwards.
            System.out.println("Time travelling, woo hoo!");
        } else if (now == current) {
            // Check to see if time standing still.
            System.out.println("Time stood still!");
        } else {
            // We believe that time will move forwards.
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateOne() {
        return new Date();
    }

    /**
     * Throw exception number 3.
     */
    public void throwFailureThree() {
        // Throw an exception to skip outside, and catch it, and throw a generic runtime exception.
        try {
            // Throw an exception here.
            throw new Exception("Failed");
        } catch (Exception e) {
            // Catch the exception and rethrow it wrapped.
            throw new RuntimeException(e);
        }
    }

    public Date currentDateTwo() {
        return new Date();
    }

    public void printTimeCheckThree() {
        // Check to see if time is moving forwards, backwards, or standing still.
        final long current = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < current) {
            // Check to see if time is moving backwards.
            System.out.println("Time travelling, woo hoo!");
        } else if (now == current) {
            // Check to see if time standing still.
            System.out.println("Time stood still!");
        } else {
            // We believe that time will move forwards.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Throw exception number 4.
     */
    public void throwFailureFour() {
        // Throw an exception to skip outside, and catch it, and throw a generic runtime exception.
        try {
            // Throw an exception here.
            throw new Exception("Failed");
        } catch (Exception e) {
            // Catch the exception and rethrow it wrapped.
            throw new RuntimeException(e);
        }
    }

    /**
     * Throw exception number 5.
     */
    public void throwFailureFive() {
        // Throw an exception to skip outside, and catch it, and throw a generic runtime exception.
        try {
            // Throw an exception here.
            throw new Exception("Failed");
        } catch (Exception e) {
            // Catch the exception and rethrow it wrapped.
            throw new RuntimeException(e);
        }
    }

    /**
     * Throw exception number 6.
     */
    public void throwFailureSix() {
        // Throw an exception to skip outside, and catch it, and throw a generic runtime exception.
        try {
            // Throw an exception here.
            throw new Exception("Failed");
        } catch (Exception e) {
            // Catch the exception and rethrow it wrapped.
            throw new RuntimeException(e);
        }
    }

    public void printTimeCheckFour() {
        // Check to see if time is moving forwards, backwards, or standing still.
        final long current = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < current) {
            // Check to see if time is moving backwards.
            System.out.println("Time travelling, woo hoo!");
        } else if (now == current) {
            // Check to see if time standing still.
            System.out.println("Time stood still!");
        } else {
            // We believe that time will move forwards.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void printTimeCheckFive() {
        // Check to see if time is moving forwards, backwards, or standing still.
        final long current = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < current) {
            // Check to see if time is moving backwards.
            System.out.println("Time travelling, woo hoo!");
        } else if (now == current) {
            // Check to see if time standing still.
            System.out.println("Time stood still!");
        } else {
            // We believe that time will move forwards.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Throw exception number 7.
     */
    public void throwFailureSeven() {
        // Throw an exception to skip outside, and catch it, and throw a generic runtime exception.
        try {
            // Throw an exception here.
            throw new Exception("Failed");
        } catch (Exception e) {
            // Catch the exception and rethrow it wrapped.
            throw new RuntimeException(e);
        }
    }

    public Date currentDateThree() {
        return new Date();
    }

    public void printTimeCheckSix() {
        // Check to see if time is moving forwards, backwards, or standing still.
        final long current = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < current) {
            // Check to see if time is moving backwards.
            System.out.println("Time travelling, woo hoo!");
        } else if (now == current) {
            // Check to see if time standing still.
            System.out.println("Time stood still!");
        } else {
            // We believe that time will move forwards.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void printTimeCheckSeven() {
        // Check to see if time is moving forwards, backwards, or standing still.
        final long current = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < current) {
            // Check to see if time is moving backwards.
            System.out.println("Time travelling, woo hoo!");
        } else if (now == current) {
            // Check to see if time standing still.
            System.out.println("Time stood still!");
        } else {
            // We believe that time will move forwards.
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateFour() {
        return new Date();
    }

    /**
     * Throw exception number 8.
     */
    public void throwFailureEight() {
        // Throw an exception to skip outside, and catch it, and throw a generic runtime exception.
        try {
            // Throw an exception here.
            throw new Exception("Failed");
        } catch (Exception e) {
            // Catch the exception and rethrow it wrapped.
            throw new RuntimeException(e);
        }
    }

    public void printTimeCheckEight() {
        // Check to see if time is moving forwards, backwards, or standing still.
        final long current = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < current) {
            // Check to see if time is moving backwards.
            System.out.println("Time travelling, woo hoo!");
        } else if (now == current) {
            // Check to see if time standing still.
            System.out.println("Time stood still!");
        } else {
            // We believe that time will move forwards.
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateFive() {
        return new Date();
    }

    public void printTimeCheckNine() {
        // Check to see if time is moving forwards, backwards, or standing still.
        final long current = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < current) {
            // Check to see if time is moving backwards.
            System.out.println("Time travelling, woo hoo!");
        } else if (now == current) {
            // Check to see if time standing still.
            System.out.println("Time stood still!");
        } else {
            // We believe that time will move forwards.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Throw exception number 9.
     */
    public void throwFailureNine() {
        // Throw an exception to skip outside, and catch it, and throw a generic runtime exception.
        try {
            // Throw an exception here.
            throw new Exception("Failed");
        } catch (Exception e) {
            // Catch the exception and rethrow it wrapped.
            throw new RuntimeException(e);
        }
    }

    /**
     * Throw exception number 10.
     */
    public void throwFailureTen() {
        // Throw an exception to skip outside, and catch it, and throw a generic runtime exception.
        try {
            // Throw an exception here.
            throw new Exception("Failed");
        } catch (Exception e) {
            // Catch the exception and rethrow it wrapped.
            throw new RuntimeException(e);
        }
    }

    /**
     * Loop over the range of integers.
     */
    public void loopOne() {
        for (int i = 0; i < 10; i += 1) {

        }
    }

    /**
     * Loop over the range of integers.
     */
    public void loopTwo() {
        for (int i = 0; i < 10; i += 1) {

        }
    }

    /**
     * Loop over the range of integers.
     */
    public void loopThree() {
        for (int i = 0; i < 10; i += 1) {

        }
    }

    /**
     * Loop over the range of integers.
     */
    public void loopFour() {
        for (int i = 0; i < 10; i += 1) {

        }
    }

    /**
     * Loop over the range of integers.
     */
    public void loopFive() {
        for (int i = 0; i < 10; i += 1) {

        }
    }

    /**
     * Loop over the range of integers.
     */
    public void loopSix() {
        for (int i = 0; i < 10; i += 1) {

        }
    }

    /**
     * The args array is never read, so a null or empty array prints the same single line;
     * printHello2 through printHello10 behave identically.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello6(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello7(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello8(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello9(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello10(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Each call allocates a new Date holding the time of the call, so a caller that mutates the
     * returned object affects no other caller; getCurrentDate2 through getCurrentDate7 are
     * identical.
     */
    public Date getCurrentDate1() {
        return new Date();
    }
    /**
     * Always ends by throwing: the checked Exception with message Failed is caught at once and
     * rethrown as the cause of a RuntimeException, which is why no throws clause is needed;
     * callers see getCause().getMessage() equal to Failed, and the wrapper's own message is the
     * cause's toString, java.lang.Exception: Failed.
     */
    public void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Date getCurrentDate2() {
        return new Date();
    }
    /**
     * The clock is read twice: once for start and once more, and the if test and the else-if test
     * both compare that second reading. Example: start is 1000 and a second read of 1000 fails the
     * less-than test and passes equality, while 1001 fails both, so the forward message prints. The
     * backward branch needs the wall clock to be set back between reads, since currentTimeMillis
     * follows system time.
     */
    public void checkClockTime1() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start)
            System.out.println("Time travelling, woo hoo!");
        else if (now == start)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    public void checkClockTime2() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start)
            System.out.println("Time travelling, woo hoo!");
        else if (now == start)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    public void checkClockTime3() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start)
            System.out.println("Time travelling, woo hoo!");
        else if (now == start)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    public Date getCurrentDate3() {
        return new Date();
    }
    public void checkClockTime4() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start)
            System.out.println("Time travelling, woo hoo!");
        else if (now == start)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    public void checkClockTime5() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start)
            System.out.println("Time travelling, woo hoo!");
        else if (now == start)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    public Date getCurrentDate4() {
        return new Date();
    }
    public Date getCurrentDate5() {
        return new Date();
    }
    public void checkClockTime6() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start)
            System.out.println("Time travelling, woo hoo!");
        else if (now == start)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    public void checkClockTime7() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start)
            System.out.println("Time travelling, woo hoo!");
        else if (now == start)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    public void checkClockTime8() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < start)
            System.out.println("Time travelling, woo hoo!");
        else if (now == start)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    public Date getCurrentDate6() {
        return new Date();
    }
    public Date getCurrentDate7() {
        return new Date();
    }
    /**
     * Same catch-and-wrap as throwFailure1, so it never returns normally.
     */
    public void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Counts i from 0 to 9 with an empty body; it has no side effects and no result, and spinLoop2
     * through spinLoop9 are identical.
     */
    public void spinLoop1() {
        for (int i = 0; i < 10; i++)
            ;
    }
    public void spinLoop2() {
        for (int i = 0; i < 10; i++)
            ;
    }
    public void spinLoop3() {
        for (int i = 0; i < 10; i++)
            ;
    }
    public void spinLoop4() {
        for (int i = 0; i < 10; i++)
            ;
    }
    public void spinLoop5() {
        for (int i = 0; i < 10; i++)
            ;
    }
    public void spinLoop6() {
        for (int i = 0; i < 10; i++)
            ;
    }
    public void spinLoop7() {
        for (int i = 0; i < 10; i++)
            ;
    }
    public void spinLoop8() {
        for (int i = 0; i < 10; i++)
            ;
    }
    public void spinLoop9() {
        for (int i = 0; i < 10; i++)
            ;
    }


    /**
     * Ignores the array argument entirely, so null or an empty array prints the same single line;
     * the five methods below behave identically.
     */
    public static void printHello(String[] params) {
        System.out.println("Hello");
    }
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHello(String[] items) {
        System.out.println("Hello");
    }
    public static void showHello(String[] data) {
        System.out.println("Hello");
    }
    public static void displayHello(String[] input) {
        System.out.println("Hello");
    }
    public static void outputHello(String[] stuff) {
        System.out.println("Hello");
    }
    /**
     * Builds a new Date from the current time on every call, so each caller gets its own mutable
     * object and changing it affects no other result; the other Date getters work the same way.
     */
    public Date getDate() {
        return new Date();
    }

    /**
     * Always ends by throwing an unchecked RuntimeException whose cause is a checked Exception
     * with message Failed; wrapping lets the method declare no throws clause, and callers reach
     * the message through getCause().
     */
    public void throwFailure(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Same wrap-and-throw as throwFailure; it never returns normally.
     */
    public void raiseFailure(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Date getTimestamp() {
        return new Date();
    }
    /**
     * Both conditions reuse one later reading instead of calling the clock again, so the chosen
     * branch depends on the one read taken after before.
     */
    public void checkClockDrift() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        // For example, if before is 1000, this read gives 1000 and the next gives 1001, then this
        // test fails, the equality test also fails, and the forward message prints.
        if (after < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (after == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void triggerFailure(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentTime() {
        return new Date();
    }
    public Date getCreationDate() {
        return new Date();
    }
    public Date getSnapshotDate() {
        return new Date();
    }
    public void signalFailure(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Same two-read comparison as checkClockDrift, printing one of three fixed messages.
     */
    public void inspectClock() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        if (after < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (after == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void verifyClockOrder() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        if (after < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (after == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getServerDate() {
        return new Date();
    }
    public void causeFailure(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getLocalDate() {
        return new Date();
    }
    public Date getBootDate() {
        return new Date();
    }
    /**
     * Like the other failure methods, this always throws, so code after a call to it never runs.
     */
    public void forceFailure(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Date getLastModified() {
        return new Date();
    }
    public void abortWithFailure(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void panicFailure(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void explodeFailure(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void crashFailure(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void escalateFailure(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Repeats checkClockDrift's logic; the printed message depends on timing, so output can differ
     * between calls.
     */
    public void compareClockTicks() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        if (after < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (after == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void checkTimeDirection() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        if (after < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (after == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void rethrowFailure(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Runs ten iterations with an empty body and no side effects, then returns; the identical
     * loops below behave the same.
     */
    public void spinTen() {
        for (int i = 0; i < 10; i++) {
            // do nothing, just spin
        }
    }
    public void idleTenTimes() {
        for (int i = 0; i < 10; i++) {
            // do nothing, just spin
        }
    }
    public void busyLoop() {
        for (int i = 0; i < 10; i++) {
            // do nothing, just spin
        }
    }
    public void countToTen() {
        for (int i = 0; i < 10; i++) {
            // do nothing, just spin
        }
    }
    public void iterateTen() {
        for (int i = 0; i < 10; i++) {
            // do nothing, just spin
        }
    }
    public void loopTen() {
        for (int i = 0; i < 10; i++) {
            // do nothing, just spin
        }
    }
    public void delayLoop() {
        for (int i = 0; i < 10; i++) {
            // do nothing, just spin
        }
    }
    public void emptyLoop() {
        for (int i = 0; i < 10; i++) {
            // do nothing, just spin
        }
    }
}

/*
 * Groups small stateless actions: idle counting loops, clock-ordering checks that print one line,
 * methods that always throw, factories for the current Date, and static printers of a fixed
 * greeting. No method reads or writes a field, and none calls another, so they can be invoked in
 * any order and any number of times. The numbered copies of each kind have identical bodies, so
 * each copy behaves the same as the others of its kind.
 */
package unnamed;

import java.util.Date;

public class SampleActions2 {

    /**
     * Counts i from 0 to 9 with an empty body, so the call returns after ten iterations without
     * touching any state or producing output.
     */
    public void spinLoop1() {
        for (int i = 0; i < 10; i++) {
            // idle
        }
    }

    public void spinLoop2() {
        for (int i = 0; i < 10; i++) {
            // idle
        }
    }

    public void spinLoop3() {
        for (int i = 0; i < 10; i++) {
            // idle
        }
    }

    public void spinLoop4() {
        for (int i = 0; i < 10; i++) {
            // idle
        }
    }

    public void spinLoop5() {
        for (int i = 0; i < 10; i++) {
            // idle
        }
    }

    /**
     * Same ten-step empty loop; the local counter is its only state.
     */
    public void spinLoop6() {
        for (int i = 0; i < 10; i++) {
            // idle
        }
    }

    public void spinLoop7() {
        for (int i = 0; i < 10; i++) {
            // idle
        }
    }

    public void spinLoop8() {
        for (int i = 0; i < 10; i++) {
            // idle
        }
    }

    /**
     * Takes one wall-clock reading and compares it with one later reading to report which way time
     * moved. currentTimeMillis follows the system clock, so a clock adjustment between reads can
     * make a later read smaller.
     */
    public void logTimeDirection1() {
        long now = System.currentTimeMillis();
        long later = System.currentTimeMillis();
        // A second, fresh reading is taken here; if it is below now, the clock was set back and
        // the first message is printed.
        if (later < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (later == now) {
            // The else-if compares the same later reading, so this prints only when it still
            // equals now, for example when both reads fall in the same millisecond.
            System.out.println("Time stood still!");
        } else {
            // Reached when the later reading exceeds now; for example, now = 1000 and a later read
            // of 1001 lands here.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void logTimeDirection2() {
        long now = System.currentTimeMillis();
        long later = System.currentTimeMillis();
        if (later < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (later == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always throws. The checked Exception raised in the try is caught at once and rethrown
     * wrapped in a RuntimeException, so the method needs no throws clause and callers see an
     * unchecked exception whose cause carries the message "Failed".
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

    /**
     * Returns a new Date set to the current time at millisecond resolution; each call makes a
     * separate mutable instance, so one caller changing it does not affect another.
     */
    public Date currentDate1() {
        return new Date();
    }

    public Date currentDate2() {
        return new Date();
    }

    public Date currentDate3() {
        return new Date();
    }

    public Date currentDate4() {
        return new Date();
    }

    public Date currentDate5() {
        return new Date();
    }

    public Date currentDate6() {
        return new Date();
    }

    public Date currentDate7() {
        return new Date();
    }

    public Date currentDate8() {
        return new Date();
    }

    public Date currentDate9() {
        return new Date();
    }

    public Date currentDate10() {
        return new Date();
    }

    public Date currentDate11() {
        return new Date();
    }

    /**
     * Prints "Hello" followed by the line separator to standard output; args is never read, so
     * null or any array gives the same result.
     */
    public static void printHello1(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHello2(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHello3(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHello4(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHello5(final String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same two-reading comparison as logTimeDirection1; exactly one of the three lines is
     * printed per call.
     */
    public void logTimeDirection3() {
        long now = System.currentTimeMillis();
        long later = System.currentTimeMillis();
        if (later < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (later == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void logTimeDirection4() {
        long now = System.currentTimeMillis();
        long later = System.currentTimeMillis();
        if (later < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (later == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void logTimeDirection5() {
        long now = System.currentTimeMillis();
        long later = System.currentTimeMillis();
        if (later < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (later == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void logTimeDirection6() {
        long now = System.currentTimeMillis();
        long later = System.currentTimeMillis();
        if (later < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (later == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void logTimeDirection7() {
        long now = System.currentTimeMillis();
        long later = System.currentTimeMillis();
        if (later < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (later == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same wrap-and-rethrow as throwFailure1; the original Exception is reachable through
     * getCause().
     */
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

    public void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The wrapper keeps the inner exception as its cause, so the printed trace shows both
            // the throw site and this rethrow site.
            throw new RuntimeException(e);
        }
    }
}

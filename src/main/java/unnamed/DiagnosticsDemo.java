/*
 * Collects independent demonstration methods with no fields and no shared state, so they can be
 * called in any order. There are clock checks that compare several System.currentTimeMillis()
 * reads and print which way time appears to move, and methods that always throw a RuntimeException
 * wrapping a checked Exception. The rest are static methods printing Hello, methods returning a
 * new Date, and empty ten-step loops. The numbered variants repeat the same bodies, so a change to
 * one behaviour has to be copied into each of them.
 */
package unnamed;

public class DiagnosticsDemo {

    // --- Clock-related recurring method ---
    public void checkClockDirection() {
        // Only this first read and one recheck are stored, and both branch conditions below
        // compare that recheck. With startTime 1000 and a recheck of 1001, neither the earlier
        // branch nor the equal branch fires, and the forward message prints.
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < startTime) {
            // currentTimeMillis follows the wall clock, so this branch runs when the system time
            // is set back between the two reads.
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            // This needs the recheck to equal startTime, which means both reads fall in the same
            // millisecond.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // --- Exception-wrapped recurring method ---
    public void throwWrappedFailure() {
        try {
            // The checked Exception is caught at once by its own try block, and the method never
            // returns normally.
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping it in an unchecked RuntimeException keeps the original as the cause, so
            // callers reach the message Failed through getCause() and the method needs no throws
            // clause.
            throw new RuntimeException(e);
        }
    }

    // --- Simple repeated printHello() ---
    public static void printHello(String[] args) {
        // args is never read, and since the method is static and not named main, it runs only when
        // called explicitly, not as a program entry point.
        System.out.println("Hello");
    }

    // --- Clock method variant ---
    public void checkClockDirection2() {
        // This has the same two-read logic as checkClockDirection, with the same timing
        // outcomes.
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // --- Exception variant ---
    public void throwWrappedFailure2() {
        try {
            // This takes the same throw-and-wrap path as throwWrappedFailure.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // --- printHello variant ---
    public static void printHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    // --- Clock method variant 3 ---
    public void checkClockDirection3() {
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // --- Exception variant 3 ---
    public void throwWrappedFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // --- printHello variant 3 ---
    public static void printHelloThird(String[] args) {
        System.out.println("Hello");
    }

    // --- Clock method variant 4 ---
    public void checkClockDirection4() {
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();

        if (now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // --- Exception variant 4 ---
    public void throwWrappedFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // --- printHello variant 4 ---
    public static void printHelloFourth(String[] args) {
        System.out.println("Hello");
    }

    // --- Clock + Exception method pair variant 5 ---
    public void checkClockDirection5() {
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printHelloFifth(String[] args) {
        System.out.println("Hello");
    }

    // --- Pair 6 ---
    public void checkClockDirection6() {
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * This behaves the same as throwWrappedFailure, and variants 2 through 9 all throw the same
     * wrapped exception.
     */
    public void throwWrappedFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailure9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // --- createDate logic ---
    public java.util.Date createDate() {
        // Each call builds a new Date holding the current time in milliseconds, so two calls
        // return distinct objects whose times may be equal or later.
        java.util.Date create_date = new java.util.Date();
        return create_date;
    }

    public java.util.Date createDate2() {
        // This is identical to createDate without the local variable.
        return new java.util.Date();
    }

    public java.util.Date createDate3() {
        return new java.util.Date();
    }

    public java.util.Date createDate4() {
        return new java.util.Date();
    }

    public java.util.Date createDate5() {
        return new java.util.Date();
    }

    public java.util.Date createDate6() {
        return new java.util.Date();
    }

    public java.util.Date createDate7() {
        return new java.util.Date();
    }

    public java.util.Date createDate8() {
        return new java.util.Date();
    }

    public java.util.Date createDate9() {
        return new java.util.Date();
    }

    // --- Empty counting loops ---
    public void spinWait() {
        // The empty body only counts i from 0 to 9 and reads or writes nothing outside the loop,
        // so it gives no timing guarantee.
        for (int i = 0; i < 10; i++) {}
    }
    public void spinWait2() {
        for (int i = 0; i < 10; i++) {}
    }
    public void spinWait3() {
        for (int i = 0; i < 10; i++) {}
    }
    public void spinWait4() {
        for (int i = 0; i < 10; i++) {}
    }
    public void spinWait5() {
        for (int i = 0; i < 10; i++) {}
    }
    public void spinWait6() {
        for (int i = 0; i < 10; i++) {}
    }
    public void spinWait7() {
        for (int i = 0; i < 10; i++) {}
    }
    public void spinWait8() {
        for (int i = 0; i < 10; i++) {}
    }
    public void spinWait9() {
        for (int i = 0; i < 10; i++) {}
    }
    public void spinWait10() {
        for (int i = 0; i < 10; i++) {}
    }
    public void spinWait11() {
        for (int i = 0; i < 10; i++) {}
    }
}

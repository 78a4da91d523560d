/*
 * Groups many stateless demo methods that share no fields and never call one another, so they can
 * be called in any order with the same result. Seven printers each write one fixed line. The clock
 * checks compare a first System.currentTimeMillis reading with a later reading and print which
 * relation held. The getters each return a fresh Date for the current instant. The failure methods
 * always throw an unchecked exception that wraps a checked one, and the spin methods run empty
 * counting loops.
 */
package unnamed;

import java.util.Date;

public class TimeDemo3 {

    /**
     * The args parameter is never read, so any array, including null, gives the same single line
     * of output; printHello2 through printHello7 behave identically.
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

    /**
     * The Date is built from the current time in milliseconds at the moment of the call, so two
     * calls can return equal or different instants; every getNowN method works the same way.
     */
    public Date getNow1() {
        return new Date();
    }

    public void checkClock1() {
        // This first reading is the baseline; the two conditions below both reuse one second
        // reading rather than taking their own.
        long currentMillis = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // currentTimeMillis follows the system wall clock, which can be set backwards, so a later
        // reading smaller than the baseline is possible and selects this branch.
        if (now < currentMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == currentMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock2() {
        long currentMillis = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < currentMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == currentMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock3() {
        long currentMillis = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < currentMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == currentMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock4() {
        long currentMillis = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < currentMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == currentMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock5() {
        long currentMillis = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < currentMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == currentMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock6() {
        long currentMillis = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < currentMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == currentMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock7() {
        long currentMillis = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < currentMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == currentMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getNow2() {
        return new Date();
    }

    /**
     * Always ends by throwing: the checked Exception is caught at once and rethrown as a
     * RuntimeException whose cause it is, so callers see an unchecked exception and the method
     * needs no throws clause.
     */
    public void throwFailure1() {
        try {
            // The message "Failed" stays on the wrapped cause; a RuntimeException built from a
            // cause takes the cause's toString as its own message.
            throw new Exception("Failed");
        } catch (Exception exc) {
            throw new RuntimeException(exc);
        }
    }

    public Date getNow3() {
        return new Date();
    }

    public Date getNow4() {
        return new Date();
    }

    public void checkClock8() {
        long currentMillis = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < currentMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == currentMillis) {
            // Both comparisons use one second reading, so this line shows that the first and
            // second reads agreed.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock9() {
        long currentMillis = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < currentMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == currentMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getNow5() {
        return new Date();
    }

    public Date getNow6() {
        return new Date();
    }

    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception exc) {
            throw new RuntimeException(exc);
        }
    }

    public Date getNow7() {
        return new Date();
    }

    public void checkClock10() {
        long currentMillis = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < currentMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == currentMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock11() {
        long currentMillis = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < currentMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == currentMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock12() {
        long currentMillis = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < currentMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == currentMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getNow8() {
        return new Date();
    }

    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception exc) {
            throw new RuntimeException(exc);
        }
    }

    public void checkClock13() {
        long currentMillis = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < currentMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == currentMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception exc) {
            throw new RuntimeException(exc);
        }
    }

    /**
     * The body is empty and i is local, so the loop has no observable effect beyond ten
     * increments; spinLoop2 through spinLoop8 are identical.
     */
    public void spinLoop1() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinLoop2() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinLoop3() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinLoop4() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinLoop5() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinLoop6() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinLoop7() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinLoop8() {
        for (int i = 0; i < 10; i++) {}
    }
}

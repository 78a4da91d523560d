/*
 * Holds many small independent methods in a few repeated shapes: printing a greeting, throwing a
 * wrapped exception, comparing clock readings, returning the current Date and running an empty
 * counting loop. No state is shared, and no method calls another, so each can be run alone in any
 * order. Methods with the same name stem differ only in their number.
 */
package unnamed;

import java.util.Date;

public class TimeDemo6 {
    /**
     * The args array is never read, so null or empty input makes no difference; "Hello" and a line
     * break go to standard output, just as in the other seven sayHello methods.
     */
    public static void sayHello1(String[] args){
        System.out.println("Hello");
    }

    public static void sayHello2(String[] args){
        System.out.println("Hello");
    }

    public static void sayHello3(String[] args){
        System.out.println("Hello");
    }

    public static void sayHello4(String[] args){
        System.out.println("Hello");
    }

    public static void sayHello5(String[] args){
        System.out.println("Hello");
    }

    public static void sayHello6(String[] args){
        System.out.println("Hello");
    }

    public static void sayHello7(String[] args){
        System.out.println("Hello");
    }

    public static void sayHello8(String[] args){
        System.out.println("Hello");
    }

    /**
     * This method never returns normally. The checked Exception is caught at once and wrapped, so
     * the method needs no throws clause and callers receive a RuntimeException whose cause carries
     * the message "Failed".
     */
    public void throwFailure1() {
        try {
            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClock1() {
        // The clock is read twice. The if and the else-if both compare the second reading with
        // time. For example, with time 1000, a second reading of 1001 prints "Ok, time still
        // moving forward", and 1000 prints "Time stood still!".
        long time =  System.currentTimeMillis();
        long now =  System.currentTimeMillis();

        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
            System.out.println("Time stood still!");
        }  else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock2() {
        // This method behaves exactly like checkClock1.
        long time =  System.currentTimeMillis();
        long now =  System.currentTimeMillis();

        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
            System.out.println("Time stood still!");
        }  else {
            System.out.println("Ok, time still moving forward");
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
     * A new Date is built on every call, holding the time of construction, so each caller gets its
     * own mutable object.
     */
    public Date currentDate1() {
        return new Date();
    }

    public Date currentDate2() {
        return new Date();
    }

    public void throwFailure3() {
        try {
            throw new Exception("Failed");

        } catch (Exception e1) {
            // The result matches the other throwFailure methods; only the wrapping
            // RuntimeException is kept in a local variable before it is thrown.
            RuntimeException runtimeException = new RuntimeException(e1);
            throw runtimeException;
        }
    }

    public void throwFailure4() {
        try {
            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate3() {
        return new Date();
    }

    public Date currentDate4() {
        return new Date();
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

    /**
     * The same two-reading comparison as checkClock1 applies here.
     */
    public void checkClock3() {
        long time =  System.currentTimeMillis();
        long now =  System.currentTimeMillis();

        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
            System.out.println("Time stood still!");
        }  else {
            System.out.println("Ok, time still moving forward");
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

    /**
     * Like currentDate1, each call gives a separate Date holding the time of the call.
     */
    public Date currentDate5() {
        return new Date();
    }

    public Date currentDate6() {
        return new Date();
    }

    public void throwFailure9() {
        try {
            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate7() {
        return new Date();
    }

    /**
     * The output depends on the timing of the extra readings, in the same way as checkClock1.
     */
    public void checkClock4() {
        long time =  System.currentTimeMillis();
        long now =  System.currentTimeMillis();

        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
            System.out.println("Time stood still!");
        }  else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock5() {
        long time =  System.currentTimeMillis();
        long now =  System.currentTimeMillis();

        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
            System.out.println("Time stood still!");
        }  else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock6() {
        long time =  System.currentTimeMillis();
        long now =  System.currentTimeMillis();

        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
            System.out.println("Time stood still!");
        }  else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock7() {
        long time =  System.currentTimeMillis();
        long now =  System.currentTimeMillis();

        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
            System.out.println("Time stood still!");
        }  else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate8() {
        return new Date();
    }

    /**
     * The else-if branch here also compares the same later clock reading.
     */
    public void checkClock8() {
        long time =  System.currentTimeMillis();
        long now =  System.currentTimeMillis();

        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
            System.out.println("Time stood still!");
        }  else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock9() {
        long time =  System.currentTimeMillis();
        long now =  System.currentTimeMillis();

        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
            System.out.println("Time stood still!");
        }  else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate9() {
        return new Date();
    }

    public Date currentDate10() {
        return new Date();
    }

    /**
     * The counter runs from 0 to 9 with an empty body, so the method returns with no side effect
     * and no result.
     */
    public void spinLoop1() {
        for (int i=0; i<10; i++) {
            // Intentionally empty.
        }
    }

    public void spinLoop2() {
        for (int i=0; i<10; i++) {
            // Intentionally empty.
        }
    }

    public void spinLoop3() {
        for (int i=0; i<10; i++) {
            // Intentionally empty.
        }
    }

    /**
     * This has the same ten-step empty loop as spinLoop1.
     */
    public void spinLoop4() {
        for (int i=0; i<10; i++) {
            // Intentionally empty.
        }
    }

}

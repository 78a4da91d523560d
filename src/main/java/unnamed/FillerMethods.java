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
        if (System.currentTimeMillis() < current) {
            // Check to see if time is moving backwards.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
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
        if (System.currentTimeMillis() < current) {
            // Check to see if time is moving backwards.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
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
        if (System.currentTimeMillis() < current) {
            // Check to see if time is moving backwards.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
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
        if (System.currentTimeMillis() < current) {
            // Check to see if time is moving backwards.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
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
        if (System.currentTimeMillis() < current) {
            // Check to see if time is moving backwards.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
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
        if (System.currentTimeMillis() < current) {
            // Check to see if time is moving backwards.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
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
        if (System.currentTimeMillis() < current) {
            // Check to see if time is moving backwards.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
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
        if (System.currentTimeMillis() < current) {
            // Check to see if time is moving backwards.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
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
        if (System.currentTimeMillis() < current) {
            // Check to see if time is moving backwards.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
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

}

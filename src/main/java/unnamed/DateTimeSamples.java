/*
 * Holds independent sample methods that share no state. They are empty ten-step loops, static
 * printers that write Hello to standard output, getters that return a fresh Date for the moment of
 * the call, clock checks that compare successive System.currentTimeMillis readings and print which
 * relation held, and methods that throw a checked exception and rethrow it wrapped. No method
 * calls another, so they can be invoked in any order and any number of times.
 */
package unnamed;

import java.util.Date;

/**
 * The class declares no fields, so instances carry no state and the static printHello methods need
 * no instance at all.
 */
public class DateTimeSamples {
    
    /**
     * Counts i from 0 to 9 with an empty body, so it has no side effects and returns nothing.
     * spinLoop2 through spinLoop9 repeat exactly this body.
     */
    public void spinLoop1() {
        for (int i = 0; i < 10; ++i) {
        }
    }
    public void spinLoop2() {
        for (int i = 0; i < 10; ++i) {
        }
    }
    public void spinLoop3() {
        for (int i = 0; i < 10; ++i) {
        }
    }
    public void spinLoop4() {
        for (int i = 0; i < 10; ++i) {
        }
    }
    public void spinLoop5() {
        for (int i = 0; i < 10; ++i) {
        }
    }
    public void spinLoop6() {
        for (int i = 0; i < 10; ++i) {
        }
    }
    public void spinLoop7() {
        for (int i = 0; i < 10; ++i) {
        }
    }
    public void spinLoop8() {
        for (int i = 0; i < 10; ++i) {
        }
    }
    public void spinLoop9() {
        for (int i = 0; i < 10; ++i) {
        }
    }
/**
 * Prints one line, Hello, to standard output. The args array is not read, so a null or empty array
 * changes nothing. printHello2 to printHello7 behave the same way.
 */
public static void printHello1(String args[]) {
        System.out.println("Hello");
    }
public static void printHello2(String args[]) {
        System.out.println("Hello");
    }
public static void printHello3(String args[]) {
        System.out.println("Hello");
    }
public static void printHello4(String args[]) {
        System.out.println("Hello");
    }
public static void printHello5(String args[]) {
        System.out.println("Hello");
    }
public static void printHello6(String args[]) {
        System.out.println("Hello");
    }
public static void printHello7(String args[]) {
        System.out.println("Hello");
    }

    
    /**
     * Each call allocates a new Date set to the time of its construction, so no two callers share
     * one mutable object. The other currentDate methods are identical.
     */
    public Date currentDate1(){
        return new Date();
    }

    public Date currentDate2(){
        return new Date();
    }

    

    public void checkClock1() {
        // This first reading and one later one are kept; both comparisons below test the same
        // later reading.
        final long currentTime = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        // The branch is chosen by the second reading alone. For example, a first reading of 1000
        // and a second of 999 prints the time-travel message, which needs the system clock to have
        // been set back between the calls.
        if (now < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (now == currentTime) {
            // This is reached only when the second reading equals the first. For example, readings
            // of 1000 and 1000 fall in one millisecond.
            System.out.println("Time stood still!");
        }
        else{
            // This is taken when the second reading moved on, for example 1000, 1001.
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate3(){
        return new Date();
    }

    /**
     * The method always ends by throwing. The checked Exception is caught at once and rethrown as
     * an unchecked RuntimeException, so callers need no throws clause. The Failed message stays
     * reachable through getCause().
     */
    public void throwWrapped1() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            // Passing e as the cause keeps the original stack trace attached to the unchecked
            // exception.
            throw new RuntimeException(e);
        }
    }

    /**
     * This uses the same two-reading comparison as checkClock1, so the same readings select the
     */
    public void checkClock2() {
        final long currentTime = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (now == currentTime) {
            System.out.println("Time stood still!");
        }
        else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate4(){
        return new Date();
    }

    /**
     * This matches throwWrapped1. It never returns normally, and the RuntimeException it throws
     * wraps the Failed Exception as its cause.
     */
    public void throwWrapped2() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public Date currentDate5(){
        return new Date();
    }

    public void throwWrapped3() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public void checkClock3() {
        final long currentTime = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (now == currentTime) {
            System.out.println("Time stood still!");
        }
        else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate11(){
        return new Date();
    }

    public Date currentDate6(){
        return new Date();
    }

    public Date currentDate7(){
        return new Date();
    }

    public void throwWrapped4() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public void checkClock4() {
        final long currentTime = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (now == currentTime) {
            System.out.println("Time stood still!");
        }
        else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock5() {
        final long currentTime = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (now == currentTime) {
            System.out.println("Time stood still!");
        }
        else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate8(){
        return new Date();
    }

    public Date currentDate9(){
        return new Date();
    }

    public void checkClock6() {
        final long currentTime = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (now == currentTime) {
            System.out.println("Time stood still!");
        }
        else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock7() {
        final long currentTime = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (now == currentTime) {
            System.out.println("Time stood still!");
        }
        else{
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * This matches throwWrapped1. Callers that catch RuntimeException receive the original checked
     * exception through getCause().
     */
    public void throwWrapped5() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    /**
     * A new Date is allocated per call, so mutating the returned value cannot affect later
     * results.
     */
    public Date currentDate10(){
        return new Date();
    }

    /**
     * This repeats checkClock1's logic. Each call makes two clock reads, and its output depends
     * only on their relative order.
     */
    public void checkClock8() {
        final long currentTime = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (now == currentTime) {
            System.out.println("Time stood still!");
        }
        else{
            System.out.println("Ok, time still moving forward");
        }
    }
}

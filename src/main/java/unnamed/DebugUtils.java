/*
 * Groups unrelated members that share no state and never call each other, so any of them can be
 * invoked in any order. Static methods each write one fixed greeting line to standard output.
 * Instance methods raise a wrapped unchecked exception, compare two clock readings and print the
 * outcome, return a new timestamp, or run a loop with an empty body. None of the instance methods
 * reads or writes a field, so every instance behaves the same.
 */
package unnamed;

import java.util.Date;

/**
 * 包含打印、时钟检查、抛出异常、返回日期与空循环等简单方法
 */
public class DebugUtils {
    
    /**
     * 打印 Hello
     */
    public static void printHelloOne(String[] args) {
        // The args array is never read, so a null, empty or filled array all print the same single
        // line.
        System.out.println("Hello");
    }
    
    /**
     * 打印 Hello
     */
    public static void printHelloTwo(String[] args) {
        // Output is identical to printHelloOne whatever array is passed.
        System.out.println("Hello");
    }
    
    /**
     * 打印 Hello
     */
    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }
    
    /**
     * 打印 Hello
     */
    public static void printHelloFour(String[] args) {
        // Like the other greeting methods, the parameter has no effect on the printed text.
        System.out.println("Hello");
    }
    
    /**
     * 打印 Hello
     */
    public static void printHelloFive(String[] args) {
        System.out.println("Hello");
    }
    
    /**
     * 打印 Hello
     */
    public static void printHelloSix(String[] args) {
        System.out.println("Hello");
    }
    
    /**
     * 打印 Hello
     */
    public static void printHelloSeven(String[] args) {
        // One println call per invocation, so calling this twice prints two lines.
        System.out.println("Hello");
    }
    
    /**
     * 打印 Hello
     */
    public static void printHelloEight(String[] args) {
        System.out.println("Hello");
    }
    
    /**
     * 打印 Hello
     */
    public static void printHelloNine(String[] args) {
        // The argument is ignored here as well; only standard output is touched.
        System.out.println("Hello");
    }

    /**
     * 抛出包装后的运行时异常
     */
    public void throwFailureOne() {
        try {
            // The checked Exception is thrown and caught inside the same method, so callers need
            // no throws clause and never see it unwrapped.
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping turns the checked exception into an unchecked one whose getCause() returns
            // the original; the method therefore never returns normally.
            throw new RuntimeException(e);
        }
    }

    /**
     * 检查时钟状态
     */
    public void checkClockOne() {
        long currentTime = System.currentTimeMillis();
        // Read straight after currentTime, so both values usually fall in the same millisecond:
        // 1000 and 1000 print the standing-still message, 1000 and 1001 the forward message.
        long now = System.currentTimeMillis();
        // Taken only if the wall clock moves backwards between the two reads, which can happen
        // when the system time is adjusted.
        if (now < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * 检查时钟状态
     */
    public void checkClockTwo() {
        long currentTime = System.currentTimeMillis();
        // Two back-to-back millisecond readings; a gap of one, say 5000 then 5001, reaches the
        // final branch.
        long now = System.currentTimeMillis();
        if (now < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * 获取当前日期
     */
    public Date currentDateOne() {
        // Each call allocates a new Date holding the current time, so a caller may change it
        // without affecting later results.
        return new Date();
    }

    /**
     * 抛出包装后的运行时异常
     */
    public void throwFailureTwo() {
        try {
            // Caught on the next line; the exception never leaves this method in checked form.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 检查时钟状态
     */
    public void checkClockThree() {
        long currentTime = System.currentTimeMillis();
        // Same comparison as checkClockOne: equal readings are the common case, a smaller second
        // reading only follows a clock adjustment.
        long now = System.currentTimeMillis();
        if (now < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * 获取当前日期
     * @return 当前日期
     */
    public Date currentDateTwo() {
        // A new object per call, so two results compare as different instances even when their
        // times match.
        return new Date();
    }

    /**
     * 抛出包装后的运行时异常
     */
    public void throwFailureThree() {
        try {
            // Same throw-and-wrap pattern; callers should expect RuntimeException with this as its
            // cause.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * @return 当前日期
     */
    public Date currentDateThree() {
        // The returned Date reflects the moment of the call, not of object construction.
        return new Date();
    }

    /**
     * 检查时钟状态
     */
    public void checkClockFour() {
        long currentTime = System.currentTimeMillis();
        // A larger second reading prints the forward message; an equal one, the still message.
        long now = System.currentTimeMillis();
        if (now < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * 获取当前日期
     * 返回新创建的Date对象
     * @return 当前日期
     */
    public Date currentDateFour() {
        // Not cached; every call creates a separate Date.
        return new Date();
    }

    /**
     * 抛出包装后的运行时异常
     */
    public void throwFailureFour() {
        try {
            // Caught immediately and rethrown wrapped, so the message text survives only through
            // the cause.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 检查时钟状态
     */
    public void checkClockFive() {
        long currentTime = System.currentTimeMillis();
        // Exactly one of the three messages is printed per call.
        long now = System.currentTimeMillis();
        if (now < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * 抛出包装后的运行时异常
     */
    public void throwFailureFive() {
        try {
            // The wrapped exception propagates to the caller as unchecked.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取当前日期
     * 返回新创建的Date对象
     */
    public Date currentDateFive() {
        // Fresh instance each time, timed at the call.
        return new Date();
    }

    /**
     * 抛出包装后的运行时异常
     */
    public void throwFailureSix() {
        try {
            // Thrown and wrapped in one step; normal return is impossible.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取当前日期
     */
    public Date currentDateSix() {
        // Returns a newly built Date for the current time.
        return new Date();
    }

    /**
     * 检查时钟状态
     */
    public void checkClockSix() {
        long currentTime = System.currentTimeMillis();
        // Two consecutive clock reads decide which of three messages prints.
        long now = System.currentTimeMillis();
        if (now < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * 抛出包装后的运行时异常
     */
    public void throwFailureSeven() {
        try {
            // As in the other failure methods, the checked exception becomes the cause of a
            // RuntimeException.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 空循环
     */
    public void spinLoopOne() {
        // The body is empty, so the ten iterations change nothing and the method returns with no
        // visible effect.
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    /**
     * 空循环
     */
    public void spinLoopTwo() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    /**
     * 空循环
     */
    public void spinLoopThree() {
        // Ten passes, i from 0 to 9, with nothing done in any of them.
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    /**
     * 空循环
     */
    public void spinLoopFour() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    /**
     * 空循环
     */
    public void spinLoopFive() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    /**
     * 空循环
     */
    public void spinLoopSix() {
        // Loop counter is local, so no state remains after return.
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    /**
     * 空循环
     */
    public void spinLoopSeven() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    /**
     * 空循环
     */
    public void spinLoopEight() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    /**
     * 空循环
     */
    public void spinLoopNine() {
        // Empty ten-step loop, like the other spin methods.
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    /**
     * 空循环
     */
    public void spinLoopTen() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    /**
     * 空循环
     */
    public void spinLoopEleven() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    /**
     * 空循环
     */
    public void spinLoopTwelve() {
        // Runs ten empty iterations and returns; nothing is produced.
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }
}

/*
 * Displays one screen from its layout resource and forwards intents delivered to an existing
 * instance to the Sensors Data push auto-track helper. Besides the two framework callbacks, the
 * class holds only independent methods: ten-pass empty loops, clock comparisons that print a
 * message, factories for the current Date, methods that always throw, and static methods that
 * print Hello. Because the class declares no fields, none of these methods affects another, and
 * they can be called in any order or not at all.
 */
package com.calnerel.flbb.code.nttxva0;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calnerel.flbb.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Date;

public class Woumwd3Activity extends Activity {

    /**
     * final only stops i from being reassigned. The loop tests j against 10 and leaves after ten
     * empty passes, with j running from 0 to 9.
     */
    public void idleSpinOne() {
        final int i = 10;
        // The trailing semicolon is the entire body, so code written on the following line would
        // run once, after the loop ends.
        for (int j = 0; j < i; j++) ;
    }

    public void idleSpinTwo() {
        final int i = 10;
        for (int j = 0; j < i; j++) ;
    }

    public void idleSpinThree() {
        final int i = 10;
        for (int j = 0; j < i; j++) ;
    }

    public void idleSpinFour() {
        final int i = 10;
        for (int j = 0; j < i; j++) ;
    }

    public void idleSpinFive() {
        final int i = 10;
        for (int j = 0; j < i; j++) ;
    }

    public void idleSpinSix() {
        final int i = 10;
        for (int j = 0; j < i; j++) ;
    }

    public void idleSpinSeven() {
        final int i = 10;
        for (int j = 0; j < i; j++) ;
    }

    public void idleSpinEight() {
        final int i = 10;
        for (int j = 0; j < i; j++) ;
    }

    public void idleSpinNine() {
        final int i = 10;
        for (int j = 0; j < i; j++) ;
    }

    /**
     * start is taken first, and both comparisons reuse one second reading instead of reading the
     * clock again.
     */
    public void checkClockDriftOne() {
        final long start = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        // A result smaller than start can occur only when the wall clock has been moved back
        // between the two reads.
        if (now < start)
            System.out.println("Time travelling, woo hoo!");
        else if (now == start)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void checkClockDriftTwo() {
        final long start = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < start)
            System.out.println("Time travelling, woo hoo!");
        else if (now == start)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void checkClockDriftThree() {
        final long start = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < start)
            System.out.println("Time travelling, woo hoo!");
        else if (now == start)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void checkClockDriftFour() {
        final long start = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < start)
            System.out.println("Time travelling, woo hoo!");
        else if (now == start)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void checkClockDriftFive() {
        final long start = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < start)
            System.out.println("Time travelling, woo hoo!");
        else if (now == start)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void checkClockDriftSix() {
        final long start = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < start)
            System.out.println("Time travelling, woo hoo!");
        else if (now == start)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void checkClockDriftSeven() {
        final long start = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < start)
            System.out.println("Time travelling, woo hoo!");
        else if (now == start)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void checkClockDriftEight() {
        final long start = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < start)
            System.out.println("Time travelling, woo hoo!");
        else if (now == start)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Always throws. The checked Exception carries the message Failed and becomes the cause of the
     * RuntimeException, so handlers that catch RuntimeException see it through getCause().
     */
    public void raiseFailureOne() {
        final Exception e = new Exception("Failed");
        throw new RuntimeException(e);
    }

    public void raiseFailureTwo() {
        final Exception e = new Exception("Failed");
        throw new RuntimeException(e);
    }

    public void raiseFailureThree() {
        final Exception e = new Exception("Failed");
        throw new RuntimeException(e);
    }

    public void raiseFailureFour() {
        final Exception e = new Exception("Failed");
        throw new RuntimeException(e);
    }

    public void raiseFailureFive() {
        final Exception e = new Exception("Failed");
        throw new RuntimeException(e);
    }

    public void raiseFailureSix() {
        final Exception e = new Exception("Failed");
        throw new RuntimeException(e);
    }

    public void raiseFailureSeven() {
        final Exception e = new Exception("Failed");
        throw new RuntimeException(e);
    }

    public void raiseFailureEight() {
        final Exception e = new Exception("Failed");
        throw new RuntimeException(e);
    }

    public void raiseFailureNine() {
        final Exception e = new Exception("Failed");
        throw new RuntimeException(e);
    }

    public void raiseFailureTen() {
        final Exception e = new Exception("Failed");
        throw new RuntimeException(e);
    }

    /**
     * Returns a new Date for the moment of the call, at millisecond precision. Callers each get
     * their own object and may modify it freely.
     */
    public Date currentDateOne() {
        return new Date();
    }

    public Date currentDateTwo() {
        return new Date();
    }

    public Date currentDateThree() {
        return new Date();
    }

    public Date currentDateFour() {
        return new Date();
    }

    public Date currentDateFive() {
        return new Date();
    }

    /**
     * Static and independent of any activity. The array parameter is ignored, so any argument,
     * including null, prints the same single Hello line.
     */
    public static void sayHelloOne(String args[]) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String args[]) {
        System.out.println("Hello");
    }

    public static void sayHelloThree(String args[]) {
        System.out.println("Hello");
    }

    public static void sayHelloFour(String args[]) {
        System.out.println("Hello");
    }

    public static void sayHelloFive(String args[]) {
        System.out.println("Hello");
    }

    public static void sayHelloSix(String args[]) {
        System.out.println("Hello");
    }

    public static void sayHelloSeven(String args[]) {
        System.out.println("Hello");
    }

    public static void sayHelloEight(String args[]) {
        System.out.println("Hello");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call is required, or Activity raises SuperNotCalledException. It also
        // receives the saved bundle, which is null on a first launch.
        super.onCreate(savedInstanceState);
        // Sets the inflated layout as this activity's content view. The code keeps no reference to
        // any view from it.
        setContentView(R.layout.flbbhuawei_com_calnerel_flbb_code_nttxva0_activity_woumwd3);
    }

    @SensorsDataInstrumented
    @Override
    public void onNewIntent(Intent intent) {
        // Reached when the framework reuses this instance for a new intent instead of creating
        // another. Since setIntent is not called, getIntent keeps returning the original launch
        // intent.
        super.onNewIntent(intent);
        // Passes the activity and the newly delivered intent to the Sensors Data push helper,
        // after the superclass has handled the intent.
        PushAutoTrackHelper.onNewIntent(this, intent);

    }
}

/*
 * Shows one screen from its own layout and hands any intent delivered to an already running
 * instance to the Sensors Data push helper. There are no fields, so no methods share state and
 * none needs to be called in a particular order. The other methods each stand alone. Some run a
 * short loop with an empty body, some compare clock readings and print the result, some return the
 * current Date, some always throw, and some are static and print a fixed word. Only onCreate and
 * onNewIntent are called by the Android framework.
 */
package com.calnerel.flbb.code.nttxva0;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calnerel.flbb.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Date;

public class Ptxyha0Activity extends Activity {
    /**
     * Counts i from 0 until it reaches iter, so the empty body runs ten times. It touches nothing
     * outside the method and always returns normally.
     */
    public void idleSpinOne() {
        int iter = 10;
        // The semicolon is the whole loop body, so a statement placed after it would run once
        // after the loop, not on each pass.
        for (int i = 0; i < iter; i++) ;
    }

    public void idleSpinTwo() {
        int iter = 10;
        for (int i = 0; i < iter; i++) ;
    }

    public void idleSpinThree() {
        int iter = 10;
        for (int i = 0; i < iter; i++) ;
    }

    public void idleSpinFour() {
        int iter = 10;
        for (int i = 0; i < iter; i++) ;
    }

    public void idleSpinFive() {
        int iter = 10;
        for (int i = 0; i < iter; i++) ;
    }

    public void idleSpinSix() {
        int iter = 10;
        for (int i = 0; i < iter; i++) ;
    }

    public void idleSpinSeven() {
        int iter = 10;
        for (int i = 0; i < iter; i++) ;
    }

    public void idleSpinEight() {
        int iter = 10;
        for (int i = 0; i < iter; i++) ;
    }

    /**
     * Prints exactly one of three messages, depending on how a later clock reading compares with
     * the first.
     */
    public void checkClockDriftOne() {
        // currentTimeMillis follows the wall clock, which can be set backwards, so the first
        // branch is reachable.
        long prev = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // Both tests compare the same later reading. If prev is 1000, a later read of 1000 fails
        // this test and passes the equality test, while 1001 fails both and prints the
        // moving-forward message.
        if (now < prev)
            System.out.println("Time travelling, woo hoo!");
        else if (now == prev)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void checkClockDriftTwo() {
        long prev = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < prev)
            System.out.println("Time travelling, woo hoo!");
        else if (now == prev)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void checkClockDriftThree() {
        long prev = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < prev)
            System.out.println("Time travelling, woo hoo!");
        else if (now == prev)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void checkClockDriftFour() {
        long prev = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < prev)
            System.out.println("Time travelling, woo hoo!");
        else if (now == prev)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void checkClockDriftFive() {
        long prev = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < prev)
            System.out.println("Time travelling, woo hoo!");
        else if (now == prev)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void checkClockDriftSix() {
        long prev = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < prev)
            System.out.println("Time travelling, woo hoo!");
        else if (now == prev)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void checkClockDriftSeven() {
        long prev = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < prev)
            System.out.println("Time travelling, woo hoo!");
        else if (now == prev)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void checkClockDriftEight() {
        long prev = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < prev)
            System.out.println("Time travelling, woo hoo!");
        else if (now == prev)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * Never returns normally. It wraps a checked Exception with the message Failed in an unchecked
     * RuntimeException, so callers need no throws clause and can reach the original exception
     * through getCause().
     */
    public void raiseFailureOne() {
        Exception e = new Exception("Failed");
        throw new RuntimeException(e);
    }

    public void raiseFailureTwo() {
        Exception e = new Exception("Failed");
        throw new RuntimeException(e);
    }

    public void raiseFailureThree() {
        Exception e = new Exception("Failed");
        throw new RuntimeException(e);
    }

    public void raiseFailureFour() {
        Exception e = new Exception("Failed");
        throw new RuntimeException(e);
    }

    public void raiseFailureFive() {
        Exception e = new Exception("Failed");
        throw new RuntimeException(e);
    }

    public void raiseFailureSix() {
        Exception e = new Exception("Failed");
        throw new RuntimeException(e);
    }

    public void raiseFailureSeven() {
        Exception e = new Exception("Failed");
        throw new RuntimeException(e);
    }

    public void raiseFailureEight() {
        Exception e = new Exception("Failed");
        throw new RuntimeException(e);
    }

    public void raiseFailureNine() {
        Exception e = new Exception("Failed");
        throw new RuntimeException(e);
    }

    public void raiseFailureTen() {
        Exception e = new Exception("Failed");
        throw new RuntimeException(e);
    }

    public void raiseFailureEleven() {
        Exception e = new Exception("Failed");
        throw new RuntimeException(e);
    }

    /**
     * Each call creates a separate mutable Date holding the instant of the call, so changing one
     * returned object does not affect another.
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

    public Date currentDateSix() {
        return new Date();
    }

    /**
     * Static, so no activity instance is needed. args is never read, so null behaves the same as
     * any array.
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


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity throws SuperNotCalledException if this call is skipped. savedInstanceState is
        // null on a fresh launch.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource and installs it as the content; no view inside it is looked
        // up afterwards.
        setContentView(R.layout.flbbhuawei_com_calnerel_flbb_code_nttxva0_activity_ptxyha0);
    }

    @SensorsDataInstrumented
    @Override
    public void onNewIntent(Intent intent) {
        // Called when an existing instance receives a new intent. getIntent still returns the
        // launching intent, because setIntent is never called.
        super.onNewIntent(intent);
        // Runs after the superclass call and passes this activity and the new intent to the push
        // helper. That is the only handling the intent receives here.
        PushAutoTrackHelper.onNewIntent(this, intent);

    }
}

/*
 * Presents a single screen built from its own layout and, when an intent arrives at a running
 * instance, lets the Sensors Data push auto-track helper see it. The remaining methods stand apart
 * from the lifecycle and from each other: empty ten-pass loops, current Date factories, clock
 * comparisons that print to standard output, methods that always throw, and static methods that
 * print Hello. No field is declared, so nothing carries over between calls.
 */
package com.calnerel.flbb.code.nttxva0;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calnerel.flbb.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Date;

public class Xgfzhb1Activity extends Activity {


    /**
     * Loops while i is below 10, so the body runs ten times. The method reads and writes nothing
     * outside itself.
     */
    public void idleSpinOne() {
        int iter = 10;
        for (int i = 0; i < iter; i++)
            ;
    }

    public void idleSpinTwo() {
        int iter = 10;
        for (int i = 0; i < iter; i++)
            ;
    }

    public void idleSpinThree() {
        int iter = 10;
        for (int i = 0; i < iter; i++)
            ;
    }

    public void idleSpinFour() {
        int iter = 10;
        for (int i = 0; i < iter; i++)
            ;
    }

    public void idleSpinFive() {
        int iter = 10;
        for (int i = 0; i < iter; i++)
            ;
    }

    public void idleSpinSix() {
        int iter = 10;
        for (int i = 0; i < iter; i++)
            ;
    }

    public void idleSpinSeven() {
        int iter = 10;
        for (int i = 0; i < iter; i++)
            ;
    }

    public void idleSpinEight() {
        int iter = 10;
        for (int i = 0; i < iter; i++)
            ;
    }

    public void idleSpinNine() {
        int iter = 10;
        for (int i = 0; i < iter; i++)
            ;
    }

    public void idleSpinTen() {
        int iter = 10;
        for (int i = 0; i < iter; i++)
            ;
    }

    public void idleSpinEleven() {
        int iter = 10;
        for (int i = 0; i < iter; i++)
            ;
    }

    public void idleSpinTwelve() {
        int iter = 10;
        for (int i = 0; i < iter; i++)
            ;
    }

    /**
     * Builds a fresh Date at the moment of each call, so two calls return distinct objects whose
     * times may differ by a few milliseconds.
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

    public Date currentDateSeven() {
        return new Date();
    }

    public Date currentDateEight() {
        return new Date();
    }

    public Date currentDateNine() {
        return new Date();
    }

    /**
     * Takes prev from the wall clock, then compares it with one further reading and prints
     * one of three lines.
     */
    public void checkClockDriftOne() {
        long prev = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // A reading below prev is possible only if the system clock is set backwards, because
        // currentTimeMillis is not monotonic.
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

    /**
     * Cannot complete normally. The checked Exception with message Failed is wrapped as the cause
     * of an unchecked RuntimeException, so no throws clause is required.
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

    /**
     * Static and unrelated to any activity state. args is never used, so passing null is harmless
     * and Hello is printed on its own line.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires this superclass call and fails with SuperNotCalledException without
        // it. The bundle is null when there is no saved state.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource into the window. No view from it is referenced afterwards.
        setContentView(R.layout.flbbhuawei_com_calnerel_flbb_code_nttxva0_activity_xgfzhb1);
    }

    @SensorsDataInstrumented
    @Override
    public void onNewIntent(Intent intent) {
        // Invoked when an existing instance is reused for a new intent. getIntent stays at the
        // launching intent because setIntent is not called.
        super.onNewIntent(intent);
        // Forwards this activity and the new intent to the push helper once the superclass has
        // processed the intent. No other handling follows.
        PushAutoTrackHelper.onNewIntent(this, intent);

    }
}

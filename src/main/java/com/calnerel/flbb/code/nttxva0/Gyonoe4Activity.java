/*
 * Provides a second Android activity with the same shape as its sibling in this package: onCreate
 * inflates its own layout, and onNewIntent forwards redelivered intents to the Sensors Analytics
 * push helper. The other methods are independent helpers with no shared fields. They print a
 * greeting, compare repeated clock readings, return new Date objects, always throw a wrapped
 * exception, or spin an empty ten-step loop. None depends on another or on call order.
 */
package com.calnerel.flbb.code.nttxva0;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calnerel.flbb.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Date;

/**
 * Uses the platform Activity as its base, so only the framework lifecycle and the two overrides
 * apply.
 */
public class Gyonoe4Activity extends Activity {

    
    /**
     * The args array is ignored, so any value including null works, and the greeting is written to
     * standard output without needing an instance.
     */
    public static void printGreeting1(String[] args) {
        System.out.println("Hello");

    }
    
    /**
     * Same as printGreeting1; the parameter is unused by the body.
     */
    public static void printGreeting2(String[] args) {
        System.out.println("Hello");

    }
    
    public static void printGreeting3(String[] args) {
        System.out.println("Hello");

    }
    
    public static void printGreeting4(String[] args) {
        System.out.println("Hello");

    }
    
    public static void printGreeting5(String[] args) {
        System.out.println("Hello");

    }
    
    /**
     * Each call allocates a new Date set to the current time in milliseconds, so two calls can
     * return different instants.
     */
    public Date currentDateA() {
        return new Date();

    }
    
    public Date currentDateB() {
        return new Date();

    }
    
    /**
     * Reads the clock into dateVal and once more for both conditions. The first branch is
     * reached only if the system time moves backwards between the two reads. With dateVal 500, a
     * later reading of 501 fails both earlier tests and the last message prints.
     */
    public void logTimeFlowA() {
        long dateVal = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < dateVal) {
            System.out.println("Time travelling, woo hoo!");

        } else if (now == dateVal) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");


        }

    }
    
    public Date currentDateC() {
        return new Date();

    }
    
    /**
     * The checked Exception is thrown and caught inside the method, then rethrown as an unchecked
     * RuntimeException, so the method always exits by throwing and callers see the original as its
     * cause.
     */
    public void raiseFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);

        }

    }
    
    /**
     * Repeats logTimeFlowA's logic, with both conditions comparing one later clock reading.
     */
    public void logTimeFlowB() {
        long dateVal = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < dateVal) {
            System.out.println("Time travelling, woo hoo!");

        } else if (now == dateVal) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");


        }

    }
    
    public Date currentDateD() {
        return new Date();

    }
    
    public void logTimeFlowC() {
        long dateVal = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < dateVal) {
            System.out.println("Time travelling, woo hoo!");

        } else if (now == dateVal) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");


        }

    }
    
    /**
     * Same always-throwing wrapper as raiseFailureA.
     */
    public void raiseFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);

        }

    }
    
    public void logTimeFlowD() {
        long dateVal = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < dateVal) {
            System.out.println("Time travelling, woo hoo!");

        } else if (now == dateVal) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");


        }

    }
    
    /**
     * Same three-branch timing check as logTimeFlowA.
     */
    public void logTimeFlowE() {
        long dateVal = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < dateVal) {
            System.out.println("Time travelling, woo hoo!");

        } else if (now == dateVal) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");


        }

    }
    
    public void raiseFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);

        }

    }
    
    public Date currentDateE() {
        return new Date();

    }
    
    public void logTimeFlowF() {
        long dateVal = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < dateVal) {
            System.out.println("Time travelling, woo hoo!");

        } else if (now == dateVal) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");


        }

    }
    
    public void logTimeFlowG() {
        long dateVal = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < dateVal) {
            System.out.println("Time travelling, woo hoo!");

        } else if (now == dateVal) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");


        }

    }
    
    public void raiseFailureD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);

        }

    }
    
    public void raiseFailureE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);

        }

    }
    
    /**
     * Returns a newly allocated Date, never a cached one.
     */
    public Date currentDateF() {
        return new Date();

    }
    
    public void raiseFailureF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);

        }

    }
    
    public void logTimeFlowH() {
        long dateVal = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < dateVal) {
            System.out.println("Time travelling, woo hoo!");

        } else if (now == dateVal) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");


        }

    }
    
    public Date currentDateG() {
        return new Date();

    }
    
    public Date currentDateH() {
        return new Date();

    }
    
    public Date currentDateI() {
        return new Date();

    }
    
    public Date currentDateJ() {
        return new Date();

    }
    
    /**
     * Loops i from 0 to 9 with an empty body, changing no state and returning after ten steps.
     */
    public void pauseTenCyclesA() {
        for (int i = 0; i < 10; i++) {

        }

    }
    
    public void pauseTenCyclesB() {
        for (int i = 0; i < 10; i++) {

        }

    }
    
    public void pauseTenCyclesC() {
        for (int i = 0; i < 10; i++) {

        }

    }
    
    public void pauseTenCyclesD() {
        for (int i = 0; i < 10; i++) {

        }

    }
    
    public void pauseTenCyclesE() {
        for (int i = 0; i < 10; i++) {

        }

    }
    
    public void pauseTenCyclesF() {
        for (int i = 0; i < 10; i++) {

        }

    }
    
    /**
     * The superclass call has to come first, since the framework throws if it is skipped, and
     * setContentView then installs this activity's own layout resource.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flbbhuawei_com_calnerel_flbb_code_nttxva0_activity_gyonoe4);

    }
    
    public void pauseTenCyclesG() {
        for (int i = 0; i < 10; i++) {

        }

    }
    
    public void pauseTenCyclesH() {
        for (int i = 0; i < 10; i++) {

        }

    }
    
    public void pauseTenCyclesI() {
        for (int i = 0; i < 10; i++) {

        }

    }
    
    /**
     * Another empty ten-step loop, identical to pauseTenCyclesA.
     */
    public void pauseTenCyclesJ() {
        for (int i = 0; i < 10; i++) {

        }

    }
    
    public void pauseTenCyclesK() {
        for (int i = 0; i < 10; i++) {

        }

    }
    
    /**
     * Called for an already-running instance when a new intent arrives. After the superclass call,
     * the intent is passed to the push tracking helper together with this activity. getIntent() is
     * not updated here, so it keeps returning the launch intent.
     */
    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);

    }
}

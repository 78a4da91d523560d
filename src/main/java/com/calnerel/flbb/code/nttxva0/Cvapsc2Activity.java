/*
 * Sets up a plain Android activity whose only lifecycle work is inflating its layout in onCreate
 * and passing redelivered intents to the Sensors Analytics push tracker in onNewIntent. The other
 * members are self-contained helpers that share no fields and never call each other. They include
 * static methods that print a fixed greeting, methods that compare successive clock readings and
 * print one of three messages, methods that return the current time as a Date, methods that always
 * throw, and methods that run an empty ten-step loop. Because none of them keeps state, no call
 * order among them matters.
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
 * Extends the framework Activity directly, so only platform lifecycle callbacks and the two
 * overrides below shape its behaviour.
 */
public class Cvapsc2Activity extends Activity {

    
    /**
     * The args array is never read, so null or empty input is accepted. The fixed word goes to
     * standard output, and being static the method runs without an activity instance.
     */
    public static void printGreeting1(String[] args){
        System.out.println("Hello");

    }
    
    /**
     * Behaves exactly like printGreeting1 and ignores its argument.
     */
    public static void printGreeting2(String[] args){
        System.out.println("Hello");

    }
    
    public static void printGreeting3(String[] args){
        System.out.println("Hello");

    }
    
    public static void printGreeting4(String[] args){
        System.out.println("Hello");

    }
    
    public static void printGreeting5(String[] args){
        System.out.println("Hello");

    }
    
    public static void printGreeting6(String[] args){
        System.out.println("Hello");

    }
    
    /**
     * Always ends by throwing. The checked Exception raised inside the try is caught at once and
     * rethrown wrapped in a RuntimeException, so callers need no throws clause and can reach the
     * original, with message Failed, through getCause().
     */
    public void raiseFailureA(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);

        }

    }
    
    /**
     * Takes one timestamp and one later reading, and both comparisons use that later reading. The
     * first branch fires only if the wall clock is set backwards between the two reads. For
     * example, with dateVal 1000, a later reading of 1000 prints the still message and 1001 the
     * forward one.
     */
    public void logTimeFlowA(){
        long dateVal = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < dateVal) {
            System.out.println("Time travelling, woo hoo!");

        } else if (now == dateVal) {
            System.out.println("Time stood still!");

        } else{
            System.out.println("Ok, time still moving forward");


        }

    }
    
    /**
     * Same three-way check as logTimeFlowA, with one later clock read shared by both conditions.
     */
    public void logTimeFlowB(){
        long dateVal = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < dateVal) {
            System.out.println("Time travelling, woo hoo!");

        } else if (now == dateVal) {
            System.out.println("Time stood still!");

        } else{
            System.out.println("Ok, time still moving forward");


        }

    }
    
    /**
     * Each call builds a new Date holding the milliseconds at construction, so callers get
     * distinct mutable objects rather than a shared one.
     */
    public Date currentDateA(){
        return new Date();

    }
    
    public void raiseFailureB(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);

        }

    }
    
    /**
     * Same logic as logTimeFlowA, so the middle message needs the later reading to equal the
     * first timestamp.
     */
    public void logTimeFlowC(){
        long dateVal = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < dateVal) {
            System.out.println("Time travelling, woo hoo!");

        } else if (now == dateVal) {
            System.out.println("Time stood still!");

        } else{
            System.out.println("Ok, time still moving forward");


        }

    }
    
    public Date currentDateB(){
        return new Date();

    }
    
    /**
     * Same comparison sequence as logTimeFlowA; output depends only on clock timing.
     */
    public void logTimeFlowD(){
        long dateVal = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < dateVal) {
            System.out.println("Time travelling, woo hoo!");

        } else if (now == dateVal) {
            System.out.println("Time stood still!");

        } else{
            System.out.println("Ok, time still moving forward");


        }

    }
    
    public void logTimeFlowE(){
        long dateVal = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < dateVal) {
            System.out.println("Time travelling, woo hoo!");

        } else if (now == dateVal) {
            System.out.println("Time stood still!");

        } else{
            System.out.println("Ok, time still moving forward");


        }

    }
    
    public Date currentDateC(){
        return new Date();

    }
    
    public Date currentDateD(){
        return new Date();

    }
    
    public void logTimeFlowF(){
        long dateVal = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < dateVal) {
            System.out.println("Time travelling, woo hoo!");

        } else if (now == dateVal) {
            System.out.println("Time stood still!");

        } else{
            System.out.println("Ok, time still moving forward");


        }

    }
    
    public void logTimeFlowG(){
        long dateVal = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < dateVal) {
            System.out.println("Time travelling, woo hoo!");

        } else if (now == dateVal) {
            System.out.println("Time stood still!");

        } else{
            System.out.println("Ok, time still moving forward");


        }

    }
    
    public void logTimeFlowH(){
        long dateVal = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < dateVal) {
            System.out.println("Time travelling, woo hoo!");

        } else if (now == dateVal) {
            System.out.println("Time stood still!");

        } else{
            System.out.println("Ok, time still moving forward");


        }

    }
    
    /**
     * super.onCreate must run first, because the framework throws if the superclass call is
     * skipped. The layout is then inflated into the window the superclass has prepared.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flbbhuawei_com_calnerel_flbb_code_nttxva0_activity_cvapsc2);

    }
    
    /**
     * Like raiseFailureA, it never returns normally, and every call produces a new wrapper around
     * a new Exception.
     */
    public void raiseFailureC(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);

        }

    }
    
    /**
     * Same clock comparison as logTimeFlowA, printing exactly one of the three messages.
     */
    public void logTimeFlowI(){
        long dateVal = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < dateVal) {
            System.out.println("Time travelling, woo hoo!");

        } else if (now == dateVal) {
            System.out.println("Time stood still!");

        } else{
            System.out.println("Ok, time still moving forward");


        }

    }
    
    public void raiseFailureD(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);

        }

    }
    
    public void logTimeFlowJ(){
        long dateVal = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < dateVal) {
            System.out.println("Time travelling, woo hoo!");

        } else if (now == dateVal) {
            System.out.println("Time stood still!");

        } else{
            System.out.println("Ok, time still moving forward");


        }

    }
    
    public void logTimeFlowK(){
        long dateVal = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < dateVal) {
            System.out.println("Time travelling, woo hoo!");

        } else if (now == dateVal) {
            System.out.println("Time stood still!");

        } else{
            System.out.println("Ok, time still moving forward");


        }

    }
    
    public void raiseFailureE(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);

        }

    }
    
    public void logTimeFlowL(){
        long dateVal = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < dateVal) {
            System.out.println("Time travelling, woo hoo!");

        } else if (now == dateVal) {
            System.out.println("Time stood still!");

        } else{
            System.out.println("Ok, time still moving forward");


        }

    }
    
    /**
     * Always throws a RuntimeException whose cause carries the message Failed.
     */
    public void raiseFailureF(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);

        }

    }
    
    /**
     * Returns a fresh Date stamped at the moment of the call.
     */
    public Date currentDateE(){
        return new Date();

    }
    
    public void raiseFailureG(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);

        }

    }
    
    public void raiseFailureH(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);

        }

    }
    
    /**
     * Counts i from 0 to 9 with an empty body. It touches no state and returns after ten
     * iterations whatever the activity's condition.
     */
    public void pauseTenCyclesA(){
        for (int i = 0; i < 10; i++) {

        }

    }
    
    public void pauseTenCyclesB(){
        for (int i = 0; i < 10; i++) {

        }

    }
    
    /**
     * Runs when an existing instance receives a new intent. The superclass is called first, then
     * the same intent goes to the Sensors Analytics push helper. Nothing here calls setIntent, so
     * getIntent() still returns the original launch intent.
     */
    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);

    }
    
    /**
     * Same empty ten-iteration loop as pauseTenCyclesA.
     */
    public void pauseTenCyclesC(){
        for (int i = 0; i < 10; i++) {

        }

    }
    
    public void pauseTenCyclesD(){
        for (int i = 0; i < 10; i++) {

        }

    }
    
    public void pauseTenCyclesE(){
        for (int i = 0; i < 10; i++) {

        }

    }
    
    public void pauseTenCyclesF(){
        for (int i = 0; i < 10; i++) {

        }

    }
    
    public void pauseTenCyclesG(){
        for (int i = 0; i < 10; i++) {

        }

    }
    
    public void pauseTenCyclesH(){
        for (int i = 0; i < 10; i++) {

        }

    }
    
    /**
     * Last of the identical empty loops; it has no return value and no side effect.
     */
    public void pauseTenCyclesI(){
        for (int i = 0; i < 10; i++) {

        }

    }
}

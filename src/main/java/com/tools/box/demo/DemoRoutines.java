/*
 * Holds standalone demonstration routines that share no fields and do not call one another. They
 * fall into repeated groups: static methods that print Hello and ignore their argument array,
 * methods that compare successive clock readings and print which of three outcomes occurred,
 * methods that return a new Date, methods that throw a checked Exception and rethrow it wrapped in
 * a RuntimeException, and methods that run an empty ten-step loop. Copies within a group have
 * identical bodies and differ only in name.
 */
package com.tools.box.demo;

import java.util.Date;

public class DemoRoutines {
    /**
     * The args array is never read, so null or an empty array gives the same output.
     */
    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }

    void printTimeStatusOne() {
        // begin is read once; each comparison below takes a fresh reading, so the two tests can
        // see different times.
        long begin = System.currentTimeMillis();
        // True only if the wall clock is set back between readings, since currentTimeMillis
        // follows system time rather than a monotonic counter.
        if (System.currentTimeMillis() <  begin) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() ==  begin) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createDateOne() {
        // The Date holds the current time in milliseconds at the moment of the call.
        return new Date();
    }

    void failWithExceptionOne() {
        // The throw always happens, so the catch block always runs.
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            // Wrapping turns the checked Exception into an unchecked one, so no throws clause is
            // needed; callers receive a RuntimeException whose getCause is the Failed exception.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Same output as sayHelloOne; as a static method it needs no DemoRoutines instance.
     */
    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    void printTimeStatusTwo() {
        long begin = System.currentTimeMillis();
        if (System.currentTimeMillis() <  begin) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() ==  begin) {
            System.out.println("Time stood still!");
        } else {
            // Reached whenever the third reading differs from begin, including a backward clock
            // jump that occurs after the first test.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call builds a separate Date object, so two calls return distinct objects even when they
     * hold the same time.
     */
    Date createDateTwo() {
        return new Date();
    }

    Date createDateThree() {
        return new Date();
    }

    void failWithExceptionTwo() {
        // Exception is checked, so without the catch below this method would have to declare it.
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            // Passing ex as the cause keeps its message and stack trace reachable through
            // getCause.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Prints Hello followed by a line separator to standard output.
     */
    public static void sayHelloThree(String[] args) {
        System.out.println("Hello");
    }

    void printTimeStatusThree() {
        long begin = System.currentTimeMillis();
        if (System.currentTimeMillis() <  begin) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() ==  begin) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createDateFour() {
        return new Date();
    }

    Date createDateFive() {
        return new Date();
    }

    void failWithExceptionThree() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void sayHelloFour(String[] args) {
        System.out.println("Hello");
    }

    void printTimeStatusFour() {
        long begin = System.currentTimeMillis();
        if (System.currentTimeMillis() <  begin) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() ==  begin) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Nothing is cached; the time is taken afresh on every call.
     */
    Date createDateSix() {
        return new Date();
    }

    Date createDateSeven() {
        return new Date();
    }

    void failWithExceptionFour() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void sayHelloFive(String[] args) {
        System.out.println("Hello");
    }

    void printTimeStatusFive() {
        long begin = System.currentTimeMillis();
        if (System.currentTimeMillis() <  begin) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() ==  begin) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createDateNine() {
        return new Date();
    }

    void failWithExceptionFive() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void sayHelloSix(String[] args) {
        System.out.println("Hello");
    }

    void printTimeStatusSix() {
        long begin = System.currentTimeMillis();
        if (System.currentTimeMillis() <  begin) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() ==  begin) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createDateEight() {
        return new Date();
    }

    void failWithExceptionSix() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void sayHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    void printTimeStatusSeven() {
        long begin = System.currentTimeMillis();
        if (System.currentTimeMillis() <  begin) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() ==  begin) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failWithExceptionSeven() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void sayHelloEight(String[] args) {
        System.out.println("Hello");
    }

    void printTimeStatusEight() {
        long begin = System.currentTimeMillis();
        if (System.currentTimeMillis() <  begin) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() ==  begin) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failWithExceptionEight() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void printTimeStatusNine() {
        long begin = System.currentTimeMillis();
        if (System.currentTimeMillis() <  begin) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() ==  begin) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failWithExceptionNine() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void printTimeStatusTen() {
        long begin = System.currentTimeMillis();
        if (System.currentTimeMillis() <  begin) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() ==  begin) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failWithExceptionTen() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Prints exactly one of the three messages per call.
     */
    void printTimeStatusEleven() {
        long begin = System.currentTimeMillis();
        if (System.currentTimeMillis() <  begin) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() ==  begin) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failWithExceptionEleven() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void failWithExceptionTwelve() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Every call ends by throwing, so this method never returns normally.
     */
    void failWithExceptionThirteen() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * The loop body is empty, so the method only counts x from 0 to 9 and returns with no effect
     * visible to callers.
     */
    void idleLoopOne() {
        for (int x=0; x<10; x++) {

        }
    }

    /**
     * x is local to the loop, so repeated or concurrent calls do not affect each other.
     */
    void idleLoopTwo() {
        for (int x=0; x<10; x++) {

        }
    }

    void idleLoopThree() {
        for (int x=0; x<10; x++) {

        }
    }

    void idleLoopFour() {
        for (int x=0; x<10; x++) {

        }
    }

    void idleLoopFive() {
        for (int x=0; x<10; x++) {

        }
    }

    void idleLoopSix() {
        for (int x=0; x<10; x++) {

        }
    }

    void idleLoopSeven() {
        for (int x=0; x<10; x++) {

        }
    }

    void idleLoopEight() {
        for (int x=0; x<10; x++) {

        }
    }

    /**
     * Ten iterations, from x equal to 0 up to 9; the loop exits when x reaches 10.
     */
    void idleLoopNine() {
        for (int x=0; x<10; x++) {

        }
    }

}

/*
 * Exposes level-named logging methods with and without a tag; every body is empty, so calls
 * produce no output.
 */
package com.taldazo.jyg.livestreaming.utils;

public class LogUtils {
    private static final boolean DEBUG = false;

    public static void i(String message) {
    }

    public static void i(String tag, String message) {
    }

    public static void d(String message) {
    }

    public static void d(String tag, String message) {
    }

    public static void e(String message) {
    }

    public static void e(String tag, String message) {
    }

    public static void w(String message) {
    }

    public static void w(String tag, String message) {
    }

    private static String getClassName() {
        // Frame 2 of a fresh stack trace is the caller of the method that called getClassName.
        String className = new Exception().getStackTrace()[2].getClassName();
        // Keeps the simple name after the last dot, so "a.b.Foo" becomes "Foo".
        className = className.substring(className.lastIndexOf(".") + 1, className.length());
        return className;
    }

    public static void print(String message) {
    }

    public static void print(String tag, String message) {
    }

}

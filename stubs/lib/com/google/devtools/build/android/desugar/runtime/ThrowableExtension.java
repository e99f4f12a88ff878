/*
 * Stand-in for the desugar runtime's ThrowableExtension
 * (com.google.devtools.build.android.desugar.runtime), written from this app's callers, which only
 * print stack traces through it. On a Java 8 runtime this is Throwable.printStackTrace itself.
 */
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {
    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}

package com.google.android.exoplayer2.util;

/**
 * STAND-IN for the audio player library's check helper.
 */
public class Assertions {

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}

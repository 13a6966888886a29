package com.google.android.exoplayer2.source;

/**
 * STAND-IN for the audio player library's track groups; the app only creates or passes it.
 */
public class TrackGroupArray {
}

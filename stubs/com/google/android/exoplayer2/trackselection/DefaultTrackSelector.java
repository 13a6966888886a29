package com.google.android.exoplayer2.trackselection;

/**
 * STAND-IN for the audio player library's track selector; the app only creates or passes it.
 */
public class DefaultTrackSelector {
}

package com.google.android.exoplayer2;

/**
 * STAND-IN for the audio player library's timeline; the app only creates or passes it.
 */
public class Timeline {
}

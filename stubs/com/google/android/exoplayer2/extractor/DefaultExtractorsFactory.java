package com.google.android.exoplayer2.extractor;

/**
 * STAND-IN for the audio player library's extractors factory; the app only creates or passes it.
 */
public class DefaultExtractorsFactory {
}

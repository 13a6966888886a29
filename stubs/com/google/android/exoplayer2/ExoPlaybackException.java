package com.google.android.exoplayer2;

/**
 * STAND-IN for the audio player library's playback error.
 */
public class ExoPlaybackException extends Exception {

    /**
     * No error type is kept here; the library's exception records whether a source, renderer or
     * unexpected failure caused it.
     */
    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}

/*
 * Concrete here, while the library's class is abstract.
 */
package com.google.android.exoplayer2.source;

/**
 * STAND-IN for the audio player library's media source event listener that does nothing.
 */
public class DefaultMediaSourceEventListener implements MediaSourceEventListener {

    @Override
    public void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }
}

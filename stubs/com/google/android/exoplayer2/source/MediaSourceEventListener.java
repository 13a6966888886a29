/*
 * Declares only onLoadCompleted; the library adds onLoadStarted, onLoadError and more.
 */
package com.google.android.exoplayer2.source;

/**
 * STAND-IN for the audio player library's media source event listener: onLoadCompleted tells of
 * a completed load; LoadEventInfo is the load's info and MediaLoadData its data.
 */
public interface MediaSourceEventListener {

    void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    class LoadEventInfo {
    }

    class MediaLoadData {
    }
}

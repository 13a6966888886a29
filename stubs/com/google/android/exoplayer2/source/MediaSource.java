package com.google.android.exoplayer2.source;

import java.io.IOException;

/**
 * STAND-IN for the audio player library's media source; MediaPeriodId is its period id.
 */
public interface MediaSource {

    /**
     * Loads the media and answers on the main thread.
     */
    void prepare(Callback callback);

    /**
     * The library reports preparation through a SourceInfoRefreshListener instead.
     */
    interface Callback {
        void onLoaded(long durationMs);

        void onError(IOException error);
    }

    class MediaPeriodId {
    }
}

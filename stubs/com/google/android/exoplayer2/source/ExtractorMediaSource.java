package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for the audio player library's media source of one file. It loads the file through the
 * data source factory on the main looper and reckons its length at a constant 128 kbit/s (16
 * bytes a millisecond); then it tells each event listener through its handler.
 */
public class ExtractorMediaSource implements MediaSource {

    private final Uri uri;

    private final DefaultDataSourceFactory dataSourceFactory;

    private final List<Pair<Handler, MediaSourceEventListener>> eventListeners = new ArrayList<>();

    /**
     * Only the link and data source factory are kept; the extractors factory, retry count, cache
     * key, interval, tag and extra are dropped.
     */
    public ExtractorMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory, DefaultExtractorsFactory extractorsFactory, int minLoadableRetryCount,
               Object customCacheKey, int continueLoadingCheckIntervalBytes, Object tag, Object extra) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    public void addEventListener(Handler handler, MediaSourceEventListener listener) {
        eventListeners.add(new Pair<>(handler, listener));
    }

    public void removeEventListener(MediaSourceEventListener listener) {
        for (Pair<Handler, MediaSourceEventListener> entry : new ArrayList<>(eventListeners)) {
            if (entry.second == listener) {
                eventListeners.remove(entry);
            }
        }
    }

    @Override
    public void prepare(final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                long bytes = 0;
                // Reads the whole file on the main thread before answering, where the library
                // loads on a background loader thread.
                try (InputStream in = dataSourceFactory.open(uri)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        bytes += n;
                    }
                } catch (IOException e) {
                    callback.onError(e);
                    return;
                }
                callback.onLoaded(bytes / 16);
                for (final Pair<Handler, MediaSourceEventListener> entry : new ArrayList<>(eventListeners)) {
                    entry.first.post(new Runnable() {
                        @Override
                        public void run() {
                            entry.second.onLoadCompleted(0, new MediaPeriodId(), new MediaSourceEventListener.LoadEventInfo(),
                                    new MediaSourceEventListener.MediaLoadData());
                        }
                    });
                }
            }
        });
    }
}

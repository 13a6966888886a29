package c.c.b.b.i0;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import c.c.b.b.m0.k;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for the audio player library's media source of one file. It loads the file through the
 * data source factory on the main looper and reckons its length at a constant 128 kbit/s (16
 * bytes a millisecond); then it tells each event listener through its handler.
 */
public class f_2 implements h_2 {

    private final Uri uri;

    private final k dataSourceFactory;

    private final List<Pair<Handler, q>> eventListeners = new ArrayList<>();

    public f_2(Uri uri, k dataSourceFactory, c.c.b.b.f0.c_2 extractorsFactory, int minLoadableRetryCount,
               Object customCacheKey, int continueLoadingCheckIntervalBytes, Object tag, Object extra) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    public void d(Handler handler, q listener) {
        eventListeners.add(new Pair<>(handler, listener));
    }

    public void f(q listener) {
        for (Pair<Handler, q> entry : new ArrayList<>(eventListeners)) {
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
                for (final Pair<Handler, q> entry : new ArrayList<>(eventListeners)) {
                    entry.first.post(new Runnable() {
                        @Override
                        public void run() {
                            entry.second.m(0, new h_2.a_2(), new q.b_2(), new q.c_2());
                        }
                    });
                }
            }
        });
    }
}

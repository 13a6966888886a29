package c.c.b.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import c.c.b.b.i0.h_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for the audio player library's player (the library is not served here, and a player
 * is a device). It sounds nothing: it keeps the playback state on the main looper's clock. States:
 * 1 idle, 2 buffering, 3 ready, 4 ended. Field a holds its renderers, field b its core.
 */
public class z {

    public final w[] a;

    public final Core b = new Core();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final List<u.a_2> listeners = new ArrayList<>();

    private final Runnable endTask = new Runnable() {
        @Override
        public void run() {
            hold();
            if (repeatMode != 0) {
                positionMs = 0;
                set(playWhenReady, 3);
            } else {
                positionMs = durationMs;
                set(playWhenReady, 4);
            }
        }
    };

    private boolean playWhenReady;

    private int state = 1;

    private int repeatMode;

    private long durationMs;

    private long positionMs;

    private long startedAt;

    public z(e_2 renderersFactory, c.c.b.b.k0.b_2 trackSelectorFactory, c_2 loadControl, Object drmSessionManager) {
        a = renderersFactory.createRenderers();
    }

    /**
     * Prepares the player with the source; it is ready once the source has loaded.
     */
    public void b(h_2 source, boolean resetPosition, boolean resetState) {
        hold();
        if (resetPosition) {
            positionMs = 0;
        }
        set(playWhenReady, 2);
        source.prepare(new h_2.Callback() {
            @Override
            public void onLoaded(long loadedDurationMs) {
                durationMs = loadedDurationMs;
                set(playWhenReady, 3);
            }

            @Override
            public void onError(IOException error) {
                set(playWhenReady, 1);
                for (u.a_2 listener : new ArrayList<>(listeners)) {
                    listener.B(new t(error));
                }
            }
        });
    }

    /**
     * Seeks to the position; a player that has ended is ready again.
     */
    public void l(long position) {
        hold();
        positionMs = Math.min(position, durationMs);
        set(playWhenReady, state == 4 ? 3 : state);
    }

    /** Releases the player: it stops and tells its listeners nothing more. */
    public void release() {
        handler.removeCallbacks(endTask);
        listeners.clear();
        playWhenReady = false;
        state = 1;
    }

    private boolean playing() {
        return playWhenReady && state == 3;
    }

    /** Stops the clock, keeping the position reached. */
    private void hold() {
        if (playing()) {
            positionMs += SystemClock.uptimeMillis() - startedAt;
            handler.removeCallbacks(endTask);
        }
    }

    /** Takes the new state, starts the clock when it plays and tells the listeners of a change. */
    private void set(boolean newPlayWhenReady, int newState) {
        boolean changed = newPlayWhenReady != playWhenReady || newState != state;
        playWhenReady = newPlayWhenReady;
        state = newState;
        if (playing()) {
            startedAt = SystemClock.uptimeMillis();
            handler.postDelayed(endTask, Math.max(0, durationMs - positionMs));
        }
        if (changed) {
            for (u.a_2 listener : new ArrayList<>(listeners)) {
                listener.b(playWhenReady, state);
            }
        }
    }

    public final class Core {

        public void a(boolean newPlayWhenReady) {
            hold();
            set(newPlayWhenReady, state);
        }

        public boolean e() {
            return playWhenReady;
        }

        public void g(int mode) {
            if (mode != repeatMode) {
                repeatMode = mode;
                for (u.a_2 listener : new ArrayList<>(listeners)) {
                    listener.k(mode);
                }
            }
        }

        public void h(u.a_2 listener) {
            listeners.add(listener);
        }

        public v k(w renderer) {
            return new v(renderer);
        }
    }
}

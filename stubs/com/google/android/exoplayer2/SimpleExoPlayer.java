/*
 * Takes its track selector, load control and DRM session manager without using them, and never
 * calls onSeekProcessed or onPositionDiscontinuity, which the library's player reports after seeks
 * and loops.
 */
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for the audio player library's player (the library is not served here, and a player
 * is a device). It sounds nothing: it keeps the playback state on the main looper's clock. States:
 * 1 idle, 2 buffering, 3 ready, 4 ended. Field renderers holds its renderers, field player its core.
 */
public class SimpleExoPlayer {

    public final Renderer[] renderers;

    public final Core player = new Core();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final List<Player.EventListener> listeners = new ArrayList<>();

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

    public SimpleExoPlayer(DefaultRenderersFactory renderersFactory, DefaultTrackSelector trackSelector, DefaultLoadControl loadControl,
                           Object drmSessionManager) {
        renderers = renderersFactory.createRenderers();
    }

    /**
     * Prepares the player with the source; it is ready once the source has loaded.
     */
    public void prepare(MediaSource source, boolean resetPosition, boolean resetState) {
        hold();
        // resetState is never read here, whereas the library clears its timeline and manifest when
        // it is true.
        if (resetPosition) {
            positionMs = 0;
        }
        set(playWhenReady, 2);
        source.prepare(new MediaSource.Callback() {
            @Override
            public void onLoaded(long loadedDurationMs) {
                durationMs = loadedDurationMs;
                set(playWhenReady, 3);
            }

            @Override
            public void onError(IOException error) {
                set(playWhenReady, 1);
                for (Player.EventListener listener : new ArrayList<>(listeners)) {
                    listener.onPlayerError(new ExoPlaybackException(error));
                }
            }
        });
    }

    /**
     * Seeks to the position; a player that has ended is ready again.
     */
    public void seekTo(long position) {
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
            for (Player.EventListener listener : new ArrayList<>(listeners)) {
                listener.onPlayerStateChanged(playWhenReady, state);
            }
        }
    }

    public final class Core {

        public void setPlayWhenReady(boolean newPlayWhenReady) {
            hold();
            set(newPlayWhenReady, state);
        }

        public boolean getPlayWhenReady() {
            return playWhenReady;
        }

        public void setRepeatMode(int mode) {
            if (mode != repeatMode) {
                repeatMode = mode;
                for (Player.EventListener listener : new ArrayList<>(listeners)) {
                    listener.onRepeatModeChanged(mode);
                }
            }
        }

        public void addListener(Player.EventListener listener) {
            // A listener added twice is told twice here; the library keeps its listeners in a set.
            listeners.add(listener);
        }

        public PlayerMessage createMessage(Renderer renderer) {
            return new PlayerMessage(renderer);
        }
    }
}

/*
 * Declares only the listener; the library's Player also declares controls such as seekTo.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/**
 * STAND-IN for the audio player library's player type; EventListener is its listener.
 */
public interface Player {

    interface EventListener {
        void onLoadingChanged(boolean isLoading);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onSeekProcessed();

        void onPlaybackParametersChanged(PlaybackParameters playbackParameters);

        void onPositionDiscontinuity(int reason);

        void onPlayerError(ExoPlaybackException error);

        void onRepeatModeChanged(int repeatMode);

        void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);

        void onTimelineChanged(Timeline timeline, Object manifest, int reason);
    }
}

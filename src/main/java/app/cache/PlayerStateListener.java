/*
 * Listens to one cached player and acts only when that player reaches the ended state while set to
 * play. It then rewinds the player, pauses it and clears the playing mark in the list of whichever
 * fragment the shared cache callback holds. All other player events are ignored, except
 * repeat-mode changes, which are logged.
 */
package app.cache;

import android.util.Log;

import app.model.PetItem;
import app.ui.list.PetListAdapter;
import app.ui.list.PetListFragment;
import app.ui.list.PlayerCacheCallback;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.util.List;

public class PlayerStateListener implements Player.EventListener {

    public final PlayerCache cache;

    public final SimpleExoPlayer player;

    public PlayerStateListener(PlayerCache cache, SimpleExoPlayer player){
        this.cache=cache;
        this.player=player;
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // state 4: playback has ended
        if(playWhenReady && playbackState==4){
            // The player is rewound before it is paused, so the next start of this clip begins at
            // zero rather than at its end.
            player.seekTo(0L);
            player.player.setPlayWhenReady(false);
            // The fragment construction and the start of a sound both replace this callback, so
            // the list cleared here belongs to whichever of them set it last.
            PlayerCache.CacheCallback callback = cache.callback;
            if(callback!=null){
                // The cast assumes the callback is a PlayerCacheCallback; any other implementation
                // would throw ClassCastException here.
                PetListFragment fragment = ((PlayerCacheCallback)callback).fragment;
                List<PetItem> datas = fragment.adapter.items;
                // Only the first item marked as playing is cleared. Starting a sound marks exactly
                // one row, so a single pass is enough.
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).playing) {
                        datas.get(i).playing = false;
                        break;
                    }
                }
                PetListAdapter adapter = fragment.adapter;
                // The same list is assigned back. notifyDataSetChanged then rebinds every row,
                // which removes the selected state from the play image.
                adapter.items=datas;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Log.i("onRepeatModeChanged:",""+repeatMode);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }
}

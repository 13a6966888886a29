package app.cache;

import android.util.Log;

import c.c.b.b.a0;
import c.c.b.b.i0.x;
import c.c.b.b.t;
import c.c.b.b.u;
import c.c.b.b.z;
import app.model.PetItem;
import app.ui.list.PetListAdapter;
import app.ui.list.PetListFragment;
import app.ui.list.PlayerCacheCallback;

import java.util.List;

/**
 * Watches one cached player and clears the list's playing mark when that player reaches the ended
 * state.
 */
public class PlayerStateListener implements u.a_2 {

    public final PlayerCache cache;

    public final z player;

    public PlayerStateListener(PlayerCache cache, z player){
        this.cache=cache;
        this.player=player;
    }

    @Override
    public void c(boolean isLoading) {

    }

    @Override
    public void b(boolean playWhenReady, int playbackState) {
        // state 4: playback has ended
        if(playWhenReady && playbackState==4){
            player.l(0L);
            player.b.a(false);
            // The callback is set by PetListFragment and is assumed to be a PlayerCacheCallback;
            // any other implementation fails the cast below.
            PlayerCache.CacheCallback callback = cache.callback;
            if(callback!=null){
                PetListFragment fragment = ((PlayerCacheCallback)callback).fragment;
                List<PetItem> datas = fragment.adapter.items;
                // Only the first item marked as playing is cleared, because the click handler
                // marks at most one item at a time.
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).playing) {
                        datas.get(i).playing = false;
                        break;
                    }
                }
                PetListAdapter adapter = fragment.adapter;
                // This is the same list object, so the assignment does not replace the data; the
                // refresh call after it is what matters.
                adapter.items=datas;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void n() {

    }

    @Override
    public void l(c.c.b.b.f_2 playbackParameters) {

    }

    @Override
    public void d(int reason) {

    }

    @Override
    public void B(t error) {

    }

    @Override
    public void k(int repeatMode) {
        Log.i("onRepeatModeChanged:",""+repeatMode);
    }

    @Override
    public void y(x trackGroups, c.c.b.b.k0.f_2 trackSelections) {

    }

    @Override
    public void j(a0 timeline, Object manifest, int reason) {

    }
}

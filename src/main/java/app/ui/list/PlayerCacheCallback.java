/*
 * Cache callback that exposes a list fragment, so an ended player can clear the play mark in that
 * fragment's list.
 */
package app.ui.list;

import app.cache.PlayerCache;

public class PlayerCacheCallback implements PlayerCache.CacheCallback {

    public final PetListFragment fragment;

    public PlayerCacheCallback(PetListFragment fragment){
        this.fragment=fragment;
    }
}

/*
 * Process-wide holder for ExoPlayer instances keyed by name, the ordered key list used to walk
 * them, and the single callback that player events report to.
 */
package app.cache;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.HashMap;
import java.util.List;

public class PlayerCache {

    public static PlayerCache instance;

    public HashMap<String,SimpleExoPlayer> players=new HashMap<>();

    public CacheCallback callback;

    public List<String> playerKeys;

    public interface CacheCallback{

    }

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static PlayerCache getInstance(){
        if(instance==null){
            synchronized (PlayerCache.class){
                instance=new PlayerCache();
            }
        }
        return instance;
    }
}

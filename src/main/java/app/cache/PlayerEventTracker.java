/*
 * Media-source listener that detaches itself from its ExtractorMediaSource when a load completes,
 * so it handles one completed load at most.
 */
package app.cache;

import com.google.android.exoplayer2.source.DefaultMediaSourceEventListener;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

public class PlayerEventTracker extends DefaultMediaSourceEventListener {

    public final ExtractorMediaSource mediaSource;

    /**
     * The PlayerCache argument is not stored; only the media source is kept, so that the listener
     * can remove itself later.
     */
    public PlayerEventTracker(PlayerCache playerCache,ExtractorMediaSource mediaSource){
       this.mediaSource=mediaSource;
    }

    @Override
    public void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
       mediaSource.removeEventListener(this);
    }
}

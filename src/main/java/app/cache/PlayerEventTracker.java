package app.cache;

import c.c.b.b.i0.f_2;
import c.c.b.b.i0.h_2;
import c.c.b.b.i0.q;

public class PlayerEventTracker extends c.c.b.b.i0.c_2 {

    public final f_2 listener;

    public PlayerEventTracker(PlayerCache playerCache,f_2 listener){
       this.listener=listener;
    }

    @Override
    public void m(int windowIndex, h_2.a_2 mediaPeriodId, q.b_2 loadEventInfo, q.c_2 mediaLoadData) {
       listener.f(this);
    }
}

package c.c.b.b;

import c.c.b.b.i0.x;

/**
 * STAND-IN for the audio player library's player type; a_2 is its listener.
 */
public interface u {

    interface a_2 {
        void c(boolean isLoading);

        void b(boolean playWhenReady, int playbackState);

        void n();

        void l(f_2 playbackParameters);

        void d(int reason);

        void B(t error);

        void k(int repeatMode);

        void y(x trackGroups, c.c.b.b.k0.f_2 trackSelections);

        void j(a0 timeline, Object manifest, int reason);
    }
}

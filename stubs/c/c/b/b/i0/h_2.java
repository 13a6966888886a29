package c.c.b.b.i0;

import java.io.IOException;

/**
 * STAND-IN for the audio player library's media source; a_2 is its period id.
 */
public interface h_2 {

    /**
     * Loads the media and answers on the main thread.
     */
    void prepare(Callback callback);

    interface Callback {
        void onLoaded(long durationMs);

        void onError(IOException error);
    }

    class a_2 {
    }
}

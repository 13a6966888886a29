package c.c.b.b;

import android.content.Context;

/**
 * STAND-IN for the audio player library's renderers factory: one audio renderer.
 */
public class e_2 {

    public e_2(Context context) {
    }

    public w[] createRenderers() {
        return new w[]{new w(1)};
    }
}

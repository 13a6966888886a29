/*
 * Gives only an audio renderer, where the library's factory also builds video and text renderers.
 */
package com.google.android.exoplayer2;

import android.content.Context;

/**
 * STAND-IN for the audio player library's renderers factory: one audio renderer.
 */
public class DefaultRenderersFactory {

    public DefaultRenderersFactory(Context context) {
    }

    public Renderer[] createRenderers() {
        return new Renderer[]{new Renderer(1)};
    }
}

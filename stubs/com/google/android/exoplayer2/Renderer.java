package com.google.android.exoplayer2;

/**
 * STAND-IN for the audio player library's renderer (a device): getTrackType() is its track type, 1 for
 * audio; a message of type 2 sets its volume.
 */
public class Renderer {

    private final int trackType;

    public float volume = 1f;

    public Renderer(int trackType) {
        this.trackType = trackType;
    }

    public int getTrackType() {
        return trackType;
    }

    /**
     * Declares no ExoPlaybackException, unlike the library's renderers, whose handleMessage may
     * throw it.
     */
    public void handleMessage(int type, Object payload) {
        if (type == 2) {
            volume = (Float) payload;
        }
    }
}

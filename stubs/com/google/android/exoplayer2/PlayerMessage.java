package com.google.android.exoplayer2;

import com.google.android.exoplayer2.util.Assertions;

/**
 * STAND-IN for the audio player library's message to a renderer: type says what it does, payload
 * carries its value, isSent tells whether it was sent. send() delivers it, once.
 */
public class PlayerMessage {

    private final Renderer target;

    public int type;

    public Object payload;

    public boolean isSent;

    public PlayerMessage(Renderer target) {
        this.target = target;
    }

    public PlayerMessage send() {
        Assertions.checkState(!isSent);
        isSent = true;
        // Delivered at once on the caller's thread; the library hands messages to its playback
        // thread.
        target.handleMessage(type, payload);
        return this;
    }
}

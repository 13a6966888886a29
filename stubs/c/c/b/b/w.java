package c.c.b.b;

/**
 * STAND-IN for the audio player library's renderer (a device): r() is its track type, 1 for
 * audio; a message of type 2 sets its volume.
 */
public class w {

    private final int trackType;

    public float volume = 1f;

    public w(int trackType) {
        this.trackType = trackType;
    }

    public int r() {
        return trackType;
    }

    public void handleMessage(int type, Object payload) {
        if (type == 2) {
            volume = (Float) payload;
        }
    }
}

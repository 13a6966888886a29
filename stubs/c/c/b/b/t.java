package c.c.b.b;

/**
 * STAND-IN for the audio player library's playback error.
 */
public class t extends Exception {

    public t(Throwable cause) {
        super(cause);
    }
}

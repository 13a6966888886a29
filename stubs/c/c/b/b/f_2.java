package c.c.b.b;

/**
 * STAND-IN for the audio player library's playback parameters; the app only creates or passes it.
 */
public class f_2 {
}

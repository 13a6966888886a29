package c.c.b.b.k0;

/**
 * STAND-IN for the audio player library's track selections; the app only creates or passes it.
 */
public class f_2 {
}

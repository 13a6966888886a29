package c.c.b.b.i0;

/**
 * STAND-IN for the audio player library's track groups; the app only creates or passes it.
 */
public class x {
}

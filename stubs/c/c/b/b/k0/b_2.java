package c.c.b.b.k0;

/**
 * STAND-IN for the audio player library's track selector factory; the app only creates or passes it.
 */
public class b_2 {
}

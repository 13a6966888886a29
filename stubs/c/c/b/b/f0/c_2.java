package c.c.b.b.f0;

/**
 * STAND-IN for the audio player library's extractors factory; the app only creates or passes it.
 */
public class c_2 {
}

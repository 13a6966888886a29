package c.c.b.b;

/**
 * STAND-IN for the audio player library's load control; the app only creates or passes it.
 */
public class c_2 {
}

package c.c.b.b;

/**
 * STAND-IN for the audio player library's timeline; the app only creates or passes it.
 */
public class a0 {
}

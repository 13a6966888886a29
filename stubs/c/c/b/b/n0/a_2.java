package c.c.b.b.n0;

/**
 * STAND-IN for the audio player library's check helper.
 */
public class a_2 {

    public static void g(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}

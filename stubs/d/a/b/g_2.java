package d.a.b;

/**
 * STAND-IN for the link-attribution SDK's error (attribution is an ad service that can't be had
 * here).
 */
public class g_2 {

    public final String message;

    public g_2(String message) {
        this.message = message;
    }
}

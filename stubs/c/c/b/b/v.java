package c.c.b.b;

/**
 * STAND-IN for the audio player library's message to a renderer: d is its type, e its payload,
 * j whether it was sent. b() delivers it, once.
 */
public class v {

    private final w target;

    public int d;

    public Object e;

    public boolean j;

    public v(w target) {
        this.target = target;
    }

    public v b() {
        c.c.b.b.n0.a_2.g(!j);
        j = true;
        target.handleMessage(d, e);
        return this;
    }
}

package c.c.b.b.i0;

/**
 * STAND-IN for the audio player library's media source event listener that does nothing.
 */
public class c_2 implements q {

    @Override
    public void m(int windowIndex, h_2.a_2 mediaPeriodId, q.b_2 loadEventInfo, q.c_2 mediaLoadData) {
    }
}

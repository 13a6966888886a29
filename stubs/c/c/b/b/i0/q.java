package c.c.b.b.i0;

/**
 * STAND-IN for the audio player library's media source event listener: m tells of a completed
 * load; b_2 is the load's info and c_2 its data.
 */
public interface q {

    void m(int windowIndex, h_2.a_2 mediaPeriodId, q.b_2 loadEventInfo, q.c_2 mediaLoadData);

    class b_2 {
    }

    class c_2 {
    }
}

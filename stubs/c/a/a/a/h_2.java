package c.a.a.a;

/**
 * STAND-IN for the store billing library's purchase (the library is not served here): only the
 * product id that it is for.
 */
public class h_2 {

    public final String sku;

    public h_2(String sku) {
        this.sku = sku;
    }
}

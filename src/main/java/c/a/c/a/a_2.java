package c.a.c.a;

/**
 * The app's own text helper.
 */
public class a_2 {

    /**
     * Joins the text and the number: "l_d" and 2 give "l_d2".
     */
    public static String p(String text, int number) {
        return text + number;
    }
}

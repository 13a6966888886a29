/*
 * Builds names by plain concatenation; a negative number keeps its sign, so "l_d" and -1 give
 * "l_d-1".
 */
package app.common;

/**
 * The app's own text helper.
 */
public class StringHelper {

    /**
     * Joins the text and the number: "l_d" and 2 give "l_d2".
     */
    public static String join(String text, int number) {
        return text + number;
    }
}

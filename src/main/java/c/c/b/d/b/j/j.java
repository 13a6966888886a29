package c.c.b.d.b.j;

import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevia.petpeevegame.AppApplication;

/**
 * The app's own view helpers.
 */
public class j {

    /**
     * Shows the price text on the view, read as HTML.
     */
    public static void O(TextView textView, String price) {
        textView.setText(Html.fromHtml(price));
    }

    /**
     * Shows a short message as a toast.
     */
    public static void P(String message) {
        Toast.makeText(AppApplication.instance, message, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Two static view helpers; the toast uses the application object as context, so it can be called
 * without an activity.
 */
package app.common;

import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevia.petpeevegame.AppApplication;

/**
 * The app's own view helpers.
 */
public class UiHelper {

    /**
     * Shows the price text on the view, read as HTML.
     */
    public static void setHtmlText(TextView textView, String price) {
        textView.setText(Html.fromHtml(price));
    }

    /**
     * Shows a short message as a toast.
     */
    public static void showToast(String message) {
        // Works only once AppApplication.instance has been set.
        Toast.makeText(AppApplication.instance, message, Toast.LENGTH_SHORT).show();
    }
}

package d.a.b;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * STAND-IN for the link-attribution SDK (attribution is an ad service that can't be had here).
 * A session reads the link (b, else the activity's intent data) and reports its query parameters,
 * as they are given, as the referring params; with no link, empty params. It calls back on the
 * main thread.
 */
public class d_2 {

    private static d_2 instance;

    public static synchronized d_2 f(Context context) {
        if (instance == null) {
            instance = new d_2();
        }
        return instance;
    }

    public static i t(Activity activity) {
        return new i(activity);
    }

    public interface e_2 {
        void a(JSONObject referringParams, g_2 error);
    }

    /**
     * A session builder: a is the listener, b the link, c_4 asks for a re-initialised session.
     */
    public static class i {
        public e_2 a;
        public Uri b;
        public boolean c_4;
        private final Activity activity;

        i(Activity activity) {
            this.activity = activity;
        }

        public void a() {
            Uri link = b != null ? b : activity.getIntent() == null ? null : activity.getIntent().getData();
            final JSONObject params = new JSONObject();
            g_2 failure = null;
            if (link != null && link.isHierarchical()) {
                try {
                    for (String name : link.getQueryParameterNames()) {
                        params.put(name, link.getQueryParameter(name));
                    }
                } catch (JSONException e) {
                    failure = new g_2(e.getMessage());
                }
            }
            final e_2 listener = a;
            final g_2 error = failure;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.a(params, error);
                }
            });
        }
    }
}

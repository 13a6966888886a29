package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * STAND-IN for the link-attribution SDK (attribution is an ad service that can't be had here).
 * A session reads the link (uri, else the activity's intent data) and reports its query parameters,
 * as they are given, as the referring params; with no link, empty params. It calls back on the
 * main thread.
 */
public class Branch {

    private static Branch instance;

    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder(activity);
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    /**
     * A session builder: callback is the listener, uri the link, isReInitializing asks for a
     * re-initialised session.
     */
    public static class InitSessionBuilder {
        public BranchReferralInitListener callback;
        public Uri uri;
        /**
         * Never read, so init() acts alike either way, where the library's reInit() restarts a
         * running session.
         */
        public boolean isReInitializing;
        private final Activity activity;

        InitSessionBuilder(Activity activity) {
            this.activity = activity;
        }

        public void init() {
            Uri link = uri != null ? uri : activity.getIntent() == null ? null : activity.getIntent().getData();
            final JSONObject params = new JSONObject();
            BranchError failure = null;
            if (link != null && link.isHierarchical()) {
                try {
                    for (String name : link.getQueryParameterNames()) {
                        // Params hold only the link's own query values, without the library's
                        // added keys such as +clicked_branch_link.
                        params.put(name, link.getQueryParameter(name));
                    }
                } catch (JSONException e) {
                    failure = new BranchError(e.getMessage());
                }
            }
            final BranchReferralInitListener listener = callback;
            final BranchError error = failure;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInitFinished(params, error);
                }
            });
        }
    }
}

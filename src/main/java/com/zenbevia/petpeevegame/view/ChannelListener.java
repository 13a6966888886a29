/*
 * Receives the Branch session result for the welcome screen. When the referring parameters carry a
 * non-empty channel, it saves that channel in the background through SaveChannelTask. The welcome
 * activity is kept so the task can use it as the Context for preferences.
 */
package com.zenbevia.petpeevegame.view;

import android.text.TextUtils;

import app.common.task.TaskManager;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONObject;

public class ChannelListener implements Branch.BranchReferralInitListener {
    public final WelcomeActivity activity;

    public ChannelListener(WelcomeActivity welcomeActivity) {
        activity = welcomeActivity;
    }

    @Override
    public void onInitFinished(JSONObject referringParams, BranchError error) {
        // optString returns the empty default when the key is absent, so no channel means nothing
        // is saved.
        String channel = referringParams.optString("~channel", "");
        if (!TextUtils.isEmpty(channel)) {
            TaskManager.getInstance().execute(new SaveChannelTask(this, channel));
        }
    }

}

package com.zenbevia.petpeevegame.view;

import android.text.TextUtils;

import app.common.task.TaskManager;

import d.a.b.d_2;
import d.a.b.g_2;

import org.json.JSONObject;

public class ChannelListener implements d_2.e_2 {
    public final WelcomeActivity activity;

    public ChannelListener(WelcomeActivity welcomeActivity) {
        activity = welcomeActivity;
    }

    @Override
    public void a(JSONObject referringParams, g_2 error) {
        // A missing "~channel" gives an empty string, and an empty channel is never saved.
        String channel = referringParams.optString("~channel", "");
        if (!TextUtils.isEmpty(channel)) {
            TaskManager.getInstance().execute(new SaveChannelTask(this, channel));
        }
    }

}

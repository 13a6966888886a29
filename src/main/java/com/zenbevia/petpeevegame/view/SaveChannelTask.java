/*
 * Runnable that writes the given channel name to the private "app_sp" preferences under the key
 * "channel". It uses the welcome activity held by the listener as the Context and is run through
 * TaskManager.
 */
package com.zenbevia.petpeevegame.view;

import android.content.Context;
import android.content.SharedPreferences;

public class SaveChannelTask implements Runnable {
    public final ChannelListener listener;
    public final String channel;

    public SaveChannelTask(ChannelListener channelListener, String channelName) {
        listener = channelListener;
        channel = channelName;
    }

    @Override
    public void run() {
        Context context = listener.activity;
        String channelName = this.channel;
        SharedPreferences.Editor edit = context.getSharedPreferences("app_sp", Context.MODE_PRIVATE).edit();
        edit.putString("channel", channelName);
        // commit() writes synchronously, and its boolean result is ignored.
        edit.commit();
    }
}

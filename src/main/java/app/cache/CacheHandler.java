/*
 * Handler subclass that ignores its PlayerCache argument and passes every message to the base
 * Handler unchanged.
 */
package app.cache;

import android.os.Handler;
import android.os.Message;

public class CacheHandler extends Handler {

    public CacheHandler(PlayerCache playerCache){

    }

    @ Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}

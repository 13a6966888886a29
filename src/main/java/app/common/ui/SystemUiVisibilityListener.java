/*
 * Listens to one window's decor view and puts the hide-navigation bit back whenever a change
 * clears it.
 */
package app.common.ui;

import android.view.View;
import android.view.Window;

/**
 * Hides the navigation bar again whenever it comes back.
 */
public class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

    public final Window window;

    public SystemUiVisibilityListener(Window window) {
        this.window = window;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
            // Sets that flag alone, replacing any other flags; when the resulting change arrives
            // with the bit set, nothing happens, so the listener doesn't loop.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}

/*
 * Template for the app's screens: onCreate sets the layout, adds the activity to ActivityStack,
 * then calls beforeInit, initViews and afterInit in that order, so all three already have the
 * content view. onDestroy removes the activity before the platform teardown. isFastClick is a
 * per-activity debounce that subclasses call from their click handlers.
 */
package app;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.common.ActivityStack;

/**
 * Base of the app's screens: sets the layout from getLayoutId(), runs the three init steps in
 * order and keeps the activity in ActivityStack while it lives.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public static final long FAST_CLICK_INTERVAL = 500L;

    /**
     * Starts one interval in the past so the very first tap always passes, even when
     * elapsedRealtime is small: at 100 ms, 100 - (-500) = 600, which is not below 500.
     */
    private long lastClickTime = -FAST_CLICK_INTERVAL;

    public abstract int getLayoutId();

    public abstract void beforeInit();

    public abstract void initViews();

    public abstract void afterInit();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ActivityStack stack = ActivityStack.getInstance();
        synchronized (stack) {
            ActivityStack.activities.add(this);
        }
        beforeInit();
        initViews();
        afterInit();
    }

    @Override
    protected void onDestroy() {
        ActivityStack stack = ActivityStack.getInstance();
        synchronized (stack) {
            ActivityStack.activities.remove(this);
        }
        super.onDestroy();
    }

    /**
     * True when this tap comes within FAST_CLICK_INTERVAL of the last tap that was let through.
     */
    public boolean isFastClick(View view) {
        long now = SystemClock.elapsedRealtime();
        // A blocked tap does not move lastClickTime: taps at 0, 300 and 600 ms give allowed,
        // blocked, allowed, and a tap exactly 500 ms after an allowed one passes because the test
        // is strictly less than.
        if (now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}

/*
 * Base of the app's Robolectric tests. It has helpers that run the main looper, wait for
 * TaskManager's queue and read which activity was started. The @After hook resets the static
 * billing and test-pay state, which lives in singletons and would otherwise carry over into the
 * next test.
 */
package com.zenbevia.petpeevegame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.common.pay.TestPayConfig;
import app.common.task.TaskManager;

import c.a.a.a.BillingClient;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Runs the app in its host, Robolectric, and puts back the switches that a test may set.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @After
    public void resetSwitches() {
        BillingClient.resetForTest();
        TestPayConfig.getInstance().enabled = false;
        TestPayConfig.getInstance().paid = false;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** Waits until the background tasks queued so far have run. */
    protected static void drainTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        TaskManager.getInstance().execute(done::countDown);
        // Works because the executor is single-threaded and first-in-first-out. The wait gives up
        // after five seconds without failing the test, and TaskManager.init must already have run.
        done.await(5, TimeUnit.SECONDS);
    }

    /** The class of the next activity that this one started, or null. */
    protected static String started(Activity activity) {
        // Reading the intent consumes it, so a second call gives the intent started after it, or
        // null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}

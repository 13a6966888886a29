/*
 * BaseActivity adds each activity in onCreate and removes it in onDestroy; the list is a plain
 * ArrayList, so readers should take the same lock.
 */
package app.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are alive, in the order they were created; changes hold the instance lock.
 */
public class ActivityStack {

    public static final List<Activity> activities = new ArrayList<>();

    private static ActivityStack instance;

    /**
     * Synchronized so two first callers can't make two instances, whose locks would then not
     * exclude each other.
     */
    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }
}

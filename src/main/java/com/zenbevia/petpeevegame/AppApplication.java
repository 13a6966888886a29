/*
 * Application class that stores itself in a static field when constructed. On creation it
 * initializes the task manager with the app config and starts Branch's automatic instance.
 */
package com.zenbevia.petpeevegame;

import app.common.AppConfig;
import app.common.task.TaskManager;

import androidx.multidex.MultiDexApplication;

import io.branch.referral.Branch;

public class AppApplication extends MultiDexApplication {
    public static AppApplication instance;
    public AppApplication() {
        // Assigned in the constructor, so the static reference is available before onCreate runs.
        instance = this;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        TaskManager.getInstance().init(this, new AppConfig());
        Branch.getAutoInstance(this);
    }
}

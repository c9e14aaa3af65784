/*
 * Stores the running Application in a static field when the process starts, so that code with no
 * activity can still reach the application context.
 */
package com.telratec.nagesh.utilities;

import android.content.Context;

/**
 * The app's Application; gives the tasks and Preferences a context without an activity.
 */
public class Application extends android.app.Application {

    private static Application application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    public static Context getAppContext() {
        // The application context lives as long as the process, so long-lived singletons can hold
        // it without keeping an activity alive.
        return application.getApplicationContext();
    }
}

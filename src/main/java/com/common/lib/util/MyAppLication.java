package com.common.lib.util;

import android.app.Application;

/**
 * Application base of the app. putApplication keeps the running application for the library's
 * helpers that need a context.
 */
public class MyAppLication extends Application {

    static Application sApplication;

    public void putApplication(Application application) {
        sApplication = application;
    }
}

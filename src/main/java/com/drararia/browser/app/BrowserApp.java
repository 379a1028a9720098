/*
 * Keeps the Application object in a static field at startup so code without a Context can reach
 * it; getInstance returns null before onCreate runs.
 */
package com.drararia.browser.app;

import android.app.Application;

public class BrowserApp extends Application {
    private static BrowserApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BrowserApp getInstance() {
        return instance;
    }
}

/*
 * Initializes DBFlow's FlowManager with the application context once, when the process starts.
 */
package com.gartenix.anaesthesia;

import android.app.Application;

import com.raizlabs.android.dbflow.config.FlowManager;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FlowManager.init(this);
    }
}

package com.mobile.anyror;

import android.app.Application;

/**
 * The app's Application, named in the manifest; the screens keep it from getApplication().
 */
public class MyApplication extends Application {
}

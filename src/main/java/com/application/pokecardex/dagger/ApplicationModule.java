/*
 * Hands out the application object as both Application and Context, and makes a default Gson.
 */
package com.application.pokecardex.dagger;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import dagger.Module;

/**
 * The application itself, as Application and as Context, and the Gson the Retrofit converter uses.
 */
@Module
public class ApplicationModule {

    public final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    /**
     * Returns the same object as provideApplication, so an injected Context is always the
     * application, never an activity.
     */
    public Context provideContext() {
        return application;
    }

    public Application provideApplication() {
        return application;
    }

    public Gson provideGson() {
        // A new default Gson on every call.
        return new Gson();
    }
}

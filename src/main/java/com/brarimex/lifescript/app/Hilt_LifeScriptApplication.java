/*
 * Builds the application's AppComponent lazily through ApplicationComponentManager, then copies
 * the logging initializers and the version repository out of its dataComponent into the
 * application's fields.
 */
package com.brarimex.lifescript.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.brarimex.data.network.repository.AppVersionRepository;
import com.brarimex.logger.LogInitializers;

import appcontext.ContextHolder;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of LifeScriptApplication: creates the application's component on first use and injects the
 * application's fields before its onCreate runs.
 */
public abstract class Hilt_LifeScriptApplication extends Application implements GeneratedComponentManagerHolder {
    /**
     * Guards against a second injection if hiltInternalInject is called again.
     */
    private boolean injected = false;

    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new AppComponent(new ContextHolder(Hilt_LifeScriptApplication.this)));

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        // Injection comes before super.onCreate so that the fields are set by the time startup
        // code reads them.
        hiltInternalInject();
        super.onCreate();
    }

    protected void hiltInternalInject() {
        if (!injected) {
            injected = true;
            // This cast requires the concrete class to be LifeScriptApplication; any other
            // subclass throws ClassCastException.
            LifeScriptApplication application = (LifeScriptApplication) this;
            AppComponent2 dataComponent = ((AppComponent) generatedComponent()).dataComponent;
            application.logInitializers = (LogInitializers) dataComponent.logInitializers.get();
            application.appVersionRepository = (AppVersionRepository) dataComponent.appVersionRepository.get();
        }
    }
}

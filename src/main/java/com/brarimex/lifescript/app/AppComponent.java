/*
 * Answers every Hilt lookup for retained-activity, activity and fragment components with this one
 * object, whose builders ignore the activity, fragment, holder or handle they are given. Bindings
 * come from dataComponent, which is built once from the application's ContextHolder. View-model
 * requests get a factory whose key map is built once and reused, while each view-model component
 * built is a new ViewModelFactory over the same dataComponent.
 */
package com.brarimex.lifescript.app;

import android.app.Activity;

import appcontext.ContextHolder;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import androidx.lifecycle.SavedStateHandle;
import graph.ComponentMarker;
import scope.ScopeMarker;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The component that Hilt's managers get from the application: one instance serves the
 * application, every retained activity and every activity, since all bindings are singletons held
 * by dataComponent. View models are built under a new ViewModelFactory each time.
 */
public final class AppComponent implements ComponentMarker, ScopeMarker, ScopedComponent, ActivityComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, DefaultViewModelFactories.FragmentEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /**
     * Created once in the constructor; every component handed out here and every ViewModelFactory
     * share it.
     */
    public final AppComponent2 dataComponent;

    /** The view-model classes the factory serves; the same for every activity, so built once. */
    private volatile Map<Class<?>, Boolean> viewModelKeys;

    /**
     * The ContextHolder is the only input; all bindings are reached through the AppComponent2
     * built from it.
     */
    public AppComponent(ContextHolder appModule) {
        this.dataComponent = new AppComponent2(appModule);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // The holder is discarded, so build returns this same object for every retained activity.
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return AppComponent.this;
            }
        };
    }

    /**
     * Each retained activity gets its own lifecycle, which Hilt clears when that activity is done.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // A new lifecycle is made on each call and not cached, so two calls for one activity yield
        // different objects.
        return new RetainedLifecycleImpl();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // The activity is ignored, so the same component is returned for every activity.
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                return this;
            }

            @Override
            public ActivityComponent build() {
                return AppComponent.this;
            }
        };
    }

    /**
     * Fragments share this component as activities do.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
                return this;
            }

            @Override
            public FragmentComponent build() {
                return AppComponent.this;
            }
        };
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The saved-state handle and view-model lifecycle are discarded, so view models built
        // through this builder cannot receive them from it.
        ViewModelComponentBuilder builder = new ViewModelComponentBuilder() {
            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                return this;
            }

            @Override
            public ViewModelComponent build() {
                // Each build makes a fresh ViewModelFactory; what it shares with the others is
                // only dataComponent and this component.
                return new ViewModelFactory(dataComponent, AppComponent.this);
            }
        };
        // The lazy init is unsynchronised: two threads may both build the map, but the volatile
        // write publishes a complete map either way.
        if (viewModelKeys == null) {
            Map<Class<?>, Boolean> keys = new LinkedHashMap<>();
            // Only the key set of a throwaway factory's map is used; every key maps to TRUE, and
            // LinkedHashMap keeps that map's iteration order.
            for (Class<?> key : new ViewModelFactory(dataComponent, this).getHiltViewModelMap().keySet()) {
                keys.put(key, Boolean.TRUE);
            }
            viewModelKeys = keys;
        }
        // Every call returns a new factory-factory built from the shared keys and a fresh builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, builder);
    }

    /**
     * No module sets the flag, so fragments keep Hilt's default getContext() behaviour.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }
}

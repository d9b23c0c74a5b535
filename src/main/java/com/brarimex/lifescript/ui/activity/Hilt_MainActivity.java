package com.brarimex.lifescript.ui.activity;

import androidx.viewbinding.ViewBinding;

import com.brarimex.data.network.api.DailySummaryApi;
import com.brarimex.lifescript.app.AppComponent;
import com.brarimex.logger.interfaces.Logger;

/**
 * Base for MainActivity: injects its fields once a context is available and resolves its view models
 * through the component's view-model factory.
 */
public abstract class Hilt_MainActivity<V extends ViewBinding> extends HiltActivity<V> {
    @Override
    protected void inject() {
        MainActivity activity = (MainActivity) this;
        AppComponent component = (AppComponent) generatedComponent();
        activity.logger = (Logger) component.dataComponent.logger.get();
        activity.dailySummaryApi = (DailySummaryApi) component.dataComponent.dailySummaryApi.get();
    }
}

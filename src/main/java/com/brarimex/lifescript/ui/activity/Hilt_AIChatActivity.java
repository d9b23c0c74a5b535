/*
 * Supplies AIChatActivity's injected fields: the logger, the user recording repository and API,
 * and the daily summary API, all taken from the app's data component.
 */
package com.brarimex.lifescript.ui.activity;

import androidx.viewbinding.ViewBinding;

import com.brarimex.data.network.api.DailySummaryApi;
import com.brarimex.data.network.api.UserRecordingApi;
import com.brarimex.data.network.repository.UserRecordingRepository;
import com.brarimex.lifescript.app.AppComponent;
import com.brarimex.lifescript.app.AppComponent2;
import com.brarimex.logger.interfaces.Logger;

/**
 * Base for AIChatActivity: injects its fields once a context is available and resolves its view models
 * through the component's view-model factory.
 */
public abstract class Hilt_AIChatActivity<V extends ViewBinding> extends HiltActivity<V> {
    @Override
    protected void inject() {
        // The cast requires that only AIChatActivity extends this class; any other subclass would
        // throw ClassCastException when the context becomes available. Each field then gets its
        // provider's get() result, in the order shown.
        AIChatActivity activity = (AIChatActivity) this;
        AppComponent2 data = ((AppComponent) generatedComponent()).dataComponent;
        activity.logger = (Logger) data.logger.get();
        activity.userRecordingRepository = (UserRecordingRepository) data.userRecordingRepository.get();
        activity.userRecordingApi = (UserRecordingApi) data.userRecordingApi.get();
        activity.dailySummaryApi = (DailySummaryApi) data.dailySummaryApi.get();
    }
}

package com.brarimex.lifescript.ui.activity;

import androidx.viewbinding.ViewBinding;

import com.brarimex.data.network.api.QuestionnaireApi;
import com.brarimex.lifescript.app.AppComponent;
import com.brarimex.logger.interfaces.Logger;

/**
 * Base for SelectStageActivity: injects its fields once a context is available and resolves its view models
 * through the component's view-model factory.
 */
public abstract class Hilt_SelectStageActivity<V extends ViewBinding> extends HiltActivity<V> {
    @Override
    protected void inject() {
        SelectStageActivity activity = (SelectStageActivity) this;
        AppComponent component = (AppComponent) generatedComponent();
        activity.logger = (Logger) component.dataComponent.logger.get();
        activity.questionnaireApi = (QuestionnaireApi) component.dataComponent.questionnaireApi.get();
    }
}

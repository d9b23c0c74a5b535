package com.brarimex.lifescript.ui.activity;

import androidx.viewbinding.ViewBinding;

import com.brarimex.lifescript.app.AppComponent;
import com.brarimex.lifescript.util.IflytekSpeechRecognizer;
import com.brarimex.logger.interfaces.Logger;

/**
 * Base for TaskChatActivity: injects its fields once a context is available and resolves its view models
 * through the component's view-model factory.
 */
public abstract class Hilt_TaskChatActivity<V extends ViewBinding> extends HiltActivity<V> {
    @Override
    protected void inject() {
        TaskChatActivity activity = (TaskChatActivity) this;
        activity.logger = (Logger) ((AppComponent) generatedComponent()).dataComponent.logger.get();
        // IflytekSpeechRecognizer has no binding in the component; it is built new, as an
        // unscoped @Inject constructor would be.
        activity.userPreferences = new IflytekSpeechRecognizer();
    }
}

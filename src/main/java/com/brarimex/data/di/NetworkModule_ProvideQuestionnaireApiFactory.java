package com.brarimex.data.di;

import com.brarimex.data.network.api.QuestionnaireApi;

import dagger.internal.Preconditions;

/**
 * Static entry the component calls for QuestionnaireApi; each call asks NetworkModule for a new service.
 */
public final class NetworkModule_ProvideQuestionnaireApiFactory {
  private NetworkModule_ProvideQuestionnaireApiFactory() {
  }

  public static QuestionnaireApi provideQuestionnaireApi() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideQuestionnaireApi());
  }
}

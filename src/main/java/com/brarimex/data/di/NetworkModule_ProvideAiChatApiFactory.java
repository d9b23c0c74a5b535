package com.brarimex.data.di;

import com.brarimex.data.network.api.AIChatApi;

import dagger.internal.Preconditions;

/**
 * Static entry the component calls for AIChatApi; each call asks NetworkModule for a new service.
 */
public final class NetworkModule_ProvideAiChatApiFactory {
  private NetworkModule_ProvideAiChatApiFactory() {
  }

  public static AIChatApi provideAiChatApi() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAiChatApi());
  }
}

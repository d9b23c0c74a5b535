package com.brarimex.data.di;

import com.brarimex.data.network.api.AIChatApi;

import dagger.internal.Preconditions;

/**
 * Static entry the component calls for AIChatApi; each call asks NetworkModule for a new service.
 */
public final class NetworkModule_ProvideTaskChatApiFactory {
  private NetworkModule_ProvideTaskChatApiFactory() {
  }

  public static AIChatApi provideTaskChatApi() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTaskChatApi());
  }
}

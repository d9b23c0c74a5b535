package com.brarimex.data.di;

import com.brarimex.data.network.api.TaskApi;

import dagger.internal.Preconditions;

/**
 * Static entry the component calls for TaskApi; each call asks NetworkModule for a new service.
 */
public final class NetworkModule_ProvideTaskApiFactory {
  private NetworkModule_ProvideTaskApiFactory() {
  }

  public static TaskApi provideTaskApi() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTaskApi());
  }
}

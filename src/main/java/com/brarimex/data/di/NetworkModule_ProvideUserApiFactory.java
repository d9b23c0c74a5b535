package com.brarimex.data.di;

import com.brarimex.data.network.api.UserApi;

import dagger.internal.Preconditions;

/**
 * Static entry the component calls for UserApi; each call asks NetworkModule for a new service.
 */
public final class NetworkModule_ProvideUserApiFactory {
  private NetworkModule_ProvideUserApiFactory() {
  }

  public static UserApi provideUserApi() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUserApi());
  }
}

package com.brarimex.data.di;

import com.brarimex.data.network.api.AppApi;

import dagger.internal.Preconditions;

/**
 * Static entry the component calls for AppApi; each call asks NetworkModule for a new service.
 */
public final class NetworkModule_ProvideAppApiFactory {
  private NetworkModule_ProvideAppApiFactory() {
  }

  public static AppApi provideAppApi() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAppApi());
  }
}

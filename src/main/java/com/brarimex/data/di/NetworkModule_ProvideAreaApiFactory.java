package com.brarimex.data.di;

import com.brarimex.data.network.api.AreaApi;

import dagger.internal.Preconditions;

/**
 * Static entry the component calls for AreaApi; each call asks NetworkModule for a new service.
 */
public final class NetworkModule_ProvideAreaApiFactory {
  private NetworkModule_ProvideAreaApiFactory() {
  }

  public static AreaApi provideAreaApi() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAreaApi());
  }
}

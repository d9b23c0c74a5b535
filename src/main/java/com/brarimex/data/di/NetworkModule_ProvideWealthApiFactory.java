package com.brarimex.data.di;

import com.brarimex.data.network.api.WealthApi;

import dagger.internal.Preconditions;

/**
 * Static entry the component calls for WealthApi; each call asks NetworkModule for a new service.
 */
public final class NetworkModule_ProvideWealthApiFactory {
  private NetworkModule_ProvideWealthApiFactory() {
  }

  public static WealthApi provideWealthApi() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideWealthApi());
  }
}

package com.brarimex.data.di;

import com.brarimex.data.network.api.AppVersionApi;

import dagger.internal.Preconditions;

/**
 * Static entry the component calls for AppVersionApi; each call asks NetworkModule for a new service.
 */
public final class NetworkModule_ProvideAppVersionApiFactory {
  private NetworkModule_ProvideAppVersionApiFactory() {
  }

  public static AppVersionApi provideAppVersionApi() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAppVersionApi());
  }
}

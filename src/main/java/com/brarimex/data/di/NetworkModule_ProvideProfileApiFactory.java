package com.brarimex.data.di;

import com.brarimex.data.network.api.ProfileApi;

import dagger.internal.Preconditions;

/**
 * Static entry the component calls for ProfileApi; each call asks NetworkModule for a new service.
 */
public final class NetworkModule_ProvideProfileApiFactory {
  private NetworkModule_ProvideProfileApiFactory() {
  }

  public static ProfileApi provideProfileApi() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideProfileApi());
  }
}

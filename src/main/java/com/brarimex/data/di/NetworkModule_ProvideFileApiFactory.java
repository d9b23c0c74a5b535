package com.brarimex.data.di;

import com.brarimex.data.network.api.FileApi;

import dagger.internal.Preconditions;

/**
 * Static entry the component calls for FileApi; each call asks NetworkModule for a new service.
 */
public final class NetworkModule_ProvideFileApiFactory {
  private NetworkModule_ProvideFileApiFactory() {
  }

  public static FileApi provideFileApi() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFileApi());
  }
}

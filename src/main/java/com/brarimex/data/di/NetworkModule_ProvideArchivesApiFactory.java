package com.brarimex.data.di;

import com.brarimex.data.network.api.ArchivesApi;

import dagger.internal.Preconditions;

/**
 * Static entry the component calls for ArchivesApi; each call asks NetworkModule for a new service.
 */
public final class NetworkModule_ProvideArchivesApiFactory {
  private NetworkModule_ProvideArchivesApiFactory() {
  }

  public static ArchivesApi provideArchivesApi() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideArchivesApi());
  }
}

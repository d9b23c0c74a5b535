package com.brarimex.data.di;

import com.brarimex.data.network.api.UserRecordingApi;

import dagger.internal.Preconditions;

/**
 * Static entry the component calls for UserRecordingApi; each call asks NetworkModule for a new service.
 */
public final class NetworkModule_ProvideUserRecordingApiFactory {
  private NetworkModule_ProvideUserRecordingApiFactory() {
  }

  public static UserRecordingApi provideUserRecordingApi() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUserRecordingApi());
  }
}

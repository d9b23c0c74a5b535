package com.brarimex.data.di;

import com.brarimex.data.network.api.TargetApi;

import dagger.internal.Preconditions;

/**
 * Static entry the component calls for TargetApi; each call asks NetworkModule for a new service.
 */
public final class NetworkModule_ProvideTargetApiFactory {
  private NetworkModule_ProvideTargetApiFactory() {
  }

  public static TargetApi provideTargetApi() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTargetApi());
  }
}

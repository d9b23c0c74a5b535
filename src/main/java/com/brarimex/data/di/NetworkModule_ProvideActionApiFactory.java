package com.brarimex.data.di;

import com.brarimex.data.network.api.ActionApi;

import dagger.internal.Preconditions;

/**
 * Static entry the component calls for ActionApi; each call asks NetworkModule for a new service.
 */
public final class NetworkModule_ProvideActionApiFactory {
  private NetworkModule_ProvideActionApiFactory() {
  }

  public static ActionApi provideActionApi() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideActionApi());
  }
}

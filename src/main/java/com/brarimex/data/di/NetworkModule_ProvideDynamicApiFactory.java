package com.brarimex.data.di;

import com.brarimex.data.network.api.DynamicApi;

import dagger.internal.Preconditions;

/**
 * Static entry the component calls for DynamicApi; each call asks NetworkModule for a new service.
 */
public final class NetworkModule_ProvideDynamicApiFactory {
  private NetworkModule_ProvideDynamicApiFactory() {
  }

  public static DynamicApi provideDynamicApi() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDynamicApi());
  }
}

package com.brarimex.data.di;

import com.brarimex.data.network.api.OAuthApi;

import dagger.internal.Preconditions;

/**
 * Static entry the component calls for OAuthApi; each call asks NetworkModule for a new service.
 */
public final class NetworkModule_ProvideOAuthApiFactory {
  private NetworkModule_ProvideOAuthApiFactory() {
  }

  public static OAuthApi provideOAuthApi() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOAuthApi());
  }
}

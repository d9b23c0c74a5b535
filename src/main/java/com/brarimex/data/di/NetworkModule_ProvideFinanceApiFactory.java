package com.brarimex.data.di;

import com.brarimex.data.network.api.FinanceApi;

import dagger.internal.Preconditions;

/**
 * Static entry the component calls for FinanceApi; each call asks NetworkModule for a new service.
 */
public final class NetworkModule_ProvideFinanceApiFactory {
  private NetworkModule_ProvideFinanceApiFactory() {
  }

  public static FinanceApi provideFinanceApi() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFinanceApi());
  }
}

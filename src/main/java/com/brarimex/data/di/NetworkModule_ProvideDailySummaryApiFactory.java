package com.brarimex.data.di;

import com.brarimex.data.network.api.DailySummaryApi;

import dagger.internal.Preconditions;

/**
 * Static entry the component calls for DailySummaryApi; each call asks NetworkModule for a new service.
 */
public final class NetworkModule_ProvideDailySummaryApiFactory {
  private NetworkModule_ProvideDailySummaryApiFactory() {
  }

  public static DailySummaryApi provideDailySummaryApi() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDailySummaryApi());
  }
}

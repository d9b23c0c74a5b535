package com.brarimex.data.di;

import com.brarimex.data.network.api.CoachApi;

import dagger.internal.Preconditions;

/**
 * Static entry the component calls for CoachApi; each call asks NetworkModule for a new service.
 */
public final class NetworkModule_ProvideCoachApiFactory {
  private NetworkModule_ProvideCoachApiFactory() {
  }

  public static CoachApi provideCoachApi() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCoachApi());
  }
}

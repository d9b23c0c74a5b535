package com.brarimex.data.di;

import com.brarimex.data.network.api.VipApi;

import dagger.internal.Preconditions;

/**
 * Static entry the component calls for VipApi; each call asks NetworkModule for a new service.
 */
public final class NetworkModule_ProvideVipApiFactory {
  private NetworkModule_ProvideVipApiFactory() {
  }

  public static VipApi provideVipApi() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideVipApi());
  }
}

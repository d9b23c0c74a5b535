/*
 * Supplies WalletRepositoryImpl objects by fetching a WalletApi from the held provider on each
 * get() call and passing it to newInstance.
 */
package com.brarimex.data.network.repository.impl;

import inject.DependencyProvider;

import com.brarimex.data.network.api.WalletApi;

public final class WalletRepositoryImpl_Factory implements DependencyProvider {
  public final DependencyProvider apiProvider;

  public WalletRepositoryImpl_Factory(DependencyProvider apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public WalletRepositoryImpl get() {
    // The cast throws ClassCastException if the provider yields anything other than a WalletApi.
    return newInstance((WalletApi) apiProvider.get());
  }

  public static WalletRepositoryImpl_Factory create(DependencyProvider apiProvider) {
    return new WalletRepositoryImpl_Factory(apiProvider);
  }

  public static WalletRepositoryImpl newInstance(WalletApi api) {
    return new WalletRepositoryImpl(api);
  }
}

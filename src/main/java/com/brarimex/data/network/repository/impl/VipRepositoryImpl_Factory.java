/*
 * Supplies VipRepositoryImpl objects: get() takes the VipApi from the wrapped provider and
 * constructs a new repository on every call, while create and newInstance build the factory or the
 * repository directly.
 */
package com.brarimex.data.network.repository.impl;

import inject.DependencyProvider;

import com.brarimex.data.network.api.VipApi;

public final class VipRepositoryImpl_Factory implements DependencyProvider {
  public final DependencyProvider apiProvider;

  public VipRepositoryImpl_Factory(DependencyProvider apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public VipRepositoryImpl get() {
    return newInstance((VipApi) apiProvider.get());
  }

  public static VipRepositoryImpl_Factory create(DependencyProvider apiProvider) {
    return new VipRepositoryImpl_Factory(apiProvider);
  }

  public static VipRepositoryImpl newInstance(VipApi api) {
    return new VipRepositoryImpl(api);
  }
}

/*
 * Builds CacheRepositoryImpl objects from five API providers held as fields, one for each API the
 * repository takes. get() asks each provider for its value, casts it to the matching API type and
 * passes all five to newInstance, so every call constructs a new repository.
 */
package com.brarimex.data.repository.impl;

import inject.DependencyProvider;

import com.brarimex.data.network.api.ArchivesApi;
import com.brarimex.data.network.api.AreaApi;
import com.brarimex.data.network.api.CoachApi;
import com.brarimex.data.network.api.OAuthApi;
import com.brarimex.data.network.api.TargetApi;

public final class CacheRepositoryImpl_Factory implements DependencyProvider {
  public final DependencyProvider coachApiProvider;

  public final DependencyProvider areaApiProvider;

  public final DependencyProvider oAuthApiProvider;

  public final DependencyProvider archivesApiProvider;

  public final DependencyProvider targetApiProvider;

  public CacheRepositoryImpl_Factory(DependencyProvider coachApiProvider,
      DependencyProvider areaApiProvider, DependencyProvider oAuthApiProvider,
      DependencyProvider archivesApiProvider, DependencyProvider targetApiProvider) {
    this.coachApiProvider = coachApiProvider;
    this.areaApiProvider = areaApiProvider;
    this.oAuthApiProvider = oAuthApiProvider;
    this.archivesApiProvider = archivesApiProvider;
    this.targetApiProvider = targetApiProvider;
  }

  @Override
  public CacheRepositoryImpl get() {
    // Providers are read in constructor argument order, and a provider returning the wrong type
    // fails here with ClassCastException before any repository is built.
    return newInstance((CoachApi) coachApiProvider.get(), (AreaApi) areaApiProvider.get(),
        (OAuthApi) oAuthApiProvider.get(), (ArchivesApi) archivesApiProvider.get(),
        (TargetApi) targetApiProvider.get());
  }

  /**
   * Static shortcut with the same effect as calling the constructor.
   */
  public static CacheRepositoryImpl_Factory create(DependencyProvider coachApiProvider,
      DependencyProvider areaApiProvider, DependencyProvider oAuthApiProvider,
      DependencyProvider archivesApiProvider, DependencyProvider targetApiProvider) {
    return new CacheRepositoryImpl_Factory(coachApiProvider, areaApiProvider, oAuthApiProvider,
        archivesApiProvider, targetApiProvider);
  }

  /**
   * Builds a repository directly from ready API objects, without going through any provider.
   */
  public static CacheRepositoryImpl newInstance(CoachApi coachApi, AreaApi areaApi,
      OAuthApi oAuthApi, ArchivesApi archivesApi, TargetApi targetApi) {
    return new CacheRepositoryImpl(coachApi, areaApi, oAuthApi, archivesApi, targetApi);
  }
}

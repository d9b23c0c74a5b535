/*
 * Supplies a Logger on demand: get pulls a FileLogging and a Crashlytics from the two stored
 * providers and passes them to LoggerModule.INSTANCE.providerLogger. The static providerLogger
 * wraps that call so a null result is rejected through Preconditions.checkNotNullFromProvides
 * instead of being returned. Each get call asks both providers again rather than reusing earlier
 * objects.
 */
package com.brarimex.logger.module;

import inject.DependencyProvider;

import com.brarimex.logger.interfaces.Crashlytics;
import com.brarimex.logger.interfaces.Logger;
import com.brarimex.logger.logger.FileLogging;

import dagger.internal.Preconditions;

public final class LoggerModule_ProviderLoggerFactory implements DependencyProvider {
  public final DependencyProvider fileLoggingProvider;

  public final DependencyProvider crashlyticsProvider;

  @Override
  public com.brarimex.logger.interfaces.Logger get() {
    // The casts throw ClassCastException if either provider yields an object of another type.
    return providerLogger((FileLogging) fileLoggingProvider.get(), (Crashlytics) crashlyticsProvider.get());
  }

  public LoggerModule_ProviderLoggerFactory(DependencyProvider fileLoggingProvider,
      DependencyProvider crashlyticsProvider) {
    this.fileLoggingProvider = fileLoggingProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  public static LoggerModule_ProviderLoggerFactory create(DependencyProvider fileLoggingProvider,
      DependencyProvider crashlyticsProvider) {
    return new LoggerModule_ProviderLoggerFactory(fileLoggingProvider, crashlyticsProvider);
  }

  public static Logger providerLogger(FileLogging fileLogging, Crashlytics crashlytics) {
    Logger logger = LoggerModule.INSTANCE.providerLogger(fileLogging, crashlytics);
    return Preconditions.checkNotNullFromProvides(logger);
  }
}

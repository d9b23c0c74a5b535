package com.brarimex.data.di;

import android.content.Context;
import com.brarimex.data.room.database.LifeScriptDatabase;

import dagger.internal.Preconditions;

/**
 * Static entry the component calls for LifeScriptDatabase; it forwards to DatabaseModule.
 */
public final class DatabaseModule_ProvideAppDatabaseFactory {
  private DatabaseModule_ProvideAppDatabaseFactory() {
  }

  public static LifeScriptDatabase provideAppDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAppDatabase(context));
  }
}

package com.brarimex.data.di;

import com.brarimex.data.room.dao.UserInfoDao;
import com.brarimex.data.room.database.LifeScriptDatabase;

import dagger.internal.Preconditions;

/**
 * Static entry the component calls for UserInfoDao; it forwards to DatabaseModule.
 */
public final class DatabaseModule_ProvideUserDaoFactory {
  private DatabaseModule_ProvideUserDaoFactory() {
  }

  public static UserInfoDao provideUserDao(LifeScriptDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserDao(appDatabase));
  }
}

/*
 * Supplies a ChatSuggestionDao to the component by asking DatabaseModule for it from the given
 * LifeScriptDatabase.
 */
package com.brarimex.data.di;

import com.brarimex.data.room.dao.ChatSuggestionDao;
import com.brarimex.data.room.database.LifeScriptDatabase;

import dagger.internal.Preconditions;

/**
 * Static entry the component calls for ChatSuggestionDao; it forwards to DatabaseModule.
 */
public final class DatabaseModule_ProvideChatSuggestionDaoFactory {
  private DatabaseModule_ProvideChatSuggestionDaoFactory() {
  }

  public static ChatSuggestionDao provideChatSuggestionDao(LifeScriptDatabase appDatabase) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideChatSuggestionDao(appDatabase));
  }
}

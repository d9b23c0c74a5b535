/*
 * Stores and reads AI chat suggestion rows in the chat_suggestion table through Room, with each
 * public method run as a coroutine by CoroutinesRoom.execute on the given RoomDatabase. Writes go
 * through an insert adapter and a shared delete statement, both built once in the constructor, and
 * each write is wrapped in a transaction that commits only after setTransactionSuccessful. Reads
 * bind a RoomSQLiteQuery, map every cursor row to an AIChatSuggestion and free the cursor and
 * query in finally blocks.
 */
package com.brarimex.data.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brarimex.data.room.converter.StringConverter;
import com.brarimex.data.room.model.AIChatSuggestion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatSuggestionDao_Impl implements ChatSuggestionDao {
  public final RoomDatabase database;

  // Prepared insert for AIChatSuggestion rows; the bind order must match the column order in
  // createQuery.
  public final EntityInsertionAdapter insertionAdapter;

  // Turns the suggestion list into the text stored in the suggestion column and back; the same
  // instance serves bind and both read methods.
  public final StringConverter stringConverter = new StringConverter();

  // Reusable delete-all statement; each use must acquire it and release it afterwards so it can be
  // handed out again.
  public final SharedSQLiteStatement deleteStatement;

  public ChatSuggestionDao_Impl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<AIChatSuggestion>(database) {
      @NonNull
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row that conflicts on a unique key instead of failing.
        // nullif turns an id of 0 into NULL, so an entity built with id 0 is written with no id,
        // while id 7 is written as 7 and, with id as the key, replaces an existing row 7.
        return "INSERT OR REPLACE INTO `chat_suggestion` (`id`,`messageId`,`timestamp`,`suggestion`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AIChatSuggestion value) {
        // Indexes 1 to 4 follow the column list in createQuery; the int id is widened to long for
        // bindLong.
        stmt.bindLong(1, (long) value.getId());
        if (value.getMessageId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessageId());
        }
        stmt.bindLong(3, value.getTimestamp());
        // If the converter gives null for the list, the column is written as NULL, the same way as
        // a null messageId.
        final String tmp = stringConverter.list2String(value.getSuggestion());
        if (tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, tmp);
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @NonNull
      @Override
      public String createQuery() {
        final String query = "DELETE FROM chat_suggestion";
        return query;
      }
    };
  }

  @Override
  public Object insert(final AIChatSuggestion suggestion, Continuation<? super Long> continuation) {
    // true asks CoroutinesRoom to run the block in a transaction; the Object return and
    // Continuation parameter are the Kotlin suspend-function form, so the Long row id reaches the
    // caller through the continuation.
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @NonNull
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          Long _result = insertionAdapter.insertAndReturnId(suggestion);
          // Without this call, endTransaction in the finally block rolls the insert back; an
          // exception from the insert skips this line and so undoes it.
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<AIChatSuggestion> suggestions,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @NonNull
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // All rows go in under one transaction, so a failure on any element rolls back the whole
          // batch; an empty list commits with no change.
          insertionAdapter.insert(suggestions);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @NonNull
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it is returned even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object all(Continuation<? super List<AIChatSuggestion>> continuation) {
    // Rows come back oldest first by timestamp; the query takes no arguments, hence 0 bound
    // parameters.
    final String _sql = "SELECT * FROM chat_suggestion ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets the running query be stopped when the calling coroutine is
    // cancelled; false below means no transaction is opened for this read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<AIChatSuggestion>>() {
      @NonNull
      @Override
      public List<AIChatSuggestion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once before the loop; a missing column throws
          // instead of reading the wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfSuggestion = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestion");
          // The list is presized to the row count; an empty table yields an empty list, never
          // null.
          final List<AIChatSuggestion> _result = new ArrayList<AIChatSuggestion>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AIChatSuggestion _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final List<String> _tmpSuggestion;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSuggestion)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSuggestion);
            }
            _tmpSuggestion = stringConverter.string2List(_tmp);
            _item = new AIChatSuggestion(_tmpId,_tmpMessageId,_tmpTimestamp,_tmpSuggestion);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query in finally frees both even if mapping a row
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object select(String messageId, Continuation<? super List<AIChatSuggestion>> continuation) {
    // LIMIT 1 caps the result at one row, so the returned list holds zero or one suggestion for
    // the message.
    final String _sql = "SELECT * FROM chat_suggestion WHERE messageId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null messageId is bound as NULL, and in SQL messageId = NULL is never true, so that call
    // returns an empty list.
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<AIChatSuggestion>>() {
      @NonNull
      @Override
      public List<AIChatSuggestion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfSuggestion = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestion");
          final List<AIChatSuggestion> _result = new ArrayList<AIChatSuggestion>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AIChatSuggestion _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final List<String> _tmpSuggestion;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSuggestion)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSuggestion);
            }
            // Row mapping here matches the loop in all(), so a change to the table's columns must
            // be made in both places.
            _tmpSuggestion = stringConverter.string2List(_tmp);
            _item = new AIChatSuggestion(_tmpId,_tmpMessageId,_tmpTimestamp,_tmpSuggestion);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Reports no required converters; the StringConverter this class uses is constructed by the
    // class itself.
    return Collections.emptyList();
  }
}

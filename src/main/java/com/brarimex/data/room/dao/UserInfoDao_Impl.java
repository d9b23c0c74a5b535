/*
 * Implements UserInfoDao over a RoomDatabase, using three entity adapters and one shared DELETE
 * statement, all built once in the constructor. Reads use RoomSQLiteQuery objects, and readUsers
 * turns their cursors into UserInfo lists. Suspend methods hand a Callable to
 * CoroutinesRoom.execute, while the Flow methods use CoroutinesRoom.createFlow watching user_info.
 * A statement acquired for a suspend read is released in a finally once its cursor closes. A
 * flow's statement is released only when its Callable is finalized, because the flow reruns it.
 */
package com.brarimex.data.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brarimex.data.room.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Reads and writes the user_info table, as Room generates it from UserInfoDao. Every write runs in
 * its own transaction; the two Flow queries emit again whenever the table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoDao_Impl implements UserInfoDao {
  public final RoomDatabase database;

  // Shared by insertUser and insertUsers. Its INSERT OR REPLACE overwrites a row that has the same
  // userId.
  public final EntityInsertionAdapter<UserInfo> insertionAdapter;

  // Deletes by userId alone, so only the key of the UserInfo passed to deleteUser matters.
  public final EntityDeletionOrUpdateAdapter<UserInfo> deletionAdapter;

  public final EntityDeletionOrUpdateAdapter<UserInfo> updateAdapter;

  // Shared so the compiled DELETE is reused across deleteAllUsers calls. Each call acquires it and
  // releases it afterwards.
  public final SharedSQLiteStatement deleteAllStatement;

  public UserInfoDao_Impl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<UserInfo>(database) {
      @NonNull
      @Override
      public String createQuery() {
        // The column order here must match indexes 1 to 4, which bindUser fills.
        return "INSERT OR REPLACE INTO `user_info` (`userId`,`nickname`,`avatar`,`mobile`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull UserInfo value) {
        bindUser(stmt, value);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<UserInfo>(database) {
      @NonNull
      @Override
      public String createQuery() {
        return "DELETE FROM `user_info` WHERE `userId` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull UserInfo value) {
        stmt.bindLong(1, value.getUserId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<UserInfo>(database) {
      @NonNull
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement and roll it back instead of
        // replacing a row.
        return "UPDATE OR ABORT `user_info` SET `userId` = ?,`nickname` = ?,`avatar` = ?,`mobile` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull UserInfo value) {
        bindUser(stmt, value);
        // Index 5 is the WHERE key after the four SET values. The same userId fills indexes 1 and
        // 5, so an update never moves a row to another key.
        stmt.bindLong(5, value.getUserId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @NonNull
      @Override
      public String createQuery() {
        return "DELETE FROM user_info";
      }
    };
  }

  /**
   * Binds the four columns at indexes 1 to 4, in table order.
   */
  private static void bindUser(SupportSQLiteStatement stmt, UserInfo value) {
    stmt.bindLong(1, value.getUserId());
    bindNullable(stmt, 2, value.getNickname());
    bindNullable(stmt, 3, value.getAvatar());
    bindNullable(stmt, 4, value.getMobile());
  }

  // A null field is written as SQL NULL, which readUsers turns back into null.
  private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // Columns are looked up by name, so the column order of SELECT * does not matter. A missing
  // column throws.
  private static List<UserInfo> readUsers(Cursor cursor) {
    final int _indexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
    final int _indexOfNickname = CursorUtil.getColumnIndexOrThrow(cursor, "nickname");
    final int _indexOfAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
    final int _indexOfMobile = CursorUtil.getColumnIndexOrThrow(cursor, "mobile");
    final List<UserInfo> _result = new ArrayList<UserInfo>(cursor.getCount());
    while (cursor.moveToNext()) {
      // The three text columns are checked with isNull first, so SQL NULL becomes null rather than
      // a string.
      _result.add(new UserInfo(cursor.getInt(_indexOfUserId),
          cursor.isNull(_indexOfNickname) ? null : cursor.getString(_indexOfNickname),
          cursor.isNull(_indexOfAvatar) ? null : cursor.getString(_indexOfAvatar),
          cursor.isNull(_indexOfMobile) ? null : cursor.getString(_indexOfMobile)));
    }
    return _result;
  }

  /**
   * A flow that runs the query again after each change to user_info.
   */
  private Flow<List<UserInfo>> usersFlow(final RoomSQLiteQuery statement) {
    // false means no transaction wraps the query. The table list makes Room run the Callable again
    // whenever user_info changes.
    return CoroutinesRoom.createFlow(database, false, new String[] {"user_info"}, new Callable<List<UserInfo>>() {
      @Override
      @NonNull
      public List<UserInfo> call() throws Exception {
        // Every rerun uses the same bound statement, so it is not released here after reading.
        final Cursor _cursor = DBUtil.query(database, statement, false, null);
        try {
          return readUsers(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to Room's pool only when the garbage collector finalizes this
        // Callable, once the flow is no longer referenced.
        statement.release();
      }
    });
  }

  @Override
  public Flow<List<UserInfo>> getAllUsers() {
    return usersFlow(RoomSQLiteQuery.acquire("SELECT * FROM user_info ORDER BY userId ASC", 0));
  }

  @Override
  public Flow<List<UserInfo>> searchUsers(final String query) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_info WHERE nickname LIKE ? ORDER BY userId ASC", 1);
    // The pattern is bound as given. For example, "%an%" matches every nickname that contains
    // "an".
    _statement.bindString(1, query);
    return usersFlow(_statement);
  }

  @Override
  public Object getUserById(final int userId, final Continuation<? super UserInfo> continuation) {
    // LIMIT 1 keeps at most one row. readUsers still builds a list, and an empty list gives null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_info WHERE userId = ? LIMIT 1", 1);
    _statement.bindLong(1, userId);
    // The signal lets a cancelled coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<UserInfo>() {
      @Override
      public UserInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<UserInfo> _users = readUsers(_cursor);
          return _users.isEmpty() ? null : _users.get(0);
        } finally {
          _cursor.close();
          // Released only after the cursor closes, so each call returns its statement to the pool
          // once.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getUsersCount(final Continuation<? super Integer> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM user_info", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // COUNT(*) yields one row even on an empty table, giving 0. The fallback covers a cursor
          // with no row.
          return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertUser(final UserInfo user, final Continuation<? super Long> continuation) {
    // true tells CoroutinesRoom that the Callable writes inside a transaction.
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // With REPLACE, a row with the same userId is removed and the new row inserted. The Long
          // returned is the row id of the inserted row.
          final Long _result = insertionAdapter.insertAndReturnId(user);
          // Reached only when the insert returns. If it throws, endTransaction in finally rolls
          // the change back.
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertUsers(final List<UserInfo> users, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // All users go in one transaction, so if any insert throws, none of them stay.
          insertionAdapter.insert(users);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateUser(final UserInfo user, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // The UPDATE runs once for user. A userId with no row changes nothing and raises no
          // error.
          updateAdapter.handle(user);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteUser(final UserInfo user, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Only the row whose userId matches is removed. A missing row raises no error.
          deletionAdapter.handle(user);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllUsers(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in the outer
        // finally, so it goes back even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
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
          deleteAllStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty, since every column is an int or a string that SQLite stores directly.
    return Collections.emptyList();
  }
}

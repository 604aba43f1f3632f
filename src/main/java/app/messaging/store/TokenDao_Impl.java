/*
 * Keeps the registered user config in the token table through Room. saveToken turns the UserConfig
 * into a string with the same Converters instance that getToken uses to rebuild it, so both rely
 * on one format. Saving is a suspending, transactional write. Reading is a blocking query that
 * returns the first row or null.
 */
package app.messaging.store;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tordazo.messaging.data.db.TokenEntity;
import com.tordazo.messaging.utils.Converters;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of TokenDao, written by hand in the form Room's annotation processor gives.
 * The user config is stored as JSON through Converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TokenDao_Impl implements TokenDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TokenEntity> __insertionAdapterOfTokenEntity;

  // The DAO creates this converter itself, which is why getRequiredConverters lists nothing for
  // the builder to supply.
  private final Converters __converters = new Converters();

  public TokenDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTokenEntity = new EntityInsertionAdapter<TokenEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // REPLACE turns a save with an existing id into an overwrite: two saves with the default
        // id 0 leave one row holding the second config.
        return "INSERT OR REPLACE INTO `token` (`id`,`userConfig`,`timestamp`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TokenEntity entity) {
        statement.bindLong(1, entity.getId());
        // Column 2, userConfig, receives the converter's string form of the config.
        statement.bindString(2, __converters.fromUserConfigToString(entity.getUserConfig()));
        statement.bindLong(3, entity.getTimestamp());
      }
    };
  }

  @Override
  public Object saveToken(final TokenEntity token, final Continuation<? super Unit> $completion) {
    // Same suspending, transactional pattern as the event writes; the row is committed only when
    // the insert returns normally.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTokenEntity.insert(token);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public TokenEntity getToken() {
    // There is no ORDER BY, so when rows with several ids exist, SQLite decides which one comes
    // first.
    final String _sql = "SELECT * FROM token LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "userConfig");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final TokenEntity _result;
      // An empty table leaves the cursor without a first row, and the method returns null instead
      // of throwing.
      if (_cursor.moveToFirst()) {
        // The stored string is parsed back into a UserConfig by the converter that wrote it at
        // save time.
        _result = new TokenEntity(
            _cursor.getInt(_cursorIndexOfId),
            __converters.toUserConfigFromString(_cursor.getString(_cursorIndexOfUserConfig)),
            _cursor.getLong(_cursorIndexOfTimestamp));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

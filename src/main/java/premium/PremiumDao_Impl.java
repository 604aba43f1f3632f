/*
 * Room's implementation of PremiumDao. upsert writes the single premium_state row inside a
 * transaction through an insertion adapter. observePremium returns a Flow whose callable re-runs
 * the LIMIT 1 query and maps the row to a PremiumState, or to null when the table is empty.
 */
package premium;

import alerts.climate.widget.radar.forecast.live.local.weather.db.premium.PremiumState;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PremiumDao_Impl implements PremiumDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PremiumState> __insertionAdapterOfPremiumState;

  public PremiumDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles the insert statement once and binds each entity to it.
    this.__insertionAdapterOfPremiumState = new EntityInsertionAdapter<PremiumState>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // REPLACE on the fixed id keeps the one row.
        return "INSERT OR REPLACE INTO `premium_state` (`id`,`isPremium`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final PremiumState entity) {
        statement.bindLong(1, entity.getId());
        // SQLite has no boolean type, so isPremium is stored as 1 or 0 and read back as nonzero.
        statement.bindLong(2, entity.isPremium() ? 1 : 0);
      }
    };
  }

  @Override
  public Object upsert(final PremiumState state, final Continuation<? super Unit> $completion) {
    // Runs on Room's write executor, so callers may suspend on the main thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If insert throws, endTransaction runs without setTransactionSuccessful, so the write is
        // rolled back and the exception reaches the suspended caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPremiumState.insert(state);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<PremiumState> observePremium() {
    // One statement is acquired for the life of the Flow and reused by every re-query. It is
    // released only when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM premium_state LIMIT 1", 0);
    // Re-queried whenever premium_state changes.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"premium_state"}, new Callable<PremiumState>() {
      @Override
      public PremiumState call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails the query if the table lacks either column, instead of
          // reading a wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
          // An empty table emits null, for example before the first upsert.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          return new PremiumState(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfIsPremium) != 0);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because both columns are plain integers.
    return Collections.emptyList();
  }
}

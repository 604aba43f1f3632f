/*
 * Stores and reads messaging events in the events table through Room. Each write is a suspending
 * call that Room runs inside its own transaction. Each write reuses one statement adapter built in
 * the constructor. getAllEvents instead blocks the calling thread and maps rows to EventEntity
 * column by column.
 */
package app.messaging.store;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tordazo.messaging.data.db.EventEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of EventDao, written by hand in the form Room's annotation processor gives.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDao_Impl implements EventDao {
  private final RoomDatabase __db;

  // Built once around its INSERT statement; each insert call binds one entity into that statement
  // and runs it.
  private final EntityInsertionAdapter<EventEntity> __insertionAdapterOfEventEntity;

  // Deletes match on id alone, so only the entity's id matters to deleteEvent.
  private final EntityDeletionOrUpdateAdapter<EventEntity> __deletionAdapterOfEventEntity;

  public EventDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventEntity = new EntityInsertionAdapter<EventEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // id 0 becomes NULL, so SQLite assigns the next id.
        return "INSERT OR ABORT INTO `events` (`id`,`eventName`,`properties`,`campaignId`,`time`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final EventEntity entity) {
        // Binding order follows the INSERT's column list: index 1 is id, 2 to 5 are the text
        // columns.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getEventName());
        statement.bindString(3, entity.getProperties());
        statement.bindString(4, entity.getCampaignId());
        statement.bindString(5, entity.getTime());
      }
    };
    this.__deletionAdapterOfEventEntity = new EntityDeletionOrUpdateAdapter<EventEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `events` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final EventEntity entity) {
        // Only the primary key is bound; an id with no matching row deletes nothing and raises no
        // error.
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public Object insertEvent(final EventEntity event, final Continuation<? super Unit> $completion) {
    // The true flag tells Room the block is a transaction, so it runs on Room's transaction
    // dispatcher unless the caller is already inside one.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A nonzero id that already exists makes INSERT OR ABORT fail, and the exception leaves
          // the suspending call.
          __insertionAdapterOfEventEntity.insert(event);
          // Without this mark, endTransaction rolls the insert back; a throwing insert never
          // reaches it, so nothing is kept.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteEvent(final EventEntity event, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The number of deleted rows that handle returns is dropped.
          __deletionAdapterOfEventEntity.handle(event);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public List<EventEntity> getAllEvents() {
    final String _sql = "SELECT * FROM events";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here if the thread carries a suspending transaction's context, since a blocking
    // query there could wait on that transaction.
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread, with no cancellation signal and no copy of the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
      final int _cursorIndexOfProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
      final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EventEntity _item = new EventEntity(
            _cursor.getLong(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfEventName),
            _cursor.getString(_cursorIndexOfProperties),
            _cursor.getString(_cursorIndexOfCampaignId),
            _cursor.getString(_cursorIndexOfTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the pooled query released even when mapping a row throws.
      _statement.release();
    }
  }

  // EventDao needs no converter that the database builder has to provide.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

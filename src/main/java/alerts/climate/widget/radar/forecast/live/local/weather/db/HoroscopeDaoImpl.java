/*
 * Stores and loads Horoscope rows in a Room table. The constructor builds an insertion adapter
 * that binds each Horoscope's fields to a six-placeholder INSERT OR REPLACE statement, with
 * DataConverter turning the period list into text and the zodiac sign into an integer id.
 * getHoroscope reverses this by reading one row by uid and converting those two columns back.
 * insert runs the adapter inside a transaction, so the horoscopes of one call are written together
 * or not at all.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.db;

import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.Horoscope;
import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.HoroscopePeriod;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HoroscopeDaoImpl implements HoroscopeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Horoscope> __insertionAdapterOfHoroscope;

  // One converter instance serves both writing and reading, so fromPeriodList/toPeriodList and
  // zodiacToId/zodiacFromId must stay inverses of each other or loaded horoscopes will differ from
  // saved ones.
  private final DataConverter __dataConverter = new DataConverter();

  private final SharedSQLiteStatement __deleteAdapterOfHoroscope;

  public HoroscopeDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHoroscope = new EntityInsertionAdapter<Horoscope>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts with an existing key overwrite it instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `Horoscope` (`uid`,`zodiacId`,`timeResponse`,`language_code`,`horoscopePeriodModel`,`zodiac`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Horoscope value) {
        // Placeholder indexes are 1-based and follow the column order in createQuery, so index 1
        // is uid and index 6 is zodiac.
        if (value.getUid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUid());
        }
        statement.bindLong(2, value.getZodiacId());
        statement.bindLong(3, value.getTimeResponse());
        if (value.getLanguageCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getLanguageCode());
        }
        // The whole period list is stored in one text column, and a null from the converter is
        // stored as NULL.
        final String _tmp = __dataConverter.fromPeriodList(value.getPeriodList());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        statement.bindLong(6, __dataConverter.zodiacToId(value.getZodiacSign()));
      }
    };
    this.__deleteAdapterOfHoroscope = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Horoscope WHERE uid =?";
      }
    };
  }

  @Override
  public void insert(final Horoscope... h) {
    // Room's check that this blocking call is not running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element of the varargs array is bound and executed in turn; an empty array writes
      // nothing.
      __insertionAdapterOfHoroscope.insert(h);
      // Reached only if every insert succeeded; if one throws, endTransaction in the finally block
      // rolls back all rows of this call.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Horoscope getHoroscope(final String uid) {
    final String _sql = "SELECT * FROM Horoscope WHERE uid =?";
    // The query object comes from Room's shared pool, so the release in the finally block must run
    // to return it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name, so the column order of SELECT * does not matter; a
      // missing column throws.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfZodiacId = CursorUtil.getColumnIndexOrThrow(_cursor, "zodiacId");
      final int _cursorIndexOfTimeResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "timeResponse");
      final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "language_code");
      final int _cursorIndexOfPeriodList = CursorUtil.getColumnIndexOrThrow(_cursor, "horoscopePeriodModel");
      final int _cursorIndexOfZodiacSign = CursorUtil.getColumnIndexOrThrow(_cursor, "zodiac");
      final Horoscope _result;
      // Only the first matching row is read; a uid with no row gives null.
      if (_cursor.moveToFirst()) {
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final int _tmpZodiacId;
        _tmpZodiacId = _cursor.getInt(_cursorIndexOfZodiacId);
        final long _tmpTimeResponse;
        _tmpTimeResponse = _cursor.getLong(_cursorIndexOfTimeResponse);
        final String _tmpLanguageCode;
        if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
          _tmpLanguageCode = null;
        } else {
          _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPeriodList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPeriodList);
        }
        final List<HoroscopePeriod> _tmpPeriodList;
        _tmpPeriodList = __dataConverter.toPeriodList(_tmp);
        // The zodiac sign is not a constructor argument, so it is set afterwards from its stored
        // integer id.
        _result = new Horoscope(_tmpUid,_tmpZodiacId,_tmpTimeResponse,_tmpLanguageCode,_tmpPeriodList);
        final int _tmpZodiacSign;
        _tmpZodiacSign = _cursor.getInt(_cursorIndexOfZodiacSign);
        _result.setZodiac(__dataConverter.zodiacFromId(_tmpZodiacSign));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

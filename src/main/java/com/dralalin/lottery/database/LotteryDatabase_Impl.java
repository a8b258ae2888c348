/*
 * Implements the abstract LotteryDatabase on Room's runtime. It builds the SQLite open helper that
 * carries the table schema, tells the invalidation tracker which tables to watch, empties all
 * tables on request and creates the DAO lazily. While Room initializes the database it calls
 * createOpenHelper and createInvalidationTracker. The helper's delegate then runs createAllTables
 * on a new file, validateMigration after an upgrade and onOpen on every open. The DAO is cached in
 * a volatile field and shared by all callers.
 */
package com.dralalin.lottery.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class LotteryDatabase_Impl extends LotteryDatabase {
  /**
   * Stays null until the first pastWinningNumberDao call. It is volatile so that the unlocked read
   * in that method sees a fully built instance published by another thread.
   */
  private volatile PastWinningNumberDao _pastWinningNumberDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 given to the delegate is the schema version and must equal the version in the
    // @Database annotation. The first string after the delegate is the identity hash, and it must
    // equal the value written into room_master_table below; RoomOpenHelper compares the stored
    // hash against it when the database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PastWinningNumberPowerBalls` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number_one` INTEGER NOT NULL, `number_two` INTEGER NOT NULL, `number_three` INTEGER NOT NULL, `number_four` INTEGER NOT NULL, `number_five` INTEGER NOT NULL, `bonus_number` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PastWinningNumberMegaMillion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number_one` INTEGER NOT NULL, `number_two` INTEGER NOT NULL, `number_three` INTEGER NOT NULL, `number_four` INTEGER NOT NULL, `number_five` INTEGER NOT NULL, `bonus_number` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PastWinningNumberPickFive` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number_one` INTEGER NOT NULL, `number_two` INTEGER NOT NULL, `number_three` INTEGER NOT NULL, `number_four` INTEGER NOT NULL, `number_five` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PastWinningNumberPickFour` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number_one` INTEGER NOT NULL, `number_two` INTEGER NOT NULL, `number_three` INTEGER NOT NULL, `number_four` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PastWinningNumberPickThree` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number_one` INTEGER NOT NULL, `number_two` INTEGER NOT NULL, `number_three` INTEGER NOT NULL)");
        // room_master_table stores the schema hash, which lets a later open tell whether the file
        // matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e84039ad88c0d5ddfbccdbaaec5e1381\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `PastWinningNumberPowerBalls`");
        _db.execSQL("DROP TABLE IF EXISTS `PastWinningNumberMegaMillion`");
        _db.execSQL("DROP TABLE IF EXISTS `PastWinningNumberPickFive`");
        _db.execSQL("DROP TABLE IF EXISTS `PastWinningNumberPickFour`");
        _db.execSQL("DROP TABLE IF EXISTS `PastWinningNumberPickThree`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open connection for RoomDatabase's own use, and sets up the invalidation
        // tracker on that same connection before any registered onOpen callback runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPastWinningNumberPowerBalls = new HashMap<String, TableInfo.Column>(7);
        // The Column arguments are the name, the type affinity, the not-null flag and the position
        // in the primary key. id is position 1 and 0 marks a column outside the key. For example,
        // a number_one column that allowed NULL would read back with notNull false and fail the
        // comparison. The map capacity of 7 matches the seven columns put here.
        _columnsPastWinningNumberPowerBalls.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPastWinningNumberPowerBalls.put("number_one", new TableInfo.Column("number_one", "INTEGER", true, 0));
        _columnsPastWinningNumberPowerBalls.put("number_two", new TableInfo.Column("number_two", "INTEGER", true, 0));
        _columnsPastWinningNumberPowerBalls.put("number_three", new TableInfo.Column("number_three", "INTEGER", true, 0));
        _columnsPastWinningNumberPowerBalls.put("number_four", new TableInfo.Column("number_four", "INTEGER", true, 0));
        _columnsPastWinningNumberPowerBalls.put("number_five", new TableInfo.Column("number_five", "INTEGER", true, 0));
        _columnsPastWinningNumberPowerBalls.put("bonus_number", new TableInfo.Column("bonus_number", "INTEGER", true, 0));
        // The expected foreign-key and index sets are empty, matching the table definitions in
        // createAllTables.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPastWinningNumberPowerBalls = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPastWinningNumberPowerBalls = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPastWinningNumberPowerBalls = new TableInfo("PastWinningNumberPowerBalls", _columnsPastWinningNumberPowerBalls, _foreignKeysPastWinningNumberPowerBalls, _indicesPastWinningNumberPowerBalls);
        final TableInfo _existingPastWinningNumberPowerBalls = TableInfo.read(_db, "PastWinningNumberPowerBalls");
        // Any difference between the expected and found descriptions stops the open, and the
        // message prints both so the differing column can be spotted.
        if (! _infoPastWinningNumberPowerBalls.equals(_existingPastWinningNumberPowerBalls)) {
          throw new IllegalStateException("Migration didn't properly handle PastWinningNumberPowerBalls(com.dralalin.lottery.models.PastWinningNumberPowerBalls).\n"
                  + " Expected:\n" + _infoPastWinningNumberPowerBalls + "\n"
                  + " Found:\n" + _existingPastWinningNumberPowerBalls);
        }
        // The same check runs for the mega-million table, which has the same seven columns as the
        // power-ball table, including bonus_number.
        final HashMap<String, TableInfo.Column> _columnsPastWinningNumberMegaMillion = new HashMap<String, TableInfo.Column>(7);
        _columnsPastWinningNumberMegaMillion.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPastWinningNumberMegaMillion.put("number_one", new TableInfo.Column("number_one", "INTEGER", true, 0));
        _columnsPastWinningNumberMegaMillion.put("number_two", new TableInfo.Column("number_two", "INTEGER", true, 0));
        _columnsPastWinningNumberMegaMillion.put("number_three", new TableInfo.Column("number_three", "INTEGER", true, 0));
        _columnsPastWinningNumberMegaMillion.put("number_four", new TableInfo.Column("number_four", "INTEGER", true, 0));
        _columnsPastWinningNumberMegaMillion.put("number_five", new TableInfo.Column("number_five", "INTEGER", true, 0));
        _columnsPastWinningNumberMegaMillion.put("bonus_number", new TableInfo.Column("bonus_number", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPastWinningNumberMegaMillion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPastWinningNumberMegaMillion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPastWinningNumberMegaMillion = new TableInfo("PastWinningNumberMegaMillion", _columnsPastWinningNumberMegaMillion, _foreignKeysPastWinningNumberMegaMillion, _indicesPastWinningNumberMegaMillion);
        final TableInfo _existingPastWinningNumberMegaMillion = TableInfo.read(_db, "PastWinningNumberMegaMillion");
        if (! _infoPastWinningNumberMegaMillion.equals(_existingPastWinningNumberMegaMillion)) {
          throw new IllegalStateException("Migration didn't properly handle PastWinningNumberMegaMillion(com.dralalin.lottery.models.PastWinningNumberMegaMillion).\n"
                  + " Expected:\n" + _infoPastWinningNumberMegaMillion + "\n"
                  + " Found:\n" + _existingPastWinningNumberMegaMillion);
        }
        // The pick tables have no bonus_number and differ only in their count of number_ columns:
        // five here, then four and three, each plus id, which gives map sizes 6, 5 and 4.
        final HashMap<String, TableInfo.Column> _columnsPastWinningNumberPickFive = new HashMap<String, TableInfo.Column>(6);
        _columnsPastWinningNumberPickFive.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPastWinningNumberPickFive.put("number_one", new TableInfo.Column("number_one", "INTEGER", true, 0));
        _columnsPastWinningNumberPickFive.put("number_two", new TableInfo.Column("number_two", "INTEGER", true, 0));
        _columnsPastWinningNumberPickFive.put("number_three", new TableInfo.Column("number_three", "INTEGER", true, 0));
        _columnsPastWinningNumberPickFive.put("number_four", new TableInfo.Column("number_four", "INTEGER", true, 0));
        _columnsPastWinningNumberPickFive.put("number_five", new TableInfo.Column("number_five", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPastWinningNumberPickFive = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPastWinningNumberPickFive = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPastWinningNumberPickFive = new TableInfo("PastWinningNumberPickFive", _columnsPastWinningNumberPickFive, _foreignKeysPastWinningNumberPickFive, _indicesPastWinningNumberPickFive);
        final TableInfo _existingPastWinningNumberPickFive = TableInfo.read(_db, "PastWinningNumberPickFive");
        if (! _infoPastWinningNumberPickFive.equals(_existingPastWinningNumberPickFive)) {
          throw new IllegalStateException("Migration didn't properly handle PastWinningNumberPickFive(com.dralalin.lottery.models.PastWinningNumberPickFive).\n"
                  + " Expected:\n" + _infoPastWinningNumberPickFive + "\n"
                  + " Found:\n" + _existingPastWinningNumberPickFive);
        }
        // The pick-four check covers id and number_one through number_four.
        final HashMap<String, TableInfo.Column> _columnsPastWinningNumberPickFour = new HashMap<String, TableInfo.Column>(5);
        _columnsPastWinningNumberPickFour.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPastWinningNumberPickFour.put("number_one", new TableInfo.Column("number_one", "INTEGER", true, 0));
        _columnsPastWinningNumberPickFour.put("number_two", new TableInfo.Column("number_two", "INTEGER", true, 0));
        _columnsPastWinningNumberPickFour.put("number_three", new TableInfo.Column("number_three", "INTEGER", true, 0));
        _columnsPastWinningNumberPickFour.put("number_four", new TableInfo.Column("number_four", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPastWinningNumberPickFour = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPastWinningNumberPickFour = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPastWinningNumberPickFour = new TableInfo("PastWinningNumberPickFour", _columnsPastWinningNumberPickFour, _foreignKeysPastWinningNumberPickFour, _indicesPastWinningNumberPickFour);
        final TableInfo _existingPastWinningNumberPickFour = TableInfo.read(_db, "PastWinningNumberPickFour");
        if (! _infoPastWinningNumberPickFour.equals(_existingPastWinningNumberPickFour)) {
          throw new IllegalStateException("Migration didn't properly handle PastWinningNumberPickFour(com.dralalin.lottery.models.PastWinningNumberPickFour).\n"
                  + " Expected:\n" + _infoPastWinningNumberPickFour + "\n"
                  + " Found:\n" + _existingPastWinningNumberPickFour);
        }
        // The pick-three check is the last one; if it passes, validateMigration returns normally
        // and the open goes on.
        final HashMap<String, TableInfo.Column> _columnsPastWinningNumberPickThree = new HashMap<String, TableInfo.Column>(4);
        _columnsPastWinningNumberPickThree.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPastWinningNumberPickThree.put("number_one", new TableInfo.Column("number_one", "INTEGER", true, 0));
        _columnsPastWinningNumberPickThree.put("number_two", new TableInfo.Column("number_two", "INTEGER", true, 0));
        _columnsPastWinningNumberPickThree.put("number_three", new TableInfo.Column("number_three", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPastWinningNumberPickThree = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPastWinningNumberPickThree = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPastWinningNumberPickThree = new TableInfo("PastWinningNumberPickThree", _columnsPastWinningNumberPickThree, _foreignKeysPastWinningNumberPickThree, _indicesPastWinningNumberPickThree);
        final TableInfo _existingPastWinningNumberPickThree = TableInfo.read(_db, "PastWinningNumberPickThree");
        if (! _infoPastWinningNumberPickThree.equals(_existingPastWinningNumberPickThree)) {
          throw new IllegalStateException("Migration didn't properly handle PastWinningNumberPickThree(com.dralalin.lottery.models.PastWinningNumberPickThree).\n"
                  + " Expected:\n" + _infoPastWinningNumberPickThree + "\n"
                  + " Found:\n" + _existingPastWinningNumberPickThree);
        }
      }
    }, "e84039ad88c0d5ddfbccdbaaec5e1381", "fca13cf44e1c4e9344cb9e1fe5e9640e");
    // Wraps the callback in an open-helper configuration that uses the database name given to the
    // builder (the client passes "LotteryDatabase"). The factory named in the configuration then
    // builds the helper Room uses for every connection.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Names the tables whose writes the tracker watches so that observers of them are notified. A
    // table left out of this list would never trigger invalidation.
    return new InvalidationTracker(this, "PastWinningNumberPowerBalls","PastWinningNumberMegaMillion","PastWinningNumberPickFive","PastWinningNumberPickFour","PastWinningNumberPickThree");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because emptying the tables blocks on disk I/O.
    super.assertNotMainThread();
    // The connection is obtained before the try block so that the finally block can always use it.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Running all five deletes in one transaction means either every table is emptied or, if a
      // delete fails, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PastWinningNumberPowerBalls`");
      _db.execSQL("DELETE FROM `PastWinningNumberMegaMillion`");
      _db.execSQL("DELETE FROM `PastWinningNumberPickFive`");
      _db.execSQL("DELETE FROM `PastWinningNumberPickFour`");
      _db.execSQL("DELETE FROM `PastWinningNumberPickThree`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; otherwise the deletes
      // are rolled back.
      super.endTransaction();
      // The checkpoint runs even after a failure, and the full checkpoint copies write-ahead-log
      // pages into the main file before VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside an open transaction, so it is skipped when the caller had already
      // begun an outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PastWinningNumberDao pastWinningNumberDao() {
    // Uses double-checked locking: the fast path returns the cached DAO without taking the lock,
    // and the second null check inside the lock stops two threads from each creating one.
    if (_pastWinningNumberDao != null) {
      return _pastWinningNumberDao;
    } else {
      synchronized(this) {
        if(_pastWinningNumberDao == null) {
          _pastWinningNumberDao = new PastWinningNumberDao_Impl(this);
        }
        return _pastWinningNumberDao;
      }
    }
  }
}

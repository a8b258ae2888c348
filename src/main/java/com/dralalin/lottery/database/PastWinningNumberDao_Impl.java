/*
 * Stores and reads back past draws for five games, each in its own SQLite table, through a Room
 * database. The constructor builds one insertion adapter per table, pairing an INSERT statement
 * with a bind method that copies an entity's getters into numbered placeholders. Each insert
 * method runs its adapter inside a transaction. Each read method runs a fixed SELECT, looks up
 * column positions once, then walks the cursor building one entity per row and setting its id
 * afterwards. All state is final fields set in the constructor, so the methods need no call order.
 */
package com.dralalin.lottery.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.dralalin.lottery.models.PastWinningNumberMegaMillion;
import com.dralalin.lottery.models.PastWinningNumberPickFive;
import com.dralalin.lottery.models.PastWinningNumberPickFour;
import com.dralalin.lottery.models.PastWinningNumberPickThree;
import com.dralalin.lottery.models.PastWinningNumberPowerBalls;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the DAO interface against a RoomDatabase passed in by the caller; every method goes
 * through that one handle.
 */
public class PastWinningNumberDao_Impl implements PastWinningNumberDao {
  /**
   * Database handle used for transactions and queries; the adapters below are bound to this same
   * instance.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT for the power-ball table; an EntityInsertionAdapter is reusable, so
   * one instance serves every insertPowerBall call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPastWinningNumberPowerBalls;

  private final EntityInsertionAdapter __insertionAdapterOfPastWinningNumberMegaMillion;

  private final EntityInsertionAdapter __insertionAdapterOfPastWinningNumberPickFive;

  private final EntityInsertionAdapter __insertionAdapterOfPastWinningNumberPickFour;

  private final EntityInsertionAdapter __insertionAdapterOfPastWinningNumberPickThree;

  /**
   * Builds all five adapters eagerly; each needs the database so it can compile its statement
   * against it when insert runs.
   */
  public PastWinningNumberDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPastWinningNumberPowerBalls = new EntityInsertionAdapter<PastWinningNumberPowerBalls>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity with the default id lets SQLite
        // pick the key if id is an INTEGER PRIMARY KEY. For example, id 0 is stored as NULL and
        // receives the next rowid, while id 7 is stored as 7. OR ABORT means a duplicate key
        // throws instead of replacing the row.
        return "INSERT OR ABORT INTO `PastWinningNumberPowerBalls`(`id`,`number_one`,`number_two`,`number_three`,`number_four`,`number_five`,`bonus_number`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PastWinningNumberPowerBalls value) {
        // Placeholders are 1-based and must follow the column order in createQuery; the int
        // getters widen to long for bindLong.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNumberOne());
        stmt.bindLong(3, value.getNumberTwo());
        stmt.bindLong(4, value.getNumberThree());
        stmt.bindLong(5, value.getNumberFour());
        stmt.bindLong(6, value.getNumberFive());
        // Slot 7 is bonus_number, the seventh column listed; moving a column in the SQL without
        // moving its bind here would store values in the wrong column.
        stmt.bindLong(7, value.getBonusNumber());
      }
    };
    this.__insertionAdapterOfPastWinningNumberMegaMillion = new EntityInsertionAdapter<PastWinningNumberMegaMillion>(__db) {
      @Override
      public String createQuery() {
        // Same shape as the power-ball insert, including six number columns, but written to its
        // own table.
        return "INSERT OR ABORT INTO `PastWinningNumberMegaMillion`(`id`,`number_one`,`number_two`,`number_three`,`number_four`,`number_five`,`bonus_number`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PastWinningNumberMegaMillion value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNumberOne());
        stmt.bindLong(3, value.getNumberTwo());
        stmt.bindLong(4, value.getNumberThree());
        stmt.bindLong(5, value.getNumberFour());
        stmt.bindLong(6, value.getNumberFive());
        stmt.bindLong(7, value.getBonusNumber());
      }
    };
    this.__insertionAdapterOfPastWinningNumberPickFive = new EntityInsertionAdapter<PastWinningNumberPickFive>(__db) {
      @Override
      public String createQuery() {
        // Five-number game with no bonus column, so there are six placeholders in total, the first
        // being the id.
        return "INSERT OR ABORT INTO `PastWinningNumberPickFive`(`id`,`number_one`,`number_two`,`number_three`,`number_four`,`number_five`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PastWinningNumberPickFive value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNumberOne());
        stmt.bindLong(3, value.getNumberTwo());
        stmt.bindLong(4, value.getNumberThree());
        stmt.bindLong(5, value.getNumberFour());
        stmt.bindLong(6, value.getNumberFive());
      }
    };
    this.__insertionAdapterOfPastWinningNumberPickFour = new EntityInsertionAdapter<PastWinningNumberPickFour>(__db) {
      @Override
      public String createQuery() {
        // Four number columns plus id; the bind below fills exactly five slots to match.
        return "INSERT OR ABORT INTO `PastWinningNumberPickFour`(`id`,`number_one`,`number_two`,`number_three`,`number_four`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PastWinningNumberPickFour value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNumberOne());
        stmt.bindLong(3, value.getNumberTwo());
        stmt.bindLong(4, value.getNumberThree());
        stmt.bindLong(5, value.getNumberFour());
      }
    };
    this.__insertionAdapterOfPastWinningNumberPickThree = new EntityInsertionAdapter<PastWinningNumberPickThree>(__db) {
      @Override
      public String createQuery() {
        // Smallest table: id and three numbers, four placeholders.
        return "INSERT OR ABORT INTO `PastWinningNumberPickThree`(`id`,`number_one`,`number_two`,`number_three`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PastWinningNumberPickThree value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNumberOne());
        stmt.bindLong(3, value.getNumberTwo());
        stmt.bindLong(4, value.getNumberThree());
      }
    };
  }

  @Override
  public void insertPowerBall(PastWinningNumberPowerBalls pastWinningNumberPowerBalls) {
    // The transaction wraps the single insert, so a failure leaves no partial state behind.
    __db.beginTransaction();
    try {
      // On a constraint conflict the adapter throws, so the next line is skipped and the
      // transaction rolls back in finally.
      __insertionAdapterOfPastWinningNumberPowerBalls.insert(pastWinningNumberPowerBalls);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on exception alike; without setTransactionSuccessful having run,
      // endTransaction discards the insert.
      __db.endTransaction();
    }
  }

  @Override
  public void insertMegaMillion(PastWinningNumberMegaMillion pastWinningNumberMegaMillion) {
    __db.beginTransaction();
    try {
      // Same transaction pattern as insertPowerBall; an exception from the insert still propagates
      // to the caller after rollback.
      __insertionAdapterOfPastWinningNumberMegaMillion.insert(pastWinningNumberMegaMillion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPickFive(PastWinningNumberPickFive pastWinningNumberPickFive) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPastWinningNumberPickFive.insert(pastWinningNumberPickFive);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPickFour(PastWinningNumberPickFour pastWinningNumberPickFour) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPastWinningNumberPickFour.insert(pastWinningNumberPickFour);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPickThree(PastWinningNumberPickThree pastWinningNumberPickThree) {
    __db.beginTransaction();
    try {
      // Pick-three insert; as with the others, the caller gets no generated id back, because the
      // return type is void.
      __insertionAdapterOfPastWinningNumberPickThree.insert(pastWinningNumberPickThree);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PastWinningNumberPowerBalls> getAllPowrBalls() {
    // SQLite table names are case-insensitive, so this lowercase name reaches the same table the
    // INSERT writes. ORDER BY id DESC returns the highest id first: rows with ids 1, 2 and 3 come
    // back as 3, 2, 1.
    final String _sql = "SELECT * FROM pastwinningnumberpowerballs ORDER BY id DESC";
    // Takes a query object with zero bound arguments from Room's pool; it must be released in
    // finally to return it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Looks columns up by name once before the loop; a missing column throws
      // IllegalArgumentException rather than reading wrong data.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNumberOne = _cursor.getColumnIndexOrThrow("number_one");
      final int _cursorIndexOfNumberTwo = _cursor.getColumnIndexOrThrow("number_two");
      final int _cursorIndexOfNumberThree = _cursor.getColumnIndexOrThrow("number_three");
      final int _cursorIndexOfNumberFour = _cursor.getColumnIndexOrThrow("number_four");
      final int _cursorIndexOfNumberFive = _cursor.getColumnIndexOrThrow("number_five");
      final int _cursorIndexOfBonusNumber = _cursor.getColumnIndexOrThrow("bonus_number");
      // The capacity comes from the cursor's row count; an empty table yields an empty list, never
      // null.
      final List<PastWinningNumberPowerBalls> _result = new ArrayList<PastWinningNumberPowerBalls>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PastWinningNumberPowerBalls _item;
        final int _tmpNumberOne;
        _tmpNumberOne = _cursor.getInt(_cursorIndexOfNumberOne);
        final int _tmpNumberTwo;
        _tmpNumberTwo = _cursor.getInt(_cursorIndexOfNumberTwo);
        final int _tmpNumberThree;
        _tmpNumberThree = _cursor.getInt(_cursorIndexOfNumberThree);
        final int _tmpNumberFour;
        _tmpNumberFour = _cursor.getInt(_cursorIndexOfNumberFour);
        final int _tmpNumberFive;
        _tmpNumberFive = _cursor.getInt(_cursorIndexOfNumberFive);
        final int _tmpBonusNumber;
        _tmpBonusNumber = _cursor.getInt(_cursorIndexOfBonusNumber);
        // The constructor takes only the number fields, so the id has to be copied in with setId
        // after construction.
        _item = new PastWinningNumberPowerBalls(_tmpNumberOne,_tmpNumberTwo,_tmpNumberThree,_tmpNumberFour,_tmpNumberFive,_tmpBonusNumber);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      // The list is fully built before the cursor is closed, so no entity refers to the cursor.
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen even if a row read throws, so
      // neither leaks.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PastWinningNumberMegaMillion> getAllMegaMillions() {
    // Mirrors getAllPowrBalls column for column, reading bonus_number as well, but from the
    // mega-million table.
    final String _sql = "SELECT * FROM pastwinningnumbermegamillion ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNumberOne = _cursor.getColumnIndexOrThrow("number_one");
      final int _cursorIndexOfNumberTwo = _cursor.getColumnIndexOrThrow("number_two");
      final int _cursorIndexOfNumberThree = _cursor.getColumnIndexOrThrow("number_three");
      final int _cursorIndexOfNumberFour = _cursor.getColumnIndexOrThrow("number_four");
      final int _cursorIndexOfNumberFive = _cursor.getColumnIndexOrThrow("number_five");
      final int _cursorIndexOfBonusNumber = _cursor.getColumnIndexOrThrow("bonus_number");
      final List<PastWinningNumberMegaMillion> _result = new ArrayList<PastWinningNumberMegaMillion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PastWinningNumberMegaMillion _item;
        final int _tmpNumberOne;
        _tmpNumberOne = _cursor.getInt(_cursorIndexOfNumberOne);
        final int _tmpNumberTwo;
        _tmpNumberTwo = _cursor.getInt(_cursorIndexOfNumberTwo);
        final int _tmpNumberThree;
        _tmpNumberThree = _cursor.getInt(_cursorIndexOfNumberThree);
        final int _tmpNumberFour;
        _tmpNumberFour = _cursor.getInt(_cursorIndexOfNumberFour);
        final int _tmpNumberFive;
        _tmpNumberFive = _cursor.getInt(_cursorIndexOfNumberFive);
        final int _tmpBonusNumber;
        _tmpBonusNumber = _cursor.getInt(_cursorIndexOfBonusNumber);
        // The same six-argument constructor order as the INSERT columns: five numbers, then the
        // bonus.
        _item = new PastWinningNumberMegaMillion(_tmpNumberOne,_tmpNumberTwo,_tmpNumberThree,_tmpNumberFour,_tmpNumberFive,_tmpBonusNumber);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PastWinningNumberPickFive> getAllPickFive() {
    // This table has no bonus column, so only five number indexes plus id are resolved below.
    final String _sql = "SELECT * FROM pastwinningnumberpickfive ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNumberOne = _cursor.getColumnIndexOrThrow("number_one");
      final int _cursorIndexOfNumberTwo = _cursor.getColumnIndexOrThrow("number_two");
      final int _cursorIndexOfNumberThree = _cursor.getColumnIndexOrThrow("number_three");
      final int _cursorIndexOfNumberFour = _cursor.getColumnIndexOrThrow("number_four");
      final int _cursorIndexOfNumberFive = _cursor.getColumnIndexOrThrow("number_five");
      final List<PastWinningNumberPickFive> _result = new ArrayList<PastWinningNumberPickFive>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PastWinningNumberPickFive _item;
        final int _tmpNumberOne;
        _tmpNumberOne = _cursor.getInt(_cursorIndexOfNumberOne);
        final int _tmpNumberTwo;
        _tmpNumberTwo = _cursor.getInt(_cursorIndexOfNumberTwo);
        final int _tmpNumberThree;
        _tmpNumberThree = _cursor.getInt(_cursorIndexOfNumberThree);
        final int _tmpNumberFour;
        _tmpNumberFour = _cursor.getInt(_cursorIndexOfNumberFour);
        final int _tmpNumberFive;
        _tmpNumberFive = _cursor.getInt(_cursorIndexOfNumberFive);
        // Five-argument constructor; the id is still applied afterwards through setId.
        _item = new PastWinningNumberPickFive(_tmpNumberOne,_tmpNumberTwo,_tmpNumberThree,_tmpNumberFour,_tmpNumberFive);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PastWinningNumberPickFour> getAllPickFour() {
    // Newest-first by id, like the other reads; only four number columns exist in this table.
    final String _sql = "SELECT * FROM pastwinningnumberpickfour ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNumberOne = _cursor.getColumnIndexOrThrow("number_one");
      final int _cursorIndexOfNumberTwo = _cursor.getColumnIndexOrThrow("number_two");
      final int _cursorIndexOfNumberThree = _cursor.getColumnIndexOrThrow("number_three");
      final int _cursorIndexOfNumberFour = _cursor.getColumnIndexOrThrow("number_four");
      final List<PastWinningNumberPickFour> _result = new ArrayList<PastWinningNumberPickFour>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PastWinningNumberPickFour _item;
        final int _tmpNumberOne;
        _tmpNumberOne = _cursor.getInt(_cursorIndexOfNumberOne);
        final int _tmpNumberTwo;
        _tmpNumberTwo = _cursor.getInt(_cursorIndexOfNumberTwo);
        final int _tmpNumberThree;
        _tmpNumberThree = _cursor.getInt(_cursorIndexOfNumberThree);
        final int _tmpNumberFour;
        _tmpNumberFour = _cursor.getInt(_cursorIndexOfNumberFour);
        _item = new PastWinningNumberPickFour(_tmpNumberOne,_tmpNumberTwo,_tmpNumberThree,_tmpNumberFour);
        final int _tmpId;
        // getInt reads the key as an int, so ids are assumed to fit in 32 bits.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PastWinningNumberPickThree> getAllPickThree() {
    // Last of the five reads; same descending id order, with three number columns.
    final String _sql = "SELECT * FROM pastwinningnumberpickthree ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNumberOne = _cursor.getColumnIndexOrThrow("number_one");
      final int _cursorIndexOfNumberTwo = _cursor.getColumnIndexOrThrow("number_two");
      final int _cursorIndexOfNumberThree = _cursor.getColumnIndexOrThrow("number_three");
      final List<PastWinningNumberPickThree> _result = new ArrayList<PastWinningNumberPickThree>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PastWinningNumberPickThree _item;
        final int _tmpNumberOne;
        _tmpNumberOne = _cursor.getInt(_cursorIndexOfNumberOne);
        final int _tmpNumberTwo;
        _tmpNumberTwo = _cursor.getInt(_cursorIndexOfNumberTwo);
        final int _tmpNumberThree;
        _tmpNumberThree = _cursor.getInt(_cursorIndexOfNumberThree);
        // Builds the item from the three numbers read above; the id is set on the next lines.
        _item = new PastWinningNumberPickThree(_tmpNumberOne,_tmpNumberTwo,_tmpNumberThree);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // As in the other reads, cleanup runs in finally, releasing the pooled query after the
      // cursor is closed.
      _cursor.close();
      _statement.release();
    }
  }
}

/*
 * Declares the inserts and reads for the five past-winning-number tables, and LotteryDatabase_Impl
 * creates the implementation that Room supplies. Each table has one insert that adds a single row
 * and one query that returns every row, newest id first.
 */
package com.dralalin.lottery.database;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.dralalin.lottery.models.PastWinningNumberMegaMillion;
import com.dralalin.lottery.models.PastWinningNumberPickFive;
import com.dralalin.lottery.models.PastWinningNumberPickFour;
import com.dralalin.lottery.models.PastWinningNumberPickThree;
import com.dralalin.lottery.models.PastWinningNumberPowerBalls;

import java.util.List;

@Dao

public interface PastWinningNumberDao {

    /**
     * Room's default conflict strategy is abort, so inserting a row whose id already exists
     * throws.
     */
    @Insert
    void insertPowerBall(PastWinningNumberPowerBalls pastWinningNumberPowerBalls);
    /**
     * SQLite matches table names without regard to case, so this lowercase name reaches
     * PastWinningNumberPowerBalls. Because AUTOINCREMENT ids only grow, DESC puts the most
     * recently inserted row first, and an empty table gives an empty list.
     */
    @Query("select * from pastwinningnumberpowerballs order by id DESC")
    List<PastWinningNumberPowerBalls> getAllPowrBalls();

    @Insert
    void insertMegaMillion(PastWinningNumberMegaMillion pastWinningNumberMegaMillion);
    @Query("select * from pastwinningnumbermegamillion order by id DESC")
    List<PastWinningNumberMegaMillion> getAllMegaMillions();


    @Insert
    void insertPickFive(PastWinningNumberPickFive pastWinningNumberPickFive);
    @Query("select * from pastwinningnumberpickfive order by id DESC")
    List<PastWinningNumberPickFive> getAllPickFive();

    @Insert
    void insertPickFour(PastWinningNumberPickFour pastWinningNumberPickFour);
    @Query("select * from pastwinningnumberpickfour order by id DESC")
    List<PastWinningNumberPickFour> getAllPickFour();


    @Insert
    void insertPickThree(PastWinningNumberPickThree pastWinningNumberPickThree);
    @Query("select * from pastwinningnumberpickthree order by id DESC")
    List<PastWinningNumberPickThree> getAllPickThree();


}

/*
 * Declares the Room database that holds five tables of past winning numbers, one for each entity
 * class listed below, at schema version 2. It exposes the single DAO through which every insert
 * and read passes.
 */
package com.dralalin.lottery.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import com.dralalin.lottery.models.PastWinningNumberMegaMillion;
import com.dralalin.lottery.models.PastWinningNumberPickFive;
import com.dralalin.lottery.models.PastWinningNumberPickFour;
import com.dralalin.lottery.models.PastWinningNumberPickThree;
import com.dralalin.lottery.models.PastWinningNumberPowerBalls;

@Database(entities = { PastWinningNumberPowerBalls.class,PastWinningNumberMegaMillion.class,
                       PastWinningNumberPickFive.class,PastWinningNumberPickFour.class, PastWinningNumberPickThree.class}, version = 2,
exportSchema = false)
public abstract  class LotteryDatabase  extends RoomDatabase {

    // Room supplies the body of this method, and one shared instance is handed back on each call.
    public abstract PastWinningNumberDao pastWinningNumberDao();
}

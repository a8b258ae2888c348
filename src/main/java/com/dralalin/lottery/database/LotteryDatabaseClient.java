/*
 * Keeps one database for the whole process behind a singleton that is created on first use.
 * Callers go through getInstance, then getLotteryDatabase, then the DAO.
 */
package com.dralalin.lottery.database;

import android.arch.persistence.room.Room;
import android.content.Context;

public class LotteryDatabaseClient {

    private LotteryDatabase lotteryDatabase;
    private Context context;
    private static LotteryDatabaseClient lotteryDatabaseClient;


    private LotteryDatabaseClient(Context context) {

        this.context = context;
        // The builder is not told to allow main-thread queries, so DAO calls must run off the main
        // thread.
        lotteryDatabase = Room.databaseBuilder(context, LotteryDatabase.class,"LotteryDatabase").build();
    }

    /**
     * Synchronized so that two threads racing on the first call cannot build two databases. The
     * context given on later calls is ignored.
     */
    public synchronized static LotteryDatabaseClient getInstance(Context context){

        if(lotteryDatabaseClient == null){

            lotteryDatabaseClient = new LotteryDatabaseClient(context);
        }
        return lotteryDatabaseClient;
    }

    public LotteryDatabase getLotteryDatabase() {
        return lotteryDatabase;
    }
}

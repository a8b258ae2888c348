/*
 * Room entity for a stored Pick Three draw: three numbers and a generated id. It is also the table
 * that every unmatched game id falls back to when saving.
 */
package com.dralalin.lottery.models;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class PastWinningNumberPickThree {

    /**
     * The 0 left by the constructor means Room assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "number_one")
    private int numberOne;

    @ColumnInfo(name = "number_two")
    private int numberTwo;

    @ColumnInfo(name = "number_three")
    private int numberThree;

    public PastWinningNumberPickThree(int numberOne, int numberTwo, int numberThree) {
        this.numberOne = numberOne;
        this.numberTwo = numberTwo;
        this.numberThree = numberThree;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNumberOne() {
        return numberOne;
    }

    public int getNumberTwo() {
        return numberTwo;
    }

    public int getNumberThree() {
        return numberThree;
    }
}

/*
 * Room entity for a stored Pick Four draw: four numbers in named columns and a generated id, built
 * by PastWinningNumbersActivity from the first four fields.
 */
package com.dralalin.lottery.models;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class PastWinningNumberPickFour {

    /**
     * Left at 0 by the constructor, so Room assigns the key on insert and sets it through setId on
     * reads.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "number_one")
    private int numberOne;

    @ColumnInfo(name = "number_two")
    private int numberTwo;

    @ColumnInfo(name = "number_three")
    private int numberThree;

    @ColumnInfo(name = "number_four")
    private int numberFour;

    /**
     * Nothing here rejects repeated digits or sorts them.
     */
    public PastWinningNumberPickFour(int numberOne, int numberTwo, int numberThree, int numberFour) {
        this.numberOne = numberOne;
        this.numberTwo = numberTwo;
        this.numberThree = numberThree;
        this.numberFour = numberFour;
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

    public int getNumberFour() {
        return numberFour;
    }
}

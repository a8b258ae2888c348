/*
 * Plain value holder for six numbers, fixed in the constructor and read back through getters;
 * unlike the per-game entities, it carries no Room annotations.
 */
package com.dralalin.lottery.models;

/**
 * One past draw of up to six numbers; a sixth number of 0 means the draw has no bonus.
 */
public class PastWinningNumber {

    /**
     * There are no setters, so a draw with fewer numbers must pass a value for each unused slot.
     */
    private int numberOne, numberTwo, numberThree, numberFour, numberFive, numberSix;

    public PastWinningNumber(int numberOne, int numberTwo, int numberThree, int numberFour, int numberFive, int numberSix) {
        this.numberOne = numberOne;
        this.numberTwo = numberTwo;
        this.numberThree = numberThree;
        this.numberFour = numberFour;
        this.numberFive = numberFive;
        this.numberSix = numberSix;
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

    public int getNumberFive() {
        return numberFive;
    }

    public int getNumberSix() {
        return numberSix;
    }
}

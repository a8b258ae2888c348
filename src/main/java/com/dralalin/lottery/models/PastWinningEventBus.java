package com.dralalin.lottery.models;

/**
 * Posted on EventBus when a past draw is stored, so the main screen generates its numbers again.
 */
public class PastWinningEventBus {
}

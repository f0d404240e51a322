package com.valtaza.chess;

public class BaseChessPlayFragment {
    /** A game's result for the player. */
    public enum PlayResult {
        WIN, FAIR, LOSE
    }
}

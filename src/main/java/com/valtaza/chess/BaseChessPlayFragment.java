package com.valtaza.chess;

public class BaseChessPlayFragment {
    /** A game's result for the player. */
    public enum c {
        WIN, FAIR, LOSE
    }
}

package com.valtaza.chess.core;

/** Told of each capture: isMine when the player (red) took the piece. */
public interface IGameCallback1 {
    void postChessEating(boolean isMine, int pieceId);
}

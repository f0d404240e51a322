package com.valtaza.chess.core;

/** What the game tells its screen; every call arrives on the main thread. */
public interface IGameCallback {
    void postPlaySound(int which);

    void postShowMessage(int resId);

    void postShowMessage(String msg);

    void postStartThink();

    void postEndThink();
}

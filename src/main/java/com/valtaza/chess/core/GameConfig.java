package com.valtaza.chess.core;

import com.jjxiangq.learns.R;

public class GameConfig {
    /** Indexes used by the engine: 0 select, 1 move, 2 capture, 3 illegal, 4 win, 5 lose, 6 mate, 7 check, 8 draw. */
    public static final int[] SOUND_RES_ARRAY = {
            R.raw.sound_click, R.raw.sound_move, R.raw.sound_capture, R.raw.sound_illegal, R.raw.sound_win,
            R.raw.sound_lose, R.raw.sound_mate, R.raw.sound_check, R.raw.sound_draw
    };
}

/*
 * Runs one game of the player, red, against the computer, black. A tap reaches click, which
 * selects or moves a red piece. After a move that does not end the game, think searches a copy of
 * the position on a new thread and applies the reply on the main thread through afterMove, which
 * counts captures and calls judge. A generation counter, bumped by each restart, makes a late
 * search drop its move. Sounds, messages and thinking states go to the callbacks through the
 * main-thread handler.
 */
package com.valtaza.chess.core;

import android.os.Handler;
import android.os.Looper;

import com.jjxiangq.learns.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * A game of the player (red, at the bottom) against the computer (black). State changes happen on
 * the main thread; the computer searches a copy of the position on a background thread.
 */
public class GameLogic {
    /**
     * Moves without a capture, counted over both sides, after which judge declares a draw.
     */
    private static final int MOVE_LIMIT = 120;
    private static final long THINK_MS = 1500;

    private final GameBoardView mBoardView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Random mRandom = new Random();
    private final Position mPosition = new Position();
    private IGameCallback mCallback;
    private IGameCallback1 mCallback1;
    private int mLevel;
    /**
     * Maps piece code to how many of that piece the player has captured; mSideEatingMap counts the
     * computer's captures. startGame replaces both maps, so a reference obtained earlier keeps the
     * old counts.
     */
    private Map<Integer, Integer> mMineEatingMap = new LinkedHashMap<>();
    private Map<Integer, Integer> mSideEatingMap = new LinkedHashMap<>();
    private int mSelected = -1;
    private boolean mGameOver;
    /**
     * Set before a search thread starts and cleared on the main thread when its result arrives;
     * while it is set, click and retract do nothing.
     */
    private volatile boolean mThinking;
    /**
     * Counts restarts; a search result is applied only if this still equals the value captured
     * when that search began.
     */
    private int mGeneration;

    GameLogic(GameBoardView boardView) {
        mBoardView = boardView;
        mPosition.fromFen(Position.START_FEN);
    }

    public void setCallback(IGameCallback callback) {
        mCallback = callback;
    }

    public void setGameCallback1(IGameCallback1 callback1) {
        mCallback1 = callback1;
    }

    public void setLevel(int level) {
        mLevel = level;
    }

    /** The start position less the computer's handicap pieces (see R.array.go_arr). */
    public void restart(boolean computerFirst, int handicap) {
        // A handicap index outside the table's range gives the full start position.
        mPosition.fromHandicap(handicap, computerFirst);
        startGame();
    }

    /** A position from a FEN; its side to move moves first. */
    public void restart(boolean computerFirst, String fen) {
        mPosition.fromFen(fen);
        startGame();
    }

    private void startGame() {
        // Incrementing the generation makes any search still running for the old game discard its
        // move.
        mGeneration++;
        mThinking = false;
        mGameOver = false;
        mSelected = -1;
        mMineEatingMap = new LinkedHashMap<>();
        mSideEatingMap = new LinkedHashMap<>();
        refresh();
        // Black to move at the start, through computerFirst or a FEN whose side field is b, makes
        // the computer open.
        if (mPosition.side == Position.BLACK) {
            think();
        }
    }

    /** Takes back the player's last move and the computer's reply to it. */
    public void retract() {
        // Refused during a search, because retract does not change the generation and the search's
        // move would then be played on the undone position.
        if (mThinking || mPosition.moveCount() == 0) {
            return;
        }
        // Red to move means the computer has replied, so its move is undone first, and both moves
        // must exist. With black to move, as after the player's move ends the game, only that move
        // is undone.
        if (mPosition.side == Position.RED) {
            if (mPosition.moveCount() < 2) {
                return;
            }
            takeBack(mSideEatingMap);
        }
        takeBack(mMineEatingMap);
        mGameOver = false;
        mSelected = -1;
        refresh();
    }

    /**
     * Undoing a capture decrements that piece's count and drops the entry at zero. A quiet move
     * has captured 0, which afterMove never stores, so the map is left alone.
     */
    private void takeBack(Map<Integer, Integer> eatingMap) {
        int captured = mPosition.lastCaptured();
        mPosition.undoMove();
        Integer n = eatingMap.get(captured);
        if (n != null) {
            if (n > 1) {
                eatingMap.put(captured, n - 1);
            } else {
                eatingMap.remove(captured);
            }
        }
    }

    public String getCurrentFen() {
        return mPosition.toFen();
    }

    public Map<Integer, Integer> getMineEatingMap() {
        return mMineEatingMap;
    }

    public Map<Integer, Integer> getSideEatingMap() {
        return mSideEatingMap;
    }

    Position getPosition() {
        return mPosition;
    }

    int getSelected() {
        return mSelected;
    }

    /** Whether the computer is searching its move. */
    public boolean isThinking() {
        return mThinking;
    }

    /** A tap on a square: selects an own piece or moves the selected one there. */
    void click(int sq) {
        // Only taps on red's turn count, and none while the computer searches or after the game
        // has ended.
        if (mThinking || mGameOver || mPosition.side != Position.RED) {
            return;
        }
        int pc = mPosition.squares[sq];
        // A tap on any red piece selects it, even if another piece is already selected.
        if (pc != 0 && Position.sideOf(pc) == Position.RED) {
            mSelected = sq;
            playSound(0);
            refresh();
            return;
        }
        if (mSelected < 0) {
            return;
        }
        int mv = Position.move(mSelected, sq);
        int[] mvs = new int[Position.MAX_MOVES];
        int n = mPosition.genMoves(mvs, false);
        // Moves the piece's rules don't allow are ignored silently; only pseudo-legal moves that
        // leave the player's own king attacked get the illegal sound and message.
        boolean pseudoLegal = false;
        for (int i = 0; i < n; i++) {
            pseudoLegal |= mvs[i] == mv;
        }
        if (!pseudoLegal) {
            return;
        }
        // On false, play has already taken the move back, so the position is unchanged.
        if (!mPosition.play(mv)) {
            playSound(3);
            post(() -> mCallback.postShowMessage(R.string.illegal_move));
            return;
        }
        mSelected = -1;
        // The computer replies only if this move did not end the game.
        if (!afterMove(mMineEatingMap, true)) {
            think();
        }
    }

    private void think() {
        mThinking = true;
        final int generation = mGeneration;
        // The search works on a copy, and the level is read now, so later changes on the main
        // thread do not reach the running search.
        final Position position = mPosition.copy();
        final int level = mLevel;
        post(() -> mCallback.postStartThink());
        new Thread(() -> {
            // Runs off the main thread; only the move value crosses back, through the handler.
            final int mv = new Search(position, mRandom).bestMove(level, THINK_MS);
            mHandler.post(() -> {
                if (generation != mGeneration) {
                    return;
                }
                mThinking = false;
                // A zero move, or one that play rejects, leaves black to move and only ends the
                // thinking state.
                if (mv != 0 && mPosition.play(mv)) {
                    afterMove(mSideEatingMap, false);
                } else {
                    post(() -> mCallback.postEndThink());
                }
            });
        }).start();
    }

    /** Sounds, captures and the judgement after a move; returns whether the game is over. */
    private boolean afterMove(Map<Integer, Integer> eatingMap, boolean mine) {
        // The piece taken by the move just played, or 0 for a quiet move.
        int captured = mPosition.lastCaptured();
        playSound(captured != 0 ? 2 : 1);
        if (captured != 0) {
            Integer n = eatingMap.get(captured);
            eatingMap.put(captured, n == null ? 1 : n + 1);
            post(() -> {
                if (mCallback1 != null) {
                    mCallback1.postChessEating(mine, captured);
                }
            });
        }
        // For the computer's move, this closes the thinking state opened by think.
        if (!mine) {
            post(() -> mCallback.postEndThink());
        }
        refresh();
        int result = judge();
        // The check sound is skipped once the game is over, since judge has queued its own sounds.
        if (result == 0 && mPosition.inCheck()) {
            playSound(7);
        }
        if (result != 0) {
            mGameOver = true;
            final int message = result;
            post(() -> mCallback.postShowMessage(message));
        }
        return mGameOver;
    }

    /** The result message for the position after a move, with its sounds, or 0 if play goes on. */
    private int judge() {
        // With no legal move the side to move loses, so black to move means the player's move
        // ended the game.
        if (!mPosition.hasLegalMove()) {
            playSound(6);
            boolean redWins = mPosition.side == Position.BLACK;
            playSound(redWins ? 4 : 5);
            return redWins ? R.string.congratulations_you_win : R.string.you_lose_and_try_again;
        }
        // Three occurrences decide. Bit 1 only means red gave check throughout, so the player
        // loses; bit 2 only means the computer loses; 0 or 3, with neither or both checking, is a
        // draw.
        int repetition = mPosition.repetitionStatus();
        if (repetition == 1) {
            playSound(5);
            return R.string.play_too_long_as_lose;
        } else if (repetition == 2) {
            playSound(4);
            return R.string.pc_play_too_long_as_lose;
        } else if (repetition >= 0) {
            playSound(8);
            return R.string.both_too_long_as_draw;
        }
        if (mPosition.quietCount() >= MOVE_LIMIT) {
            playSound(8);
            return R.string.standoff_as_draw;
        }
        return 0;
    }

    private void playSound(int which) {
        post(() -> mCallback.postPlaySound(which));
    }

    /**
     * Each callback runs on the main thread and is dropped if no callback is set when it runs.
     */
    private void post(Runnable r) {
        mHandler.post(() -> {
            if (mCallback != null) {
                r.run();
            }
        });
    }

    private void refresh() {
        mHandler.post(mBoardView::invalidate);
    }
}

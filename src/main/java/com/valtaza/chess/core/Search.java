/*
 * Picks the computer's move on a shared Position by negamax alpha-beta, where each score is from
 * the side to move. bestMove tries the book, keeps the legal moves, then either calls
 * randomGoodMove or deepens one ply at a time through alphaBeta, which hands its leaves to quiesce
 * to play out captures. Each makeMove is undone before the next one, and the deadline, node count
 * and stopped flag are shared by every level of the search.
 */
package com.valtaza.chess.core;

import java.util.Random;

/** The computer's search: iterative deepening alpha-beta with a capture quiescence. */
class Search {
    static final int MATE = 10000;
    private static final int[] ORDER_VALUE = {1000, 20, 20, 40, 90, 45, 10};
    private static final int MAX_PLY = 64;

    private final Position pos;
    private final Random random;
    /**
     * One move list per ply, so a deeper call never overwrites the list its caller is still
     * walking.
     */
    private final int[][] moveBuffers = new int[MAX_PLY + 1][Position.MAX_MOVES];
    private final int[][] scoreBuffers = new int[MAX_PLY + 1][Position.MAX_MOVES];
    private long deadline;
    private boolean stopped;
    private int nodes;

    Search(Position pos, Random random) {
        this.pos = pos;
        this.random = random;
    }

    /** The move to play at level 0..4 (depth level + 1, about 1.5 s at most), or 0 if none. */
    int bestMove(int level, long timeLimitMs) {
        if (Position.bookLoadOk) {
            int mv = pos.bookMove(random);
            if (mv != 0) {
                return mv;
            }
        }
        deadline = System.currentTimeMillis() + timeLimitMs;
        int[] mvs = new int[Position.MAX_MOVES];
        int n = 0;
        int[] all = new int[Position.MAX_MOVES];
        int total = pos.genMoves(all, false);
        for (int i = 0; i < total; i++) {
            if (pos.makeMove(all[i])) {
                pos.undoMove();
                mvs[n++] = all[i];
            }
        }
        if (n == 0) {
            return 0;
        }
        int[] scores = new int[n];
        orderMoves(mvs, scores, n);
        if (level <= 0) {
            return randomGoodMove(mvs, n);
        }
        int best = mvs[0];
        // Level 2 searches depths 1 to 3; any level above 4 stops at depth 5.
        for (int depth = 1; depth <= Math.min(level, 4) + 1; depth++) {
            int alpha = -MATE;
            int found = 0;
            for (int i = 0; i < n && !stopped; i++) {
                pos.makeMove(mvs[i]);
                int score = -alphaBeta(depth - 1, -MATE, -alpha, 1);
                pos.undoMove();
                if (!stopped && (found == 0 || score > alpha)) {
                    alpha = score;
                    found = mvs[i];
                }
            }
            // A depth cut short by the clock is dropped, and best keeps the move from the last
            // finished depth.
            if (stopped) {
                break;
            }
            best = found;
            // The new best goes first so that the next, deeper pass raises alpha early.
            for (int i = n - 1; i > 0; i--) {
                if (mvs[i] == best) {
                    mvs[i] = mvs[0];
                    mvs[0] = best;
                }
            }
            // A mate found at ply p scores MATE - p, so a score above 9900 means a mate within 100
            // plies that deeper search cannot beat.
            if (alpha > MATE - 100 || System.currentTimeMillis() > deadline) {
                break;
            }
        }
        return best;
    }

    /** Level 0: a one-ply look with captures resolved, picking at random among near-best moves. */
    private int randomGoodMove(int[] mvs, int n) {
        int[] scores = new int[n];
        int top = -MATE;
        for (int i = 0; i < n; i++) {
            pos.makeMove(mvs[i]);
            scores[i] = -quiesce(-MATE, MATE, 1);
            pos.undoMove();
            top = Math.max(top, scores[i]);
        }
        int[] good = new int[n];
        int g = 0;
        for (int i = 0; i < n; i++) {
            // Scores of 50, 35 and 10 give a cut of 20, so one of the first two is played; the top
            // move always passes, so g is at least 1.
            if (scores[i] >= top - 30) {
                good[g++] = mvs[i];
            }
        }
        return good[random.nextInt(g)];
    }

    private boolean timeUp() {
        // The clock is read only on every 1024th node, so up to 1023 nodes may run past the
        // deadline.
        if ((++nodes & 1023) == 0 && System.currentTimeMillis() > deadline) {
            stopped = true;
        }
        return stopped;
    }

    private int alphaBeta(int depth, int alpha, int beta, int ply) {
        if (pos.isRepeated()) {
            return 0;
        }
        boolean inCheck = pos.inCheck();
        // Check adds a ply only within the first 32 plies, which bounds the extensions.
        if (inCheck && ply < MAX_PLY / 2) {
            depth++;
        }
        if (depth <= 0 || ply >= MAX_PLY) {
            return quiesce(alpha, beta, ply);
        }
        if (timeUp()) {
            return 0;
        }
        int[] mvs = moveBuffers[ply];
        int n = pos.genMoves(mvs, false);
        orderMoves(mvs, scoreBuffers[ply], n);
        // With no legal move, best stays -MATE + ply: being mated at ply 3 scores -9997 and at ply
        // 5 scores -9995, so quicker mates are preferred.
        int best = -MATE + ply;
        for (int i = 0; i < n; i++) {
            if (!pos.makeMove(mvs[i])) {
                continue;
            }
            int score = -alphaBeta(depth - 1, -beta, -alpha, ply + 1);
            pos.undoMove();
            if (stopped) {
                return 0;
            }
            if (score > best) {
                best = score;
                if (score > alpha) {
                    alpha = score;
                    if (alpha >= beta) {
                        break;
                    }
                }
            }
        }
        return best;
    }

    private int quiesce(int alpha, int beta, int ply) {
        // The side to move may decline every capture, so the static score is a floor, and a score
        // at or above beta already fails high.
        int stand = pos.evaluate();
        if (stand >= beta || ply >= MAX_PLY || timeUp()) {
            return stand;
        }
        alpha = Math.max(alpha, stand);
        int[] mvs = moveBuffers[ply];
        int n = pos.genMoves(mvs, true);
        orderMoves(mvs, scoreBuffers[ply], n);
        for (int i = 0; i < n; i++) {
            if (!pos.makeMove(mvs[i])) {
                continue;
            }
            int score = -quiesce(-beta, -alpha, ply + 1);
            pos.undoMove();
            if (score > alpha) {
                alpha = score;
                if (alpha >= beta) {
                    break;
                }
            }
        }
        return alpha;
    }

    /** Captures first, most valuable victim then least valuable attacker (stable insertion sort). */
    private void orderMoves(int[] mvs, int[] scores, int n) {
        for (int i = 0; i < n; i++) {
            int victim = pos.squares[Position.dst(mvs[i])];
            int attacker = pos.squares[Position.src(mvs[i])];
            // A 40-weight victim taken by a 10-weight piece scores 1000 + 400 - 10 = 1390, and the
            // reverse scores 1060; every capture scores at least 100, above a non-capture's 0.
            scores[i] = victim == 0 ? 0 : 1000 + ORDER_VALUE[victim & 7] * 10 - ORDER_VALUE[attacker & 7];
        }
        for (int i = 1; i < n; i++) {
            int mv = mvs[i];
            int score = scores[i];
            int j = i - 1;
            while (j >= 0 && scores[j] < score) {
                mvs[j + 1] = mvs[j];
                scores[j + 1] = scores[j];
                j--;
            }
            mvs[j + 1] = mv;
            scores[j + 1] = score;
        }
    }
}

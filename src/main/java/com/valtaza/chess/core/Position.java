/*
 * Holds a xiangqi board and its rules: piece placement, the side to move, a hashing key and each
 * side's material value, all updated one piece at a time through addPiece and removePiece.
 * makeMove records the previous state on history stacks, so undoMove can restore it exactly and
 * repetitionStatus can compare earlier keys; play also records whether the move gave check.
 * genMoves produces pseudo-legal moves, and legality is decided by making the move and testing
 * isChecked. FEN and ICCS text convert positions and moves, and a static opening book maps FEN
 * strings to candidate moves.
 */
package com.valtaza.chess.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * The board and the rules of xiangqi. Square = row * 9 + file, row 0 is black's back rank at the
 * top, row 9 red's at the bottom. Piece codes: 8 + type for red, 16 + type for black, type
 * 0 king, 1 advisor, 2 bishop, 3 knight, 4 rook, 5 cannon, 6 pawn. A move is src << 8 | dst.
 */
public class Position {
    /**
     * Sides are 0 and 1, so side ^ 1 gives the other side.
     */
    static final int RED = 0;
    static final int BLACK = 1;
    static final int KING = 0, ADVISOR = 1, BISHOP = 2, KNIGHT = 3, ROOK = 4, CANNON = 5, PAWN = 6;
    /**
     * Red, in uppercase, is at the bottom rows and moves first.
     */
    static final String START_FEN = "rnbakabnr/9/1c5c1/p1p1p1p1p/9/9/P1P1P1P1P/1C5C1/9/RNBAKABNR w";
    /**
     * Size of the arrays callers pass to genMoves, which writes without bounds checks, so it must
     * be at least a position's pseudo-legal move count.
     */
    static final int MAX_MOVES = 160;
    /** Files of the black back-rank pieces each handicap removes: none, knight, knights, rook, rooks, rook and knight. */
    private static final int[][] HANDICAP_FILES = {{}, {1}, {1, 7}, {0}, {0, 8}, {0, 1}};

    /**
     * A letter's index here is the piece type; its case gives the side.
     */
    private static final String FEN_CHARS = "KABNRCP";
    /**
     * Offsets (dx, dy); the component of size 2 is the long step, and the square one step along
     * it, the leg, must be empty.
     */
    private static final int[][] KNIGHT_STEPS = {{1, 2}, {-1, 2}, {1, -2}, {-1, -2}, {2, 1}, {-2, 1}, {2, -1}, {-2, -1}};
    private static final int[][] LINES = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
    private static final int[][] DIAGONALS = {{1, 1}, {-1, 1}, {1, -1}, {-1, -1}};
    /**
     * One random key per piece code and square; codes go up to 22, so 24 rows suffice. A
     * position's key is the XOR of ZOBRIST[pc][sq] over its pieces, plus SIDE_KEY when black is to
     * move.
     */
    private static final long[][] ZOBRIST = new long[24][90];
    private static final long SIDE_KEY;

    /**
     * True after the last successful loadBook call read at least one entry.
     */
    public static boolean bookLoadOk;
    /**
     * Volatile, so a map swapped in by loadBook is seen by positions used on other threads.
     */
    private static volatile Map<String, String[]> sBook = new HashMap<>();

    static {
        // A fixed seed makes the keys identical on every run.
        Random random = new Random(0x5A0B1C2DL);
        for (long[] row : ZOBRIST) {
            for (int i = 0; i < row.length; i++) {
                row[i] = random.nextLong();
            }
        }
        SIDE_KEY = random.nextLong();
    }

    final int[] squares = new int[90];
    int side;
    private long key;
    private int redValue;
    private int blackValue;
    /**
     * Moves since the last capture; it also bounds how far back repetition scans go.
     */
    private int quietCount;
    private int count;
    /**
     * History stacks indexed by move number: the move, what it captured, the quiet count and key
     * before it, and whether it gave check. makeMove grows them by doubling.
     */
    private int[] moves = new int[256];
    private int[] captures = new int[256];
    private int[] quiets = new int[256];
    private long[] keys = new long[256];
    private boolean[] checks = new boolean[256];

    /**
     * Square numbers fit in 8 bits, so a move packs the source into the high byte: 10 to 19 is 10
     * << 8 | 19 = 2579.
     */
    static int src(int mv) {
        return mv >> 8;
    }

    static int dst(int mv) {
        return mv & 255;
    }

    static int move(int src, int dst) {
        return src << 8 | dst;
    }

    /**
     * Red codes are 8 to 14 and black codes 16 to 22, so bit 16 alone tells the side.
     */
    static int sideOf(int pc) {
        return (pc & 16) != 0 ? BLACK : RED;
    }

    static int sidePiece(int side) {
        return side == RED ? 8 : 16;
    }

    /**
     * Copies the history arrays as well, so the copy can make and undo moves without touching this
     * position.
     */
    Position copy() {
        Position p = new Position();
        System.arraycopy(squares, 0, p.squares, 0, 90);
        p.side = side;
        p.key = key;
        p.redValue = redValue;
        p.blackValue = blackValue;
        p.quietCount = quietCount;
        p.count = count;
        p.moves = moves.clone();
        p.captures = captures.clone();
        p.quiets = quiets.clone();
        p.keys = keys.clone();
        p.checks = checks.clone();
        return p;
    }

    /**
     * Everything is reset first, so no field of a previous position carries over.
     */
    void fromFen(String fen) {
        Arrays.fill(squares, 0);
        side = RED;
        key = 0;
        redValue = 0;
        blackValue = 0;
        quietCount = 0;
        count = 0;
        // Only the board and side fields are read; any further FEN fields are ignored.
        String[] parts = fen.trim().split("\\s+");
        int x = 0;
        int y = 0;
        for (char c : parts[0].toCharArray()) {
            if (c == '/') {
                y++;
                x = 0;
            } else if (c >= '1' && c <= '9') {
                // A digit skips that many empty files.
                x += c - '0';
            } else {
                // The letters e and h are accepted for bishop and knight; a letter not in
                // FEN_CHARS still takes up a square but places nothing.
                char u = Character.toUpperCase(c == 'e' || c == 'E' ? 'b' : c == 'h' || c == 'H' ? 'n' : c);
                int type = FEN_CHARS.indexOf(u);
                // Pieces beyond file 8 or row 9 are dropped instead of spilling into another row.
                if (type >= 0 && x < 9 && y < 10) {
                    addPiece(y * 9 + x, type + (Character.isUpperCase(c) ? 8 : 16));
                }
                x++;
            }
        }
        // Any side field other than b, or none at all, means red to move.
        if (parts.length > 1 && parts[1].equals("b")) {
            side = BLACK;
            key ^= SIDE_KEY;
        }
    }

    /** The start position less black's handicap pieces, with black to move if blackFirst. */
    void fromHandicap(int handicap, boolean blackFirst) {
        // Pieces are removed from black's back rank, row 0, where the square number equals the
        // file; handicap 2 removes squares 1 and 7. Index 0 or an out-of-range index leaves the
        // full army.
        fromFen(blackFirst ? START_FEN.replace(" w", " b") : START_FEN);
        if (handicap > 0 && handicap < HANDICAP_FILES.length) {
            for (int file : HANDICAP_FILES[handicap]) {
                removePiece(file);
            }
        }
    }

    /**
     * Inverse of fromFen, always using the FEN_CHARS letters, so a board read with e or h comes
     * back with b and n. Runs of empty squares become digits, and rows are joined by slashes.
     */
    String toFen() {
        StringBuilder sb = new StringBuilder();
        for (int y = 0; y < 10; y++) {
            int empty = 0;
            for (int x = 0; x < 9; x++) {
                int pc = squares[y * 9 + x];
                if (pc == 0) {
                    empty++;
                    continue;
                }
                if (empty > 0) {
                    sb.append(empty);
                    empty = 0;
                }
                char c = FEN_CHARS.charAt(pc & 7);
                sb.append(sideOf(pc) == RED ? c : Character.toLowerCase(c));
            }
            if (empty > 0) {
                sb.append(empty);
            }
            if (y < 9) {
                sb.append('/');
            }
        }
        return sb.append(side == RED ? " w" : " b").toString();
    }

    /**
     * Every placement goes through here or removePiece, so the key and both values stay consistent
     * with squares.
     */
    private void addPiece(int sq, int pc) {
        squares[sq] = pc;
        key ^= ZOBRIST[pc][sq];
        if (sideOf(pc) == RED) {
            redValue += pieceValue(pc, sq);
        } else {
            blackValue += pieceValue(pc, sq);
        }
    }

    /**
     * XOR is its own inverse, so removing a piece undoes the key change made when it was added.
     */
    private void removePiece(int sq) {
        int pc = squares[sq];
        squares[sq] = 0;
        key ^= ZOBRIST[pc][sq];
        if (sideOf(pc) == RED) {
            redValue -= pieceValue(pc, sq);
        } else {
            blackValue -= pieceValue(pc, sq);
        }
    }

    /** Material and a small placement bonus, in hundredths of a pawn. */
    private static int pieceValue(int pc, int sq) {
        int x = sq % 9;
        int r = sideOf(pc) == RED ? 9 - sq / 9 : sq / 9;
        int centre = 4 - Math.abs(x - 4);
        switch (pc & 7) {
            case ADVISOR:
            case BISHOP:
                return 200;
            case KNIGHT:
                return 400 + centre * 10 + (r >= 5 ? 30 : 0) - (r == 0 ? 20 : 0);
            case ROOK:
                return 900 + (r >= 5 ? 20 : 0);
            case CANNON:
                return 450 + (x == 4 ? 20 : 0);
            case PAWN:
                return r < 5 ? 100 : 180 + centre * 10 + (r == 7 || r == 8 ? 20 : 0) - (r == 9 ? 50 : 0);
            default:
                return 0;
        }
    }

    /** The score from the side to move's view. */
    int evaluate() {
        // Positive favours the side to move.
        return side == RED ? redValue - blackValue : blackValue - redValue;
    }

    int moveCount() {
        return count;
    }

    int lastMove() {
        return count == 0 ? 0 : moves[count - 1];
    }

    int lastCaptured() {
        return count == 0 ? 0 : captures[count - 1];
    }

    int quietCount() {
        return quietCount;
    }

    /** Makes a pseudo-legal move; undoes it and returns false if it leaves the mover in check. */
    boolean makeMove(int mv) {
        // When the history is full, all five stacks double together, so their indexes stay
        // aligned.
        if (count == moves.length) {
            int n = count * 2;
            moves = Arrays.copyOf(moves, n);
            captures = Arrays.copyOf(captures, n);
            quiets = Arrays.copyOf(quiets, n);
            keys = Arrays.copyOf(keys, n);
            checks = Arrays.copyOf(checks, n);
        }
        int src = src(mv);
        int dst = dst(mv);
        int pc = squares[src];
        int cap = squares[dst];
        // The previous state is saved before any change, so undoMove can restore it.
        moves[count] = mv;
        captures[count] = cap;
        quiets[count] = quietCount;
        keys[count] = key;
        checks[count] = false;
        count++;
        if (cap != 0) {
            removePiece(dst);
        }
        removePiece(src);
        addPiece(dst, pc);
        // A capture resets the quiet count, which cuts off repetition scans at this move.
        quietCount = cap != 0 ? 0 : quietCount + 1;
        side ^= 1;
        key ^= SIDE_KEY;
        // After the flip, side ^ 1 is the mover. A move that exposes its own king, including one
        // that leaves the two kings facing, is taken back.
        if (isChecked(side ^ 1)) {
            undoMove();
            return false;
        }
        return true;
    }

    /** A game move: as makeMove, and records whether it gives check, for judging repetition. */
    boolean play(int mv) {
        if (!makeMove(mv)) {
            return false;
        }
        // After the move, side is the opponent, so inCheck tells whether the move gave check.
        // Moves made through makeMove alone are recorded as not giving check.
        checks[count - 1] = inCheck();
        return true;
    }

    /**
     * Requires at least one made move. Pieces are moved back through removePiece and addPiece to
     * restore the values; then the quiet count and key are overwritten from the stacks, which also
     * reverts the side key.
     */
    void undoMove() {
        count--;
        int mv = moves[count];
        int src = src(mv);
        int dst = dst(mv);
        int pc = squares[dst];
        removePiece(dst);
        addPiece(src, pc);
        if (captures[count] != 0) {
            addPiece(dst, captures[count]);
        }
        side ^= 1;
        quietCount = quiets[count];
        key = keys[count];
    }

    boolean inCheck() {
        return isChecked(side);
    }

    /** Whether the king of side s is attacked, facing the other king on an open file included. */
    boolean isChecked(int s) {
        // Codes are a side base plus a type, so own + KING is this side's king code.
        int own = sidePiece(s);
        int opp = sidePiece(s ^ 1);
        int k = -1;
        for (int i = 0; i < 90; i++) {
            if (squares[i] == own + KING) {
                k = i;
                break;
            }
        }
        // Without a king, as from a FEN lacking one, the side counts as not in check.
        if (k < 0) {
            return false;
        }
        int kx = k % 9;
        int ky = k / 9;
        for (int[] d : LINES) {
            int x = kx + d[0];
            int y = ky + d[1];
            // The first piece along a line gives check if it is a rook or the other king. The
            // second piece, behind one screen, gives check only if it is a cannon, and the scan
            // stops there.
            int screens = 0;
            for (; x >= 0 && x < 9 && y >= 0 && y < 10; x += d[0], y += d[1]) {
                int pc = squares[y * 9 + x];
                if (pc == 0) {
                    continue;
                }
                if (screens == 0 && (pc == opp + ROOK || pc == opp + KING)) {
                    return true;
                }
                if (screens == 1) {
                    if (pc == opp + CANNON) {
                        return true;
                    }
                    break;
                }
                screens++;
            }
        }
        for (int[] d : KNIGHT_STEPS) {
            int x = kx + d[0];
            int y = ky + d[1];
            if (at(x, y) == opp + KNIGHT) {
                // For a knight at (kx + 2, ky + 1) the leg is (kx + 1, ky + 1), which must be
                // empty for the knight to give check.
                int legX = Math.abs(d[0]) == 2 ? x - d[0] / 2 : x;
                int legY = Math.abs(d[1]) == 2 ? y - d[1] / 2 : y;
                if (squares[legY * 9 + legX] == 0) {
                    return true;
                }
            }
        }
        // An enemy pawn attacks from the row in front of the king, toward the enemy's half. It
        // attacks from beside the king only once it has crossed the river. Red's king faces lower
        // rows.
        int forward = s == RED ? 1 : -1;
        if (at(kx, ky - forward) == opp + PAWN) {
            return true;
        }
        return (at(kx - 1, ky) == opp + PAWN && crossed(s ^ 1, ky)) || (at(kx + 1, ky) == opp + PAWN && crossed(s ^ 1, ky));
    }

    /** The piece at x, y, or -1 off the board. */
    private int at(int x, int y) {
        // Returns -1 off the board, so callers can tell edges from empty squares; -1 never matches
        // a piece code.
        return x < 0 || x > 8 || y < 0 || y > 9 ? -1 : squares[y * 9 + x];
    }

    /**
     * Rows 0 to 4 are black's half and rows 5 to 9 red's; crossed means the row lies in the other
     * side's half.
     */
    private static boolean crossed(int s, int y) {
        return s == RED ? y <= 4 : y >= 5;
    }

    /**
     * Files 3 to 5, on rows 7 to 9 for red and rows 0 to 2 for black.
     */
    private static boolean inPalace(int s, int x, int y) {
        return x >= 3 && x <= 5 && (s == RED ? y >= 7 : y <= 2);
    }

    /** Pseudo-legal moves of the side to move into out; returns how many. */
    int genMoves(int[] out, boolean capturesOnly) {
        // Whether a move leaves the mover in check is not tested here; makeMove does that.
        int n = 0;
        int own = sidePiece(side);
        for (int sq = 0; sq < 90; sq++) {
            int pc = squares[sq];
            // Skips empty squares and the other side's pieces, since own is a single bit.
            if ((pc & own) == 0) {
                continue;
            }
            int x = sq % 9;
            int y = sq / 9;
            switch (pc & 7) {
                case KING:
                case ADVISOR:
                    for (int[] d : (pc & 7) == KING ? LINES : DIAGONALS) {
                        if (inPalace(side, x + d[0], y + d[1])) {
                            n = add(out, n, sq, x + d[0], y + d[1], capturesOnly);
                        }
                    }
                    break;
                case BISHOP:
                    for (int[] d : DIAGONALS) {
                        int ty = y + 2 * d[1];
                        // The eye square must be empty (at returns -1 off the board, which also
                        // fails this test), and the target must stay on the bishop's own side of
                        // the river.
                        if (at(x + d[0], y + d[1]) == 0 && ty >= 0 && ty <= 9 && !crossed(side, ty)) {
                            n = add(out, n, sq, x + 2 * d[0], ty, capturesOnly);
                        }
                    }
                    break;
                case KNIGHT:
                    for (int[] d : KNIGHT_STEPS) {
                        int legX = Math.abs(d[0]) == 2 ? x + d[0] / 2 : x;
                        int legY = Math.abs(d[1]) == 2 ? y + d[1] / 2 : y;
                        if (at(legX, legY) == 0) {
                            n = add(out, n, sq, x + d[0], y + d[1], capturesOnly);
                        }
                    }
                    break;
                case ROOK:
                case CANNON:
                    boolean cannon = (pc & 7) == CANNON;
                    for (int[] d : LINES) {
                        int tx = x + d[0];
                        int ty = y + d[1];
                        boolean screen = false;
                        for (; tx >= 0 && tx < 9 && ty >= 0 && ty < 10; tx += d[0], ty += d[1]) {
                            int target = squares[ty * 9 + tx];
                            if (!screen) {
                                // Empty squares before the first piece are moves for rook and
                                // cannon alike, written directly because add's checks are not
                                // needed.
                                if (target == 0) {
                                    if (!capturesOnly) {
                                        out[n++] = move(sq, ty * 9 + tx);
                                    }
                                    continue;
                                }
                                // A rook stops at the first piece and captures it if it is the
                                // other side's. A cannon instead takes that piece as its screen
                                // and may capture only the next piece beyond it.
                                if (!cannon) {
                                    n = add(out, n, sq, tx, ty, capturesOnly);
                                    break;
                                }
                                screen = true;
                            } else if (target != 0) {
                                n = add(out, n, sq, tx, ty, capturesOnly);
                                break;
                            }
                        }
                    }
                    break;
                default:
                    // Pawns step forward, and sideways once across the river, but never backward.
                    int forward = side == RED ? -1 : 1;
                    n = add(out, n, sq, x, y + forward, capturesOnly);
                    if (crossed(side, y)) {
                        n = add(out, n, sq, x - 1, y, capturesOnly);
                        n = add(out, n, sq, x + 1, y, capturesOnly);
                    }
                    break;
            }
        }
        return n;
    }

    /**
     * Skips off-board targets, own pieces, and empty targets when only captures are wanted;
     * returns the new count.
     */
    private int add(int[] out, int n, int sq, int x, int y, boolean capturesOnly) {
        int target = at(x, y);
        if (target < 0 || (target & sidePiece(side)) != 0 || (capturesOnly && target == 0)) {
            return n;
        }
        out[n] = move(sq, y * 9 + x);
        return n + 1;
    }

    /**
     * A move is legal if it is generated and does not leave the mover's king attacked. The trial
     * move is undone, so the position is unchanged afterwards.
     */
    boolean isLegal(int mv) {
        int[] mvs = new int[MAX_MOVES];
        int n = genMoves(mvs, false);
        for (int i = 0; i < n; i++) {
            if (mvs[i] == mv && makeMove(mv)) {
                undoMove();
                return true;
            }
        }
        return false;
    }

    /**
     * Stops at the first legal move found and leaves the position as it was.
     */
    boolean hasLegalMove() {
        int[] mvs = new int[MAX_MOVES];
        int n = genMoves(mvs, false);
        for (int i = 0; i < n; i++) {
            if (makeMove(mvs[i])) {
                undoMove();
                return true;
            }
        }
        return false;
    }

    /** Whether the current position already occurred since the last capture, same side to move. */
    boolean isRepeated() {
        // Only positions with the same side to move are compared, two plies apart, back to the
        // position right after the last capture.
        for (int i = count - 2; i >= count - quietCount && i >= 0; i -= 2) {
            if (keys[i] == key) {
                return true;
            }
        }
        return false;
    }

    /**
     * -1 unless the current position has occurred a third time; else bit 1 set when red gave check
     * with every move since its first occurrence, bit 2 when black did.
     */
    int repetitionStatus() {
        // Counts the current occurrence plus each earlier one; first ends at the index of the
        // earliest match.
        int seen = 1;
        int first = -1;
        for (int i = count - 2; i >= count - quietCount && i >= 0; i -= 2) {
            if (keys[i] == key) {
                seen++;
                first = i;
            }
        }
        if (seen < 3) {
            return -1;
        }
        boolean redChecks = true;
        boolean blackChecks = true;
        for (int i = first; i < count; i++) {
            // Move count - 1 was made by the side not to move, and parity from there gives each
            // mover: with black to move, even distances are red's moves. A single non-checking
            // move clears that side's flag.
            boolean redMoved = ((count - 1 - i) % 2 == 0) == (side == BLACK);
            if (redMoved) {
                redChecks &= checks[i];
            } else {
                blackChecks &= checks[i];
            }
        }
        return (redChecks ? 1 : 0) | (blackChecks ? 2 : 0);
    }

    /**
     * Files a to i, ranks 0 at red's back row up to 9 at black's; square 81 to 72 is a0a1.
     */
    static String toIccs(int mv) {
        int src = src(mv);
        int dst = dst(mv);
        return "" + (char) ('a' + src % 9) + (9 - src / 9) + (char) ('a' + dst % 9) + (9 - dst / 9);
    }

    /**
     * Returns 0, which no real move encodes, for a wrong length or squares off the board.
     */
    static int fromIccs(String s) {
        if (s.length() != 4) {
            return 0;
        }
        int src = (9 - (s.charAt(1) - '0')) * 9 + s.charAt(0) - 'a';
        int dst = (9 - (s.charAt(3) - '0')) * 9 + s.charAt(2) - 'a';
        return src < 0 || src >= 90 || dst < 0 || dst >= 90 ? 0 : move(src, dst);
    }

    /** Reads the opening book: lines "<board> <side> <move> [<move> ...]", '#' lines are comments. */
    public static boolean loadBook(InputStream in) {
        Map<String, String[]> book = new HashMap<>();
        // try-with-resources closes the stream on every path, including an IOException.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            Position p = new Position();
            while ((line = reader.readLine()) != null) {
                String[] parts = line.trim().split("\\s+");
                // Lines with fewer than three fields are skipped, as are comment lines.
                if (parts.length < 3 || parts[0].startsWith("#")) {
                    continue;
                }
                // The board is normalised through fromFen and toFen, so keys match the toFen
                // strings that bookMove looks up. A later line for the same position replaces an
                // earlier one.
                p.fromFen(parts[0] + " " + parts[1]);
                book.put(p.toFen(), Arrays.copyOfRange(parts, 2, parts.length));
            }
        } catch (IOException e) {
            return false;
        }
        // The new map is swapped in whole, and only after reading succeeds; an IOException keeps
        // the previous book.
        sBook = book;
        bookLoadOk = !book.isEmpty();
        return bookLoadOk;
    }

    /** A random legal book move for this position, or 0. */
    int bookMove(Random random) {
        String[] entry = sBook.get(toFen());
        if (entry == null) {
            return 0;
        }
        // Entries that don't parse, or that aren't legal in this position, are skipped; each
        // remaining move is equally likely to be picked.
        int[] legal = new int[entry.length];
        int n = 0;
        for (String s : entry) {
            int mv = fromIccs(s);
            if (mv != 0 && isLegal(mv)) {
                legal[n++] = mv;
            }
        }
        return n == 0 ? 0 : legal[random.nextInt(n)];
    }
}

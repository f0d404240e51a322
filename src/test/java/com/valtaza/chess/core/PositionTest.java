/*
 * Exercises the xiangqi Position by building boards from FEN text and naming moves in ICCS. The
 * tests check legality, move generation, check detection, repetition verdicts, FEN round trips,
 * handicap setups, the opening book file and Search. The helpers fail on the first refused move
 * and name it in the message.
 */
package com.valtaza.chess.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Random;

import org.junit.Test;

public class PositionTest {

    private static Position position(String fen) {
        Position p = new Position();
        p.fromFen(fen);
        return p;
    }

    private static boolean legal(Position p, String iccs) {
        return p.isLegal(Position.fromIccs(iccs));
    }

    private static void assertLegal(Position p, String... moves) {
        for (String mv : moves) {
            assertTrue(mv, legal(p, mv));
        }
    }

    private static void assertIllegal(Position p, String... moves) {
        for (String mv : moves) {
            assertFalse(mv, legal(p, mv));
        }
    }

    private static void play(Position p, String moves) {
        // Each move is played in turn on the same position, so later moves see the board left by
        // earlier ones.
        for (String mv : moves.split(" ")) {
            assertTrue(mv, p.play(Position.fromIccs(mv)));
        }
    }

    @Test
    public void startPositionMovesAndBlocks() {
        Position p = position(Position.START_FEN);
        int[] mvs = new int[Position.MAX_MOVES];
        // genMoves fills mvs and returns how many moves it wrote; the start position gives 44.
        assertEquals(44, p.genMoves(mvs, false));
        // horse leg at c0 blocks b0-d1; rook stops before its own pawn; pawn only forward before the river
        assertLegal(p, "b0c2", "b0a2", "a0a2", "a3a4", "c0e2", "c0a2", "d0e1", "e0e1", "h2e2");
        assertIllegal(p, "b0d1", "a0a3", "a3b3", "a3a5", "d0c1", "e0e2", "h2h7", "h2h8");
        // cannon captures over exactly one screen
        assertLegal(p, "h2h9", "b2b9");
        play(p, "h2h9");
        // The test pins the piece code left on h9 after the cannon capture and the code
        // lastCaptured reports. The capture also leaves quietCount at 0.
        assertEquals(13, p.squares[Position.dst(Position.fromIccs("h2h9"))]);
        assertEquals(19, p.lastCaptured());
        assertEquals(0, p.quietCount());
        p.undoMove();
        // Undoing the capture must restore the exact starting FEN.
        assertEquals(Position.START_FEN, p.toFen());
    }

    @Test
    public void crossedPawnElephantRiverAndPalace() {
        Position p = position("4k4/9/9/9/6P2/2B6/3N5/9/3K5/5A3 w");
        assertLegal(p, "g5f5", "g5h5", "g5g6", "c4a2", "d1d2", "d1d0", "f0e1");
        // pawn never backwards; elephant neither over the river nor over its blocked eye (d3);
        // general and advisor stay in the palace
        assertIllegal(p, "g5g4", "c4a6", "c4e6", "c4e2", "d1c1", "f0g1");
    }

    @Test
    public void flyingGenerals() {
        // d1-e1 would leave the generals facing on the open e-file
        assertIllegal(position("4k4/9/9/9/6P2/2B6/3N5/9/3K5/5A3 w"), "d1e1");
        // Generals facing on an open file count as check whichever side is to move.
        assertTrue(position("4k4/9/9/9/9/9/9/9/9/4K4 w").inCheck());
        assertTrue(position("4k4/9/9/9/9/9/9/9/9/4K4 b").inCheck());
        // A pawn on e5 between the two generals blocks their facing.
        assertFalse(position("4k4/9/9/9/4p4/9/9/9/9/4K4 w").inCheck());
        // the pawn between them may not step aside
        assertIllegal(position("4k4/9/9/9/4P4/9/9/9/9/4K4 w"), "e5d5", "e5f5");
    }

    @Test
    public void checksFoundAndMoveLeavingOwnGeneralInCheckRefused() {
        Position p = position("3kr4/9/9/9/9/9/9/9/4R4/4K4 w");
        String fen = p.toFen();
        // The e1 rook shields the general on e0 from the black rook on e9. Moving it to d1 opens
        // the file, so makeMove refuses, and the FEN and move count stay unchanged.
        assertFalse(p.makeMove(Position.fromIccs("e1d1")));
        assertEquals(fen, p.toFen());
        assertEquals(0, p.moveCount());
        // Moves along the e-file keep the shield, and e1e9 captures the rook that would give
        // check.
        assertLegal(p, "e1e5", "e1e9");
        // a knight checks unless its leg is blocked
        assertTrue(position("3k5/9/9/9/9/9/9/3n5/9/4K4 w").inCheck());
        assertFalse(position("3k5/9/9/9/9/9/9/3n5/3P5/4K4 w").inCheck());
        // A black pawn on d1 has crossed the river, so it attacks sideways onto the general on e1.
        assertTrue(position("3k5/9/9/9/9/9/9/9/3pK4/9 w").inCheck());
        // a cannon checks over exactly one screen
        assertTrue(position("3k5/9/9/9/4c4/9/9/9/4P4/4K4 w").inCheck());
        assertFalse(position("3k5/9/9/9/4c4/9/9/9/9/4K4 w").inCheck());
        // Two screens on the e-file between the cannon on e5 and the general on e0 stop the check.
        assertFalse(position("3k5/9/9/9/4c4/4p4/9/9/4P4/4K4 w").inCheck());
    }

    @Test
    public void mateAndStalemateHaveNoLegalMove() {
        // Rooks on a9 and b8 hold the black general on e9 in check with every palace escape
        // covered.
        Position mate = position("R3k4/1R7/9/9/9/9/9/9/9/3K5 b");
        assertTrue(mate.inCheck());
        assertFalse(mate.hasLegalMove());
        // Black is not in check, yet d9 would face the red general on the open d-file, e8 lies on
        // the a8 rook's rank and f9 on the f5 rook's file.
        Position stalemate = position("4k4/R8/9/9/5R3/9/9/9/9/3K5 b");
        assertFalse(stalemate.inCheck());
        assertFalse(stalemate.hasLegalMove());
        // Without the f5 rook, f9 is free.
        assertTrue(position("4k4/R8/9/9/9/9/9/9/9/3K5 b").hasLegalMove());
    }

    @Test
    public void repetitionJudgedByWhoChecks() {
        Position red = position("4k4/R8/9/9/9/9/9/9/9/3K5 w");
        play(red, "a8a9 e9e8 a9a8 e8e9 a8a9 e9e8 a9a8");
        // Red gives check on every move; after seven plies the verdict is -1, and after the eighth
        // it is 1.
        assertEquals(-1, red.repetitionStatus());
        play(red, "e8e9");
        assertEquals(1, red.repetitionStatus());

        Position black = position("3k5/9/9/9/9/9/9/9/8r/4K4 b");
        play(black, "i1i0 e0e1 i0i1 e1e0 i1i0 e0e1 i0i1 e1e0");
        // The same cycle with black giving every check yields 2.
        assertEquals(2, black.repetitionStatus());

        Position neither = position("3k5/9/9/9/9/9/9/9/9/R3K4 w");
        play(neither, "a0a1 d9d8 a1a0 d8d9 a0a1 d9d8 a1a0 d8d9");
        // A cycle in which neither side checks yields 0.
        assertEquals(0, neither.repetitionStatus());
    }

    @Test
    public void fenReadAndWrittenBack() {
        String fen = "r1bakab1r/9/2n6/p1p1p3p/5nC2/4c4/P1P1c1P1P/2C3N2/9/RNBAKAB1R w";
        assertEquals(fen, position(fen).toFen());
        // Other piece letters, side letter r and the extra FEN fields are accepted, and the
        // position is written back as START_FEN.
        assertEquals(Position.START_FEN, position("rheakaehr/9/1c5c1/p1p1p1p1p/9/9/P1P1P1P1P/1C5C1/9/RHEAKAEHR r - - 0 1").toFen());
        Position black = position("3k5/9/9/9/9/9/9/9/8r/4K4 b");
        assertEquals(Position.BLACK, black.side);
        assertTrue(legal(black, "i1i0"));
    }

    @Test
    public void handicapRemovesBlackPieces() {
        Position p = new Position();
        // Each call rebuilds the whole board. In the results, 2 drops both black horses, 4 both
        // black rooks, 5 the left black rook and horse, and true puts black to move.
        p.fromHandicap(0, false);
        assertEquals(Position.START_FEN, p.toFen());
        p.fromHandicap(2, false);
        assertEquals("r1bakab1r/9/1c5c1/p1p1p1p1p/9/9/P1P1P1P1P/1C5C1/9/RNBAKABNR w", p.toFen());
        p.fromHandicap(5, true);
        assertEquals("2bakabnr/9/1c5c1/p1p1p1p1p/9/9/P1P1P1P1P/1C5C1/9/RNBAKABNR b", p.toFen());
        p.fromHandicap(4, false);
        assertEquals("1nbakabn1/9/1c5c1/p1p1p1p1p/9/9/P1P1P1P1P/1C5C1/9/RNBAKABNR w", p.toFen());
    }

    @Test
    public void bookFromAssetAnswersOpening() throws Exception {
        // The path is relative to the working directory, so the test must run from the module
        // root.
        try (InputStream in = new FileInputStream("src/main/assets/chessBook.dat")) {
            assertTrue(Position.loadBook(in));
        }
        assertTrue(Position.bookLoadOk);
        Position p = position(Position.START_FEN);
        // The test pins bookMove at the start position to 0 for Random(1).
        assertEquals(0, p.bookMove(new Random(1)));
        play(p, "h2e2");
        // For eight seeds, a level 4 search after the central cannon opening must pick one of four
        // replies.
        for (int seed = 0; seed < 8; seed++) {
            String reply = Position.toIccs(new Search(p, new Random(seed)).bestMove(4, 1500));
            assertTrue(reply, Arrays.asList("h9g7", "b9c7", "h7e7", "b7e7").contains(reply));
        }
    }

    @Test
    public void searchFindsMateAndKeepsLegal() {
        Position p = position("3k5/9/9/9/r8/9/9/9/1r7/4K4 b");
        // Search works on a copy, so p still holds the original board when the chosen move is
        // played. With black rooks on a5 and b1, that move must leave red without a legal move.
        int mv = new Search(p.copy(), new Random(1)).bestMove(2, 1500);
        assertTrue(p.play(mv));
        assertFalse(p.hasLegalMove());
        Position start = position(Position.START_FEN);
        // Levels 0 to 4 must each return a move that is legal in the start position.
        for (int level = 0; level <= 4; level++) {
            assertTrue(legal(start, Position.toIccs(new Search(start.copy(), new Random(level)).bestMove(level, 1500))));
        }
    }
}

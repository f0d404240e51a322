package flc.ast;

import com.jjxiangq.learns.R;

/**
 * Piece images, red king to pawn then black king to pawn; a piece code's index is (pc & 7), plus 7 for black.
 */
public class PieceResources {
    public static final int[] DEFAULT_PIECES = {
            R.drawable.r_shuai, R.drawable.r_shi, R.drawable.r_xiang, R.drawable.r_ma,
            R.drawable.r_che, R.drawable.r_pao, R.drawable.r_bing,
            R.drawable.b_jiang, R.drawable.b_shi, R.drawable.b_xiang, R.drawable.b_ma,
            R.drawable.b_che, R.drawable.b_pao, R.drawable.b_zu
    };
}

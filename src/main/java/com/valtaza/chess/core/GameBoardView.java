/*
 * Paints a xiangqi game as a 9 by 10 grid of square cells centred in the view. Each occupied
 * square gets its piece image, if a theme table is set, and a text label on top; outlines then go
 * on the last move's two squares and a circle on the selected piece. The view creates its
 * GameLogic, reads the board from it on each draw and passes each finished tap to its click method
 * as a square number. The logic in turn posts invalidate back to this view after every change.
 */
package com.valtaza.chess.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Draws the pieces of its game over the board art set as background, and turns taps into moves. */
public class GameBoardView extends View {
    /**
     * Seven labels per side, indexed by piece type (code & 7) in Position's type order: king,
     * advisor, bishop, knight, rook, cannon, pawn.
     */
    private static final String RED_NAMES = "帅仕相马车炮兵";
    private static final String BLACK_NAMES = "将士象马车炮卒";

    private final GameLogic mGameLogic;
    /**
     * Decoded images keyed by piece code; emptied whenever the table or the theme changes, so
     * images of the old theme are not drawn.
     */
    private final SparseArray<Bitmap> mBitmaps = new SparseArray<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<int[]> mPieceResList = new ArrayList<>();
    private int mPieceTheme;

    public GameBoardView(Context context) {
        this(context, null);
    }

    public GameBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mMarkPaint.setStyle(Paint.Style.STROKE);
        mMarkPaint.setColor(Color.GREEN);
        mGameLogic = new GameLogic(this);
    }

    public GameLogic getGameLogic() {
        return mGameLogic;
    }

    /**
     * Each int[] must hold at least fourteen drawable ids: indexes 0 to 6 for red piece types, 7
     * to 13 for black ones.
     */
    public void setPieceResList(List<int[]> pieceResList) {
        mPieceResList = pieceResList;
        mBitmaps.clear();
        invalidate();
    }

    public void setPieceTheme(int theme) {
        mPieceTheme = theme;
        mBitmaps.clear();
        invalidate();
    }

    /** The image of a piece code in the chosen theme, or null when no images are set. */
    public Bitmap getPieceBitmap(int pieceId) {
        Bitmap bitmap = mBitmaps.get(pieceId);
        // Returns the cached image, or null when the theme index is outside the table, which
        // always happens while the list is still empty.
        if (bitmap != null || mPieceTheme < 0 || mPieceTheme >= mPieceResList.size()) {
            return bitmap;
        }
        // Red types map to 0..6 and black to 7..13; a black rook, code 20, gives 20 & 7 = 4, plus
        // 7, so index 11.
        int resId = mPieceResList.get(mPieceTheme)[(pieceId & 7) + (Position.sideOf(pieceId) == Position.RED ? 0 : 7)];
        bitmap = BitmapFactory.decodeResource(getResources(), resId);
        mBitmaps.put(pieceId, bitmap);
        return bitmap;
    }

    /**
     * The largest square cell that fits nine columns and ten rows; a 900 by 1200 view gives
     * min(100, 120) = 100.
     */
    private int cellSize() {
        return Math.min(getWidth() / 9, getHeight() / 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int cell = cellSize();
        // The cell size is zero before layout, or in a view under 9 by 10 pixels, and nothing is
        // drawn then.
        if (cell <= 0) {
            return;
        }
        // Centring offsets: in the 900 by 1200 example, left = 0 and top = (1200 - 1000) / 2 =
        // 100.
        int left = (getWidth() - cell * 9) / 2;
        int top = (getHeight() - cell * 10) / 2;
        Position position = mGameLogic.getPosition();
        mTextPaint.setTextSize(cell * 0.5f);
        mMarkPaint.setStrokeWidth(Math.max(2, cell / 16f));
        Rect rect = new Rect();
        for (int sq = 0; sq < 90; sq++) {
            int pc = position.squares[sq];
            if (pc == 0) {
                continue;
            }
            int x = left + sq % 9 * cell;
            int y = top + sq / 9 * cell;
            rect.set(x, y, x + cell, y + cell);
            Bitmap bitmap = getPieceBitmap(pc);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, rect, mPaint);
            }
            String names = Position.sideOf(pc) == Position.RED ? RED_NAMES : BLACK_NAMES;
            // Ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down far enough to centre the glyph vertically in the cell.
            float baseline = rect.exactCenterY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
            canvas.drawText(names.substring(pc & 7, (pc & 7) + 1), rect.exactCenterX(), baseline, mTextPaint);
        }
        int lastMove = position.lastMove();
        // Zero means no move has been made yet; a real move never has source and destination both
        // at square 0.
        if (lastMove != 0) {
            drawMark(canvas, Position.src(lastMove), left, top, cell, false);
            drawMark(canvas, Position.dst(lastMove), left, top, cell, false);
        }
        if (mGameLogic.getSelected() >= 0) {
            drawMark(canvas, mGameLogic.getSelected(), left, top, cell, true);
        }
    }

    private void drawMark(Canvas canvas, int sq, int left, int top, int cell, boolean circle) {
        float x = left + sq % 9 * cell;
        float y = top + sq / 9 * cell;
        if (circle) {
            canvas.drawCircle(x + cell / 2f, y + cell / 2f, cell * 0.48f, mMarkPaint);
        } else {
            canvas.drawRect(new RectF(x + 2, y + 2, x + cell - 2, y + cell - 2), mMarkPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming the press is what lets the view receive the matching release.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int cell = cellSize();
            if (cell <= 0) {
                return true;
            }
            // floor, not a cast, so a tap left of or above the board gives -1 and is rejected;
            // truncation would turn -0.5 into 0 and hit an edge square. With cell 100 and top 100,
            // a tap at (450, 650) gives x = 4, y = 5, square 49.
            int x = (int) Math.floor((event.getX() - (getWidth() - cell * 9) / 2) / cell);
            int y = (int) Math.floor((event.getY() - (getHeight() - cell * 10) / 2) / cell);
            if (x >= 0 && x < 9 && y >= 0 && y < 10) {
                mGameLogic.click(y * 9 + x);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}

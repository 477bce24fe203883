/*
 * Draws the board of a puzzle held in a GamePlay object and turns touches into a selected position
 * that key input then writes to. The constructors store the context and call initGameView to build
 * the paints, and the GamePlay must be set with setGamePlay before the view is laid out, because
 * onSizeChanged reads the field size from it to derive the tile size and the field's insets.
 * onDraw takes one of two paths chosen by the table name: a rectangular grid with shaded start
 * cells, block lines and, for the sums table, sums in the outer margins; or one of three figure
 * tables built from up- and down-pointing triangles whose corners sit on tile corners. mSelX,
 * mSelY and mSelRect are shared by touch handling, drawing and setSelectedTile; in the figure
 * tables the selection is a lattice point (i, j) with odd j that maps to the data cell (i - 1, (j
 * - 1) / 2).
 */
package privetro.sudokufree3.gameplay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import privetro.sudokufree3.R;

public class GameView extends View {

	/**
	 * Source of the field size, table name, tile values and sums; null until setGamePlay is
	 * called, and sizing, drawing and touch-down handling all call it without a null check.
	 */
	private GamePlay mGamePlay;
	/**
	 * The hosting activity, cast from the constructor's context in initGameView and used there to
	 * read the display size.
	 */
	private GamePlayActivity mGamePlayActivity;
	/**
	 * Size of one tile in pixels, recomputed in onSizeChanged; kept as floats so the tiles divide
	 * the field exactly, with no remainder lost to integer division.
	 */
	private float mWidthTile, mHeightTile;
	/**
	 * Last view size received in onSizeChanged.
	 */
	private int mWidthView, mHeightView;
	/**
	 * Top-left inset of the field in pixels: 3 for most tables, and about one tile in sums mode to
	 * leave room for the sums.
	 */
	private int mLeftGameBox = 3, mTopGameBox = 3;
	/**
	 * Right and bottom edges of the field: the view size minus the same inset as the left and top,
	 * so the field is centred in the view.
	 */
	private float mRightGameBox, mBottomGameBox;
	
	/**
	 * Selected position: a cell column and row in grid tables, or a lattice point with an odd row
	 * in figure tables.
	 */
	private int mSelX, mSelY;
	/**
	 * Pixel bounds of the selected tile; grid tables fill it as the highlight, and every table
	 * uses it to limit invalidate to the old and new selection area. Being final, the object is
	 * never replaced, only updated in place through getRect.
	 */
	public final Rect mSelRect = new Rect();
	private Context mContext;
	/**
	 * Built in initGameView around gestureListener; onTouchEvent hands it every event before its
	 * own handling.
	 */
	private GestureDetector gestureDetector;

	/**
	 * Width of the outer border of the grid field, lowered to 3 on small screens in initGameView.
	 */
	private float mStrokeWidthGameBox = 5;
	/**
	 * Block-line width, also used for the outlines of the figure tables, and thin grid-line width;
	 * the block width drops to 2 on small screens.
	 */
	private float mStrokeWidthGameBlockLine = 3,
			mStrokeWidthGameBoxLine = 1;

	/**
	 * Paints created once in initGameView and reused on every draw; mPaintPath is the only one
	 * whose colour and style onDraw switches between passes.
	 */
	private Paint mLines, mBlockLines, mGameBoxFill, mGameBox,
			mSelected, mNumber, mNumberS, mDigitBox, mPaintPath;
	
	/**
	 * Scratch path shared by every figure-drawing method; each one resets it before adding its own
	 * outline, so nothing carries over from the previous figure.
	 */
	private Path mPath;

	/**
	 * Sets the small-screen line widths, resets the selection to (0, 0) and builds the gesture
	 * detector and all paints. It reads mContext, so the constructors assign that field first, and
	 * it must have run before any draw, since onDraw uses these paints directly.
	 */
	public void initGameView() {

		// we set a new Path
		mPath = new Path();

		// Lets the view take focus.
		setFocusable(true);
		// The cast requires the view to be hosted by a GamePlayActivity; any other context throws
		// ClassCastException here, during construction.
		mGamePlayActivity = (GamePlayActivity) mContext;

		// определяем параметры устройства и задем свойства линий игрового поля
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			// On a screen whose side is at most 320 px, the outer border drops from 5 to 3 and
			// block lines from 3 to 2; portrait tests the display width and landscape tests its
			// height.
			if (mGamePlayActivity.getWindowManager().getDefaultDisplay()
					.getWidth() <= 320) {
				mStrokeWidthGameBox = 3;
				mStrokeWidthGameBlockLine = 2;
			}
		} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if (mGamePlayActivity.getWindowManager().getDefaultDisplay()
					.getHeight() <= 320) {
				mStrokeWidthGameBox = 3;
				mStrokeWidthGameBlockLine = 2;
			}
		}
		// The selection starts at the top-left cell; onSizeChanged moves it to a fixed starting
		// point for the figure tables.
		mSelX = 0;
		mSelY = 0;
		
		// Create a new gesture detector
		gestureDetector = new GestureDetector(mContext, gestureListener);

		// Standard Paint object, we set the color, width , style
		mLines = new Paint();
		// Thin lines between cells in grid tables, and the lattice lines inside figure tables.
		mLines.setAntiAlias(true);
		mLines.setColor(Color.BLACK);
		mLines.setStrokeWidth(mStrokeWidthGameBoxLine);
		mLines.setStyle(Paint.Style.STROKE);

		// Thicker lines drawn at every block boundary in grid tables.
		mBlockLines = new Paint();
		mBlockLines.setAntiAlias(true);
		mBlockLines.setColor(Color.BLACK);
		mBlockLines.setStrokeWidth(mStrokeWidthGameBlockLine);
		mBlockLines.setStyle(Paint.Style.STROKE);

		// set the box fill color
		mGameBoxFill = new Paint();
		// Background of the whole grid field, painted before the given cells are shaded.
		mGameBoxFill.setColor(Color.WHITE);
		mGameBoxFill.setStyle(Paint.Style.FILL);

		// set the frame color
		mGameBox = new Paint();
		// Outer border of the grid field, drawn last in onDraw so it covers the edge lines; round
		// joins and caps soften its corners.
		mGameBox.setAntiAlias(true);
		mGameBox.setDither(true);
		mGameBox.setColor(Color.BLACK);
		mGameBox.setStrokeWidth(mStrokeWidthGameBox);
		mGameBox.setStyle(Paint.Style.STROKE);
		mGameBox.setStrokeJoin(Paint.Join.ROUND);
		mGameBox.setStrokeCap(Paint.Cap.ROUND);

		// set the fill color of the cell with default digit
		mDigitBox = new Paint();
		// Background for cells that have a start value.
		mDigitBox.setColor(getResources().getColor(R.color.digit_box));
		mDigitBox.setStyle(Paint.Style.FILL);

		// selected cell color
		mSelected = new Paint();
		// Fill for the selected cell in grid tables and the selected triangle in figure tables.
		mSelected.setAntiAlias(true);
		mSelected.setStyle(Paint.Style.FILL_AND_STROKE);
		mSelected.setColor(getResources().getColor(R.color.puzzle_selected));

		// font color
		mNumber = new Paint(Paint.ANTI_ALIAS_FLAG);
		mNumber.setColor(getResources().getColor(R.color.number));

		// font color of sums
		mNumberS = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Paint for the sum values printed around the field in sums mode.
		mNumberS.setColor(getResources().getColor(R.color.number_sum));

		// инициализация второго набора кистей
		mPaintPath = new Paint();
		// Colour, style and width are left unset here because onDraw sets them before each of the
		// two figure passes.
		mPaintPath.setAntiAlias(true);
		mPaintPath.setDither(true);
		mPaintPath.setStrokeJoin(Paint.Join.ROUND);
		mPaintPath.setStrokeCap(Paint.Cap.ROUND);

	}

	/**
	 * select a game field cage by the zero coordinates of the field
	 * 
	 * @param x - x pole coordinates
	 * @param y - y pole coordinates
	 * @param rect - The rectangle that represents the cage
	 */
	public void getRect(int x, int y, Rect rect) {
		// Converts a zero-based column and row into pixel bounds one tile in size, shifted 1 px
		// right and down so the rect starts just past the grid line, with every edge truncated to
		// int. With tiles of 50 by 40 and both insets 3, the cell (2, 1) gives (104, 44, 154, 84).
		// No bounds are checked, so callers pass clamped or lattice-derived values.
		rect.set((int) (x * mWidthTile + mLeftGameBox + 1),
				(int) (y * mHeightTile + mTopGameBox + 1),
				(int) (x * mWidthTile + mWidthTile + mLeftGameBox + 1),
				(int) (y * mHeightTile + mHeightTile + mTopGameBox + 1));

	}

	/**
	 * select a game field cage by the field coordinates using zero
	 * starting coordinates - field pole
	 * 
	 * @param x - x pole coordinates
	 * @param y - y pole coordinates
	 * 
	 */
	public void select(int x, int y) {
		// The old area is invalidated before mSelRect moves so the previous highlight is erased,
		// and the new area afterwards so it gets drawn.
		invalidate(mSelRect);
		// Clamping keeps the selection inside the field whatever the touch gave: on a field 9
		// wide, -2 becomes 0 and 12 becomes 8.
		mSelX = Math.min(Math.max(x, 0), mGamePlay.getWidthPole() - 1);
		mSelY = Math.min(Math.max(y, 0), mGamePlay.getHightPole() - 1);
		getRect(mSelX, mSelY, mSelRect);
		invalidate(mSelRect);
	}

	/**
	 * select a game field figure by the coordinates of the field
	 * gets (x,y) and determines the nearest (except the zero line)
	 * figure in table
	 * 
	 * @param x - x pole coordinates
	 * @param y - y pole coordinates
	 *
	 */
	public void selectFigure(float x, float y) {
		// Scans every lattice point with an odd row (1, 3, 5, ...) and a column from 1 up to the
		// width minus one, skips the points listed for the current table, and selects any point
		// closer to the touch than the smaller tile side. The scan does not stop at a match, so
		// when two points are both close enough the later one in scan order wins. Each point out
		// of reach requests a full invalidate, so a touch normally redraws the whole view.
		for (int yj = 1; yj < mGamePlay.getHightPole(); yj = yj + 2) {
			for (int xi = 1; xi < mGamePlay.getWidthPole(); xi++) {
				// The table name is compared again for each point, since the exclusion list
				// depends on it.
				if (mGamePlay.getTableName().equalsIgnoreCase(
						"sudoku_sextet")) {
					// Points in this list are skipped, so selectFigure never picks them in the
					// sextet table.
					if (!(yj == 1 && (xi == 1 || xi == 2 || xi == 6 || xi == 10 || xi == 11)
							|| yj == 3 && (xi == 1 || xi == 2 || xi == 6 || xi == 10 || xi == 11)
							|| yj == 5 && (xi == 4 || xi == 5 || xi == 6 || xi == 7 || xi == 8)
							|| yj == 7 && (xi == 4 || xi == 5 || xi == 6 || xi == 7 || xi == 8)
							|| yj == 9 && (xi == 1 || xi == 2 || xi == 6 || xi == 10 || xi == 11) 
							|| yj == 11 && (xi == 1 || xi == 2 || xi == 6 || xi == 10 || xi == 11))) {
						// Pixel distance from the touch to the lattice point at tile corner (xi,
						// yj). With tiles 40 by 30, insets 3 and a touch at (125, 95), point (3,
						// 3) lies at (123, 93), about 2.8 px away and under 30, so it is selected;
						// (2, 3) and (4, 3) are 42 and 38 px away and are not.
						double distance = Math.sqrt(Math.pow((xi * mWidthTile
								+ mLeftGameBox - x), 2)
								+ Math.pow((yj * mHeightTile + mTopGameBox - y),
										2));
						// The threshold is the smaller tile side, so the touch must land within
						// one tile of the point; a point out of reach requests a full redraw
						// instead of a rect redraw.
						if (distance < Math.min(mWidthTile, mHeightTile)) {

							invalidate(mSelRect);
							mSelX = xi;
							mSelY = yj;
							// mSelRect becomes the tile spanning from corner (xi - 1, yj - 1) to
							// (xi, yj); in figure tables it only bounds the invalidate, as the
							// triangle itself is drawn from mSelX and mSelY.
							getRect(mSelX - 1, mSelY - 1, mSelRect);
							invalidate(mSelRect);
						} else
							invalidate();
					}
				} else if (mGamePlay.getTableName().equalsIgnoreCase(
						"sudoku_with_crowns")) {
					// Crowns exclusion list; ranges such as columns 1 to 6 are written as paired
					// comparisons.
					if (!(yj == 1 && (xi >= 1 && xi <= 6 || xi >= 10 && xi <= 13)
							|| yj == 3 && (xi == 1 || xi == 11 || xi == 12 || xi == 13)
							|| yj == 5 && (xi == 1 || xi == 6 || xi == 7 || xi == 9)
							|| yj == 7 && (xi == 1 || xi >= 4 && xi <= 9)
							|| yj == 9 && (xi == 13 || xi >= 5 && xi <= 10)
							|| yj == 11 && (xi == 5 || xi == 7 || xi == 8 || xi == 13)
							|| yj == 13 && (xi == 1 || xi == 2 || xi == 3 || xi == 13)
							|| yj == 15 && (xi >= 1 && xi <= 4 || xi >= 8 && xi <= 13))) {
						double distance = Math.sqrt(Math.pow((xi * mWidthTile
								+ mLeftGameBox - x), 2)
								+ Math.pow((yj * mHeightTile + mTopGameBox - y),
										2));
						if (distance < Math.min(mWidthTile, mHeightTile)) {

							// Same update as in the sextet branch: erase the old area, store the
							// point, redraw the new area.
							invalidate(mSelRect);
							mSelX = xi;
							mSelY = yj;
							getRect(mSelX - 1, mSelY - 1, mSelRect);
							invalidate(mSelRect);
						} else
							invalidate();
					}
				}else if (mGamePlay.getTableName().equalsIgnoreCase(
						"sudoku_star")) {
					// Star exclusion list; points not listed stay selectable.
					if (!(yj == 1 && (xi >= 1 && xi <= 4 || xi >= 6 && xi <= 13)
							|| yj == 3 && (xi == 1 || xi == 2 || xi == 3 || xi == 12 || xi == 13)
							|| yj == 5 && (xi == 1 || xi == 2 || xi == 12 || xi == 13)
							|| yj == 7 && (xi == 13 || xi >= 6 && xi <= 8)
							|| yj == 9 && (xi == 1 || xi >= 6 && xi <= 8)
							|| yj == 11 && (xi == 1 || xi == 2 || xi == 12 || xi == 13)
							|| yj == 13 && (xi == 1 || xi == 2 || xi == 11 || xi == 12 || xi == 13)
							|| yj == 15 && (xi >= 1 && xi <= 8 || xi >= 10 && xi <= 13))) {
						double distance = Math.sqrt(Math.pow((xi * mWidthTile
								+ mLeftGameBox - x), 2)
								+ Math.pow((yj * mHeightTile + mTopGameBox - y),
										2));
						if (distance < Math.min(mWidthTile, mHeightTile)) {

							invalidate(mSelRect);
							mSelX = xi;
							mSelY = yj;
							getRect(mSelX - 1, mSelY - 1, mSelRect);
							invalidate(mSelRect);
						} else
							invalidate();
					}
				} else {
					// other tables have no excluded positions
					double distance = Math.sqrt(Math.pow((xi * mWidthTile
							+ mLeftGameBox - x), 2)
							+ Math.pow((yj * mHeightTile + mTopGameBox - y),
									2));
					if (distance < Math.min(mWidthTile, mHeightTile)) {

						invalidate(mSelRect);
						mSelX = xi;
						mSelY = yj;
						getRect(mSelX - 1, mSelY - 1, mSelRect);
						invalidate(mSelRect);
					} else
						invalidate();
				}
			}
		}
	}

	/**
	 * invoked when the view changes size
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Lays out the field for the new view size: the field fills the view minus a 3 px inset,
		// the tiles divide it evenly, and for the sums table a second pass widens the inset to one
		// tile. A 486 by 486 view with a 9 by 9 field gives tiles of (486 - 6) / 9, about 53.3 px.
		mWidthView = w;
		mHeightView = h;
		// Sums mode overwrites the insets below, so each size change starts again from 3.
		mLeftGameBox = 3;
		mTopGameBox = 3;
		mRightGameBox = mWidthView - mLeftGameBox;
		mBottomGameBox = mHeightView - mTopGameBox;
		// Determine the size of each game field cage
		mHeightTile = (mBottomGameBox - mTopGameBox)
				/ mGamePlay.getHightPole();
		// Insets are integers while tiles are floats, so in that example the 9 columns span
		// exactly from 3 to 483.
		mWidthTile = (mRightGameBox - mLeftGameBox)
				/ mGamePlay.getWidthPole();

		// changing some parameters after determining their values
		if (mGamePlay.getTableName().equalsIgnoreCase(
				"sudoku_with_sums")) {
			// Sums mode: the insets become one first-pass tile, truncated to int, and the tiles
			// are recomputed inside the smaller field, leaving a margin on every side for the
			// sums. With the 486 px view and 9 columns, the inset becomes 53, the field 433 - 53 =
			// 380 px wide, and each tile about 42.2 px.
			mLeftGameBox = (int) mWidthTile;
			mTopGameBox = (int) mHeightTile;
			mRightGameBox = mWidthView - mLeftGameBox;
			mBottomGameBox = mHeightView - mTopGameBox;

			mHeightTile = (mBottomGameBox - mTopGameBox)
					/ mGamePlay.getHightPole();
			mWidthTile = (mRightGameBox - mLeftGameBox)
					/ mGamePlay.getWidthPole();
		} else if (mGamePlay.getTableName().equalsIgnoreCase(
				"sudoku_sextet")) {
			// determine the initially selected figure
			mSelX = 3;
			// Each figure table starts on a fixed point in its top row whose triangle its
			// drowSelect method draws, replacing any earlier selection on every size change.
			mSelY = 1;
		} else if (mGamePlay.getTableName().equalsIgnoreCase(
				"sudoku_with_crowns")) {
			mSelX = 7;
			mSelY = 1;
		} else if (mGamePlay.getTableName().equalsIgnoreCase(
				"sudoku_star")) {
			mSelX = 5;
			mSelY = 1;
		}
		// Grid tables keep their selection across size changes; this places mSelRect under (mSelX,
		// mSelY) at the new tile size so the next invalidate covers the right pixels.
		getRect(mSelX, mSelY, mSelRect);
		super.onSizeChanged(w, h, oldw, oldh);
	}

	
	
	/**
	 * Draw the shape
	 * sextet
	 * 
	 * @param canvas - a reference to the object to draw
	 * 
	 */
	private void drowSelectSextet(Canvas canvas) {
		// Fills the selected triangle of the sextet table: each odd row lists the columns whose
		// triangle points up and those that point down. The two lists never share a column, so at
		// most one triangle is filled, and a selection in neither list draws nothing.
		if (mSelY==1 && (mSelX==3||mSelX==5||mSelX==7||mSelX==9))
			upFigure(canvas, mSelX, mSelY);
		
		if (mSelY==1 && (mSelX==4||mSelX==8))
			downFigure(canvas, mSelX, mSelY);
		// Row 3 reverses row 1: the columns that pointed up there point down here, and the
		// reverse.
		if (mSelY==3 && (mSelX==4||mSelX==8))
		upFigure(canvas, mSelX, mSelY);
		
		if (mSelY==3 && (mSelX==3||mSelX==5||mSelX==7||mSelX==9))
		downFigure(canvas, mSelX, mSelY);
		
		// Rows 5 and 7 hold the triangles of the side figures, at columns 1 to 3 and 9 to 11.
		if (mSelY==5 && (mSelX==1||mSelX==3||mSelX==9||mSelX==11))
			upFigure(canvas, mSelX, mSelY);
		
		
		if (mSelY==5 && (mSelX==2||mSelX==10))
			downFigure(canvas, mSelX, mSelY);
		
		if (mSelY==7 && (mSelX==2||mSelX==10))
			upFigure(canvas, mSelX, mSelY);
		
		if (mSelY==7 && (mSelX==1||mSelX==3||mSelX==9||mSelX==11))
			downFigure(canvas, mSelX, mSelY);
		
		
		// Rows 9 and 11 repeat the pattern of rows 1 and 3.
		if (mSelY==9 && (mSelX==3||mSelX==5||mSelX==7||mSelX==9))
			upFigure(canvas, mSelX, mSelY);
		
		if (mSelY==9 && (mSelX==4||mSelX==8))
			downFigure(canvas, mSelX, mSelY);
		
		
		if (mSelY==11 && (mSelX==4||mSelX==8))
			upFigure(canvas, mSelX, mSelY);
		
		if (mSelY==11 && (mSelX==3||mSelX==5||mSelX==7||mSelX==9))
			downFigure(canvas, mSelX, mSelY);
	}
	
	
	/**
	 * Fills a triangle pointing up: its apex is the tile corner one row above the lattice point
	 * and its base runs two tiles wide one row below it. For the point (3, 1) with tiles 40 by 30
	 * and insets 3, the corners are (123, 3), (83, 63) and (163, 63).
	 */
	private void upFigure(Canvas canvas,int xi,int yj) {
		int tv1x=xi,tv1y=yj-1;
		int tv2x=xi-1,tv2y=yj+1;
		int tv3x=xi+1,tv3y=yj+1;

		// Resetting drops the outline left in the shared path by the previous figure call.
		mPath.reset();
		mPath.moveTo(mLeftGameBox + tv1x*mWidthTile, mTopGameBox + tv1y*mHeightTile);
		mPath.lineTo(mLeftGameBox + tv2x*mWidthTile, mTopGameBox + tv2y*mHeightTile);
		mPath.lineTo(mLeftGameBox + tv3x*mWidthTile, mTopGameBox + tv3y*mHeightTile);
		mPath.close();
		canvas.drawPath(mPath, mSelected);
	}
	
	/**
	 * Mirror of upFigure: the tip is one row below the lattice point and the flat edge one row
	 * above. For (4, 1) with the same tiles, the corners are (163, 63), (123, 3) and (203, 3).
	 */
	private void downFigure(Canvas canvas,int xi,int yj) {
		int tv1x=xi,tv1y=yj+1;
		int tv2x=xi-1,tv2y=yj-1;
		int tv3x=xi+1,tv3y=yj-1;

		mPath.reset();
		mPath.moveTo(mLeftGameBox + tv1x*mWidthTile, mTopGameBox + tv1y*mHeightTile);
		mPath.lineTo(mLeftGameBox + tv2x*mWidthTile, mTopGameBox + tv2y*mHeightTile);
		mPath.lineTo(mLeftGameBox + tv3x*mWidthTile, mTopGameBox + tv3y*mHeightTile);
		mPath.close();
		canvas.drawPath(mPath, mSelected);
	}
	
	/**
	 * Draw the shape
	 * star
	 * 
	 * @param canvas - a reference to the object to draw
	 * 
	 */
	private void drowSelectStar(Canvas canvas) {
		// Same scheme as the sextet selection, with the star table's lists; rows 1 and 15 have a
		// single triangle each, at columns 5 and 9.
		if (mSelY==1 && (mSelX==5))upFigure(canvas, mSelX, mSelY);
		
		
		if (mSelY==3 && (mSelX==4||mSelX==6||mSelX==8||mSelX==10))upFigure(canvas, mSelX, mSelY);
		if (mSelY==3 && (mSelX==5||mSelX==7||mSelX==9||mSelX==11))downFigure(canvas, mSelX, mSelY);

		if (mSelY==5 && (mSelX==3||mSelX==5||mSelX==7||mSelX==9||mSelX==11))upFigure(canvas, mSelX, mSelY);
		if (mSelY==5 && (mSelX==4||mSelX==6||mSelX==8||mSelX==10))downFigure(canvas, mSelX, mSelY);

		// Neither row 7 nor row 9 lists columns 6 to 8, so a selection there draws no triangle.
		if (mSelY==7 && (mSelX==2||mSelX==4||mSelX==10||mSelX==12))upFigure(canvas, mSelX, mSelY);
		if (mSelY==7 && (mSelX==1||mSelX==3||mSelX==5||mSelX==9||mSelX==11))downFigure(canvas, mSelX, mSelY);
		
		if (mSelY==9 && (mSelX==3||mSelX==5||mSelX==9||mSelX==11||mSelX==13))upFigure(canvas, mSelX, mSelY);
		if (mSelY==9 && (mSelX==2||mSelX==4||mSelX==10||mSelX==12))downFigure(canvas, mSelX, mSelY);
		
		if (mSelY==11 && (mSelX==4||mSelX==6||mSelX==8||mSelX==10))upFigure(canvas, mSelX, mSelY);
		if (mSelY==11 && (mSelX==3||mSelX==5||mSelX==7||mSelX==9||mSelX==11))downFigure(canvas, mSelX, mSelY);
		
		if (mSelY==13 && (mSelX==3||mSelX==5||mSelX==7||mSelX==9))upFigure(canvas, mSelX, mSelY);
		if (mSelY==13 && (mSelX==4||mSelX==6||mSelX==8||mSelX==10))downFigure(canvas, mSelX, mSelY);
		
		if (mSelY==15 && (mSelX==9))downFigure(canvas, mSelX, mSelY);
	}
	

	/**
	 * Draw the shape
	 * crowns
	 * 
	 * @param canvas - a reference to the object to draw
	 * 
	 */
	private void drowSelectCrowns(Canvas canvas) {
		// Same scheme for the crowns table: one up list and one down list per odd row, never
		// sharing a column, so at most one triangle is filled.
		if (mSelY==1 && (mSelX==7||mSelX==9))upFigure(canvas, mSelX, mSelY);
		if (mSelY==1 && (mSelX==8))downFigure(canvas, mSelX, mSelY);
		
		if (mSelY==3 && (mSelX==2||mSelX==4||mSelX==6||mSelX==8||mSelX==10))upFigure(canvas, mSelX, mSelY);
		if (mSelY==3 && (mSelX==3||mSelX==5||mSelX==7||mSelX==9))downFigure(canvas, mSelX, mSelY);

		if (mSelY==5 && (mSelX==3||mSelX==5||mSelX==11||mSelX==13))upFigure(canvas, mSelX, mSelY);
		if (mSelY==5 && (mSelX==2||mSelX==4||mSelX==8||mSelX==10||mSelX==12))downFigure(canvas, mSelX, mSelY);

		if (mSelY==7 && (mSelX==2||mSelX==10||mSelX==12))upFigure(canvas, mSelX, mSelY);
		if (mSelY==7 && (mSelX==3||mSelX==11||mSelX==13))downFigure(canvas, mSelX, mSelY);
		
		if (mSelY==9 && (mSelX==1||mSelX==3||mSelX==11))upFigure(canvas, mSelX, mSelY);
		if (mSelY==9 && (mSelX==2||mSelX==4||mSelX==12))downFigure(canvas, mSelX, mSelY);
		
		if (mSelY==11 && (mSelX==2||mSelX==4||mSelX==6||mSelX==10||mSelX==12))upFigure(canvas, mSelX, mSelY);
		if (mSelY==11 && (mSelX==1||mSelX==3||mSelX==9||mSelX==11))downFigure(canvas, mSelX, mSelY);
		
		if (mSelY==13 && (mSelX==5||mSelX==7||mSelX==9||mSelX==11))upFigure(canvas, mSelX, mSelY);
		if (mSelY==13 && (mSelX==4||mSelX==6||mSelX==8||mSelX==10||mSelX==12))downFigure(canvas, mSelX, mSelY);
		
		if (mSelY==15 && (mSelX==6))upFigure(canvas, mSelX, mSelY);
		if (mSelY==15 && (mSelX==5||mSelX==7))downFigure(canvas, mSelX, mSelY);
	}

	
	
	/**
	 * Filling the table
	 * sextet
	 * 
	 * @param canvas - a reference to the object to draw
	 * 
	 */
	private void drowFillStrokeSextet(Canvas canvas) {
		// upper left fig
		mPath.reset();
		// Traces the six six-sided figures of the sextet table as closed paths on tile corners.
		// onDraw calls it twice, first with a white fill to paint the figures' background and then
		// with a black stroke to outline them.
		mPath.moveTo(mLeftGameBox + 3 * mWidthTile, 
				mTopGameBox + 0 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 5 * mWidthTile, 
				mTopGameBox + 0 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 6 * mWidthTile, 
				mTopGameBox + 2 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 5 * mWidthTile,
				mTopGameBox + 4 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 3 * mWidthTile, 
				mTopGameBox + 4 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 2 * mWidthTile,
				mTopGameBox + 2 * mHeightTile);
		mPath.close();
		// Drawn with whatever colour and style onDraw set on mPaintPath before this call.
		canvas.drawPath(mPath, mPaintPath);
		
		// upper right fig
		mPath.reset();
		mPath.moveTo(mLeftGameBox + 7 * mWidthTile, 
				mTopGameBox + 0 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 9 * mWidthTile, 
				mTopGameBox + 0 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 10 * mWidthTile,
				mTopGameBox + 2 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 9 * mWidthTile, 
				mTopGameBox + 4 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 7 * mWidthTile, 
				mTopGameBox + 4 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 6 * mWidthTile,
				mTopGameBox + 2 * mHeightTile);
		mPath.close();
		canvas.drawPath(mPath, mPaintPath);
		
		// lower left fig
		mPath.reset();
		mPath.moveTo(mLeftGameBox + 3 * mWidthTile, 
				mTopGameBox + 8 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 5 * mWidthTile, 
				mTopGameBox + 8 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 6 * mWidthTile, 
				mTopGameBox + 10 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 5 * mWidthTile, 
				mTopGameBox + 12 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 3 * mWidthTile, 
				mTopGameBox + 12 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 2 * mWidthTile,
				mTopGameBox + 10 * mHeightTile);
		mPath.close();
		canvas.drawPath(mPath, mPaintPath);
		
		// lower right fig
		mPath.reset();
		mPath.moveTo(mLeftGameBox + 7 * mWidthTile, 
				mTopGameBox + 8 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 9 * mWidthTile, 
				mTopGameBox + 8 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 10 * mWidthTile, 
				mTopGameBox + 10 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 9 * mWidthTile, 
				mTopGameBox + 12 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 7 * mWidthTile, 
				mTopGameBox + 12 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 6 * mWidthTile,
				mTopGameBox + 10 * mHeightTile);
		mPath.close();
		canvas.drawPath(mPath, mPaintPath);
		
		// left fig
		mPath.reset();
		mPath.moveTo(mLeftGameBox + 1 * mWidthTile, 
				mTopGameBox + 4 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 3 * mWidthTile, 
				mTopGameBox + 4 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 4 * mWidthTile,
				mTopGameBox + 6 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 3 * mWidthTile, 
				mTopGameBox + 8 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 1 * mWidthTile, 
				mTopGameBox + 8 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 0 * mWidthTile, 
				mTopGameBox + 6 * mHeightTile);
		mPath.close();
		canvas.drawPath(mPath, mPaintPath);
		
		// right fig
		mPath.reset();
		mPath.moveTo(mLeftGameBox + 9 * mWidthTile, 
				mTopGameBox + 4 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 11 * mWidthTile, 
				mTopGameBox + 4 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 12 * mWidthTile,
				mTopGameBox + 6 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 11 * mWidthTile, 
				mTopGameBox + 8 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 9 * mWidthTile, 
				mTopGameBox + 8 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 8 * mWidthTile,
				mTopGameBox + 6 * mHeightTile);
		mPath.close();
		canvas.drawPath(mPath, mPaintPath);
		
		// Leaves the shared path empty after the last figure.
		mPath.reset();
	}
	
	
	/**
	 * Draw a table
	 * sextet
	 * 
	 * @param canvas - a reference to the object to draw
	 * 
	 */
	private void drowGridSextet(Canvas canvas) {
		// horizontal lines
		canvas.drawLine(mLeftGameBox +3 * mWidthTile, 
				mTopGameBox + 0 * mHeightTile,
				mLeftGameBox + 5 * mWidthTile, 
				mTopGameBox + 0 * mHeightTile, mLines);
		// Thin lattice lines of the sextet figures: horizontal segments on even rows, then
		// diagonals that move one tile across per two rows, the same slope as the triangle sides.
		canvas.drawLine(mLeftGameBox +7 * mWidthTile, 
				mTopGameBox + 0 * mHeightTile,
				mLeftGameBox + 9 * mWidthTile, 
				mTopGameBox + 0 * mHeightTile, mLines);
		
		
		canvas.drawLine(mLeftGameBox +2 * mWidthTile, 
				mTopGameBox + 2 * mHeightTile,
				mLeftGameBox + 10 * mWidthTile, 
				mTopGameBox + 2 * mHeightTile, mLines);
		
		
		canvas.drawLine(mLeftGameBox +1 * mWidthTile, 
				mTopGameBox + 4 * mHeightTile,
				mLeftGameBox + 5 * mWidthTile, 
				mTopGameBox + 4 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +7 * mWidthTile, 
				mTopGameBox + 4 * mHeightTile,
				mLeftGameBox + 11 * mWidthTile, 
				mTopGameBox + 4 * mHeightTile, mLines);
		
		
		canvas.drawLine(mLeftGameBox  + 0 * mWidthTile, 
				mTopGameBox + 6 * mHeightTile,
				mLeftGameBox + 4 * mWidthTile, 
				mTopGameBox + 6 * mHeightTile, mLines);
		canvas.drawLine(mLeftGameBox  + 8 * mWidthTile, 
				mTopGameBox + 6 * mHeightTile,
				mLeftGameBox + 12 * mWidthTile, 
				mTopGameBox + 6 * mHeightTile, mLines);
		
		
		canvas.drawLine(mLeftGameBox +1 * mWidthTile, 
				mTopGameBox + 8 * mHeightTile,
				mLeftGameBox + 5 * mWidthTile, 
				mTopGameBox + 8 * mHeightTile, mLines);
		
		
		canvas.drawLine(mLeftGameBox +7 * mWidthTile, 
				mTopGameBox + 8 * mHeightTile,
				
				mLeftGameBox + 11 * mWidthTile, 
				mTopGameBox + 8 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +2 * mWidthTile, 
				mTopGameBox + 10 * mHeightTile,
				mLeftGameBox + 10 * mWidthTile, 
				mTopGameBox + 10 * mHeightTile, mLines);
		
		
		canvas.drawLine(mLeftGameBox +3 * mWidthTile, 
				mTopGameBox + 12 * mHeightTile,
				mLeftGameBox + 5 * mWidthTile, 
				mTopGameBox + 12 * mHeightTile, mLines);
		canvas.drawLine(mLeftGameBox +7 * mWidthTile, 
				mTopGameBox + 12 * mHeightTile,
				mLeftGameBox + 9 * mWidthTile, 
				mTopGameBox + 12 * mHeightTile, mLines);
		
		
		
		
		// diagonal lines
		canvas.drawLine(mLeftGameBox +3 * mWidthTile, 
				mTopGameBox + 0 * mHeightTile,
				mLeftGameBox +2 * mWidthTile, 
				mTopGameBox + 2 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox + 1* mWidthTile, 
				mTopGameBox +4 * mHeightTile,
				mLeftGameBox + 0 * mWidthTile, 
				mTopGameBox +6 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox + 5* mWidthTile, 
				mTopGameBox +0 * mHeightTile,
				mLeftGameBox + 1 * mWidthTile, 
				mTopGameBox +8 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox + 7* mWidthTile, 
				mTopGameBox +0 * mHeightTile,
				mLeftGameBox + 5 * mWidthTile, 
				mTopGameBox +4 * mHeightTile, mLines);
		
		
		canvas.drawLine(mLeftGameBox + 4* mWidthTile, 
				mTopGameBox +6 * mHeightTile,
				mLeftGameBox + 2 * mWidthTile, 
				mTopGameBox +10 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox + 9* mWidthTile, 
				mTopGameBox +0 * mHeightTile,
				mLeftGameBox + 7 * mWidthTile, 
				mTopGameBox +4 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox + 5* mWidthTile, 
				mTopGameBox +8 * mHeightTile,
				mLeftGameBox + 3 * mWidthTile, 
				mTopGameBox +12 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox + 10* mWidthTile, 
				mTopGameBox +2 * mHeightTile,
				mLeftGameBox + 8 * mWidthTile, 
				mTopGameBox +6 * mHeightTile, mLines);
		
		
		
		
		
		
		
		canvas.drawLine(mLeftGameBox + 7* mWidthTile, 
				mTopGameBox +8 * mHeightTile,
				mLeftGameBox + 5 * mWidthTile, 
				mTopGameBox +12 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox + 11* mWidthTile, 
				mTopGameBox +4 * mHeightTile,
				mLeftGameBox + 7 * mWidthTile, 
				mTopGameBox +12 * mHeightTile, mLines);
		
		
		canvas.drawLine(mLeftGameBox + 12* mWidthTile, 
				mTopGameBox +6 * mHeightTile,
				mLeftGameBox + 11 * mWidthTile, 
				mTopGameBox +8 * mHeightTile, mLines);
	
		canvas.drawLine(mLeftGameBox + 10* mWidthTile, 
				mTopGameBox +10 * mHeightTile,
				mLeftGameBox + 9 * mWidthTile, 
				mTopGameBox +12 * mHeightTile, mLines);
		
		
		canvas.drawLine(mLeftGameBox + 0* mWidthTile, 
				mTopGameBox +6 * mHeightTile,
				mLeftGameBox + 1 * mWidthTile, 
				mTopGameBox +8 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox + 2* mWidthTile, 
				mTopGameBox +10 * mHeightTile,
				mLeftGameBox + 3 * mWidthTile, 
				mTopGameBox +12 * mHeightTile, mLines);
		
	
		canvas.drawLine(mLeftGameBox + 1* mWidthTile, 
				mTopGameBox +4 * mHeightTile,
				mLeftGameBox + 5 * mWidthTile, 
				mTopGameBox +12 * mHeightTile, mLines);
		
		
		

		canvas.drawLine(mLeftGameBox + 2* mWidthTile, 
				mTopGameBox +2 * mHeightTile,
				mLeftGameBox + 4 * mWidthTile, 
				mTopGameBox +6 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox + 5* mWidthTile, 
				mTopGameBox +8 * mHeightTile,
				mLeftGameBox + 7 * mWidthTile, 
				mTopGameBox +12 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox + 3* mWidthTile, 
				mTopGameBox +0 * mHeightTile,
				mLeftGameBox + 5 * mWidthTile, 
				mTopGameBox +4 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox + 7* mWidthTile, 
				mTopGameBox +8 * mHeightTile,
				mLeftGameBox + 9 * mWidthTile, 
				mTopGameBox +12 * mHeightTile, mLines);
		

		canvas.drawLine(mLeftGameBox + 5* mWidthTile, 
				mTopGameBox +0 * mHeightTile,
				mLeftGameBox + 7 * mWidthTile, 
				mTopGameBox +4 * mHeightTile, mLines);

		canvas.drawLine(mLeftGameBox + 8* mWidthTile, 
				mTopGameBox +6 * mHeightTile,
				mLeftGameBox + 10 * mWidthTile, 
				mTopGameBox +10 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox + 7* mWidthTile, 
				mTopGameBox +0 * mHeightTile,
				mLeftGameBox + 11 * mWidthTile, 
				mTopGameBox +8 * mHeightTile, mLines);
		
		
		canvas.drawLine(mLeftGameBox + 9* mWidthTile, 
				mTopGameBox +0 * mHeightTile,
				mLeftGameBox + 10 * mWidthTile, 
				mTopGameBox +2 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox + 11* mWidthTile, 
				mTopGameBox +4 * mHeightTile,
				mLeftGameBox + 12 * mWidthTile, 
				mTopGameBox +6 * mHeightTile, mLines);

		

	}

	
	
	/**
	 * Draw a text
	 * sextet
	 * 
	 * @param canvas - a reference to the object to draw
	 * 
	 */
	private void drawTextSextet(Canvas canvas, int x, int y, int i, int j, float posX, float posY) {
		// Draws the value of data cell (x, y) for the lattice point (i, j); the caller keeps i = x
		// + 1 and j = 2y + 1, and posX of one tile centres the text on column i. Up triangles put
		// the baseline half a tile below the point, where the triangle is wide; down triangles put
		// it on the point's row, with the wide part above. For x = 2, y = 1 (i = 3, j = 3), a down
		// triangle, tiles 40 by 30 and insets 3 centre the text at 123 on baseline 93.
		if (j==1 && (i==3||i==5||i==7||i==9))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox + posY, mNumber);
		if (j==1 && (i==4||i==8))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox, mNumber);
		if (j==3 && (i==4||i==8))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox + posY, mNumber);
		if (j==3 && (i==3||i==5||i==7||i==9))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox, mNumber);
		if (j==5 && (i==1||i==3||i==9||i==11))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox + posY, mNumber);
		if (j==5 && (i==2||i==10))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox, mNumber);
		
		if (j==7 && (i==2||i==10))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox + posY, mNumber);
		if (j==7 && (i==1||i==3||i==9||i==11))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox, mNumber);
		if (j==9 && (i==3||i==5||i==7||i==9))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox + posY, mNumber);
		if (j==9 && (i==4||i==8))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox, mNumber);
		if (j==11 && (i==4||i==8))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox + posY, mNumber);
		if (j==11 && (i==3||i==5||i==7||i==9))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox, mNumber);
	}
	
	
	
	
	
	/**
	 * Filling the table
	 * crowns
	 * 
	 * @param canvas - a reference to the object to draw
	 * 
	 */
	private void drowFillStrokeCrowns(Canvas canvas) {
		
		
		// Traces the six eight-corner figures of the crowns table on tile corners; onDraw uses it
		// for both the white fill pass and the black outline pass.
		mPath.reset();
		mPath.moveTo(mLeftGameBox + 6 * mWidthTile, mTopGameBox + 2 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 7 * mWidthTile, mTopGameBox + 0 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 9 * mWidthTile, mTopGameBox + 0 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 11 * mWidthTile, mTopGameBox + 4 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 9 * mWidthTile, mTopGameBox + 4 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 8 * mWidthTile, mTopGameBox + 6 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 7 * mWidthTile, mTopGameBox + 4 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 5 * mWidthTile, mTopGameBox + 4 * mHeightTile);
		
		canvas.drawPath(mPath, mPaintPath);
		
		mPath.reset();
		mPath.moveTo(mLeftGameBox + 11 * mWidthTile, mTopGameBox + 4 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 13 * mWidthTile, mTopGameBox + 4 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 14 * mWidthTile, mTopGameBox + 6 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 12 * mWidthTile, mTopGameBox + 10 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 11 * mWidthTile, mTopGameBox + 8 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 9 * mWidthTile, mTopGameBox + 8 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 10 * mWidthTile, mTopGameBox + 6 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 9 * mWidthTile, mTopGameBox + 4 * mHeightTile);
		
		canvas.drawPath(mPath, mPaintPath);
		
		mPath.reset();
		mPath.moveTo(mLeftGameBox + 12 * mWidthTile, mTopGameBox + 10 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 13 * mWidthTile, mTopGameBox + 12 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 12 * mWidthTile, mTopGameBox + 14 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 8 * mWidthTile, mTopGameBox + 14 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 9 * mWidthTile, mTopGameBox + 12 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 8 * mWidthTile, mTopGameBox + 10 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 10 * mWidthTile, mTopGameBox + 10 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 11 * mWidthTile, mTopGameBox + 8 * mHeightTile);
		
		canvas.drawPath(mPath, mPaintPath);
		
		
		
		mPath.reset();
		mPath.moveTo(mLeftGameBox + 8 * mWidthTile, mTopGameBox + 14 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 7 * mWidthTile, mTopGameBox + 16 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 5 * mWidthTile, mTopGameBox + 16 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 3 * mWidthTile, mTopGameBox + 12 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 5 * mWidthTile, mTopGameBox + 12 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 6 * mWidthTile, mTopGameBox + 10 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 7 * mWidthTile, mTopGameBox + 12 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 9 * mWidthTile, mTopGameBox + 12 * mHeightTile);
		
		canvas.drawPath(mPath, mPaintPath);
		

		mPath.reset();
		mPath.moveTo(mLeftGameBox + 3 * mWidthTile, mTopGameBox + 12 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 1 * mWidthTile, mTopGameBox + 12 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 0 * mWidthTile, mTopGameBox + 10 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 2 * mWidthTile, mTopGameBox + 6 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 3 * mWidthTile, mTopGameBox + 8 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 5 * mWidthTile, mTopGameBox + 8 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 4 * mWidthTile, mTopGameBox + 10 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 5 * mWidthTile, mTopGameBox + 12 * mHeightTile);
		
		canvas.drawPath(mPath, mPaintPath);
		
		mPath.reset();
		mPath.moveTo(mLeftGameBox + 2 * mWidthTile, mTopGameBox + 6 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 1 * mWidthTile, mTopGameBox + 4 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 2 * mWidthTile, mTopGameBox + 2 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 6 * mWidthTile, mTopGameBox + 2 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 5 * mWidthTile, mTopGameBox + 4 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 6 * mWidthTile, mTopGameBox + 6 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 4 * mWidthTile, mTopGameBox + 6 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 3 * mWidthTile, mTopGameBox + 8 * mHeightTile);
		
		canvas.drawPath(mPath, mPaintPath);
		
	}
	
	
	/**
	 * Draw a table
	 * crowns
	 * 
	 * @param canvas - a reference to the object to draw
	 * 
	 */
	private void drowGridCrowns(Canvas canvas) {
		// Thin lattice lines of the crowns table: horizontal segments on even rows from 0 to 16,
		// then diagonals with the triangle slope of one tile across per two rows.
		canvas.drawLine(mLeftGameBox +7 * mWidthTile, 
				mTopGameBox + 0 * mHeightTile,
				mLeftGameBox + 9 * mWidthTile, 
				mTopGameBox + 0 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +2 * mWidthTile, 
				mTopGameBox + 2 * mHeightTile,
				mLeftGameBox + 10 * mWidthTile, 
				mTopGameBox + 2 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +1 * mWidthTile, 
				mTopGameBox + 4 * mHeightTile,
				mLeftGameBox + 13 * mWidthTile, 
				mTopGameBox + 4 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +2 * mWidthTile, 
				mTopGameBox + 6 * mHeightTile,
				mLeftGameBox + 6 * mWidthTile, 
				mTopGameBox + 6 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +10 * mWidthTile, 
				mTopGameBox + 6 * mHeightTile,
				mLeftGameBox + 14 * mWidthTile, 
				mTopGameBox + 6 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +1 * mWidthTile, 
				mTopGameBox + 8 * mHeightTile,
				mLeftGameBox + 5 * mWidthTile, 
				mTopGameBox + 8 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +9 * mWidthTile, 
				mTopGameBox + 8 * mHeightTile,
				mLeftGameBox + 13 * mWidthTile, 
				mTopGameBox + 8 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +0 * mWidthTile, 
				mTopGameBox + 10 * mHeightTile,
				mLeftGameBox + 4 * mWidthTile, 
				mTopGameBox + 10 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +8 * mWidthTile, 
				mTopGameBox + 10 * mHeightTile,
				mLeftGameBox + 12 * mWidthTile, 
				mTopGameBox + 10 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +1 * mWidthTile, 
				mTopGameBox + 12 * mHeightTile,
				mLeftGameBox + 13 * mWidthTile, 
				mTopGameBox + 12 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +4 * mWidthTile, 
				mTopGameBox + 14 * mHeightTile,
				mLeftGameBox + 12 * mWidthTile, 
				mTopGameBox + 14 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +5 * mWidthTile, 
				mTopGameBox + 16 * mHeightTile,
				mLeftGameBox + 7 * mWidthTile, 
				mTopGameBox + 16 * mHeightTile, mLines);
		
		

		canvas.drawLine(mLeftGameBox +2 * mWidthTile, 
				mTopGameBox + 2 * mHeightTile,
				mLeftGameBox + 1 * mWidthTile, 
				mTopGameBox + 4 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +4 * mWidthTile, 
				mTopGameBox + 2 * mHeightTile,
				mLeftGameBox + 0 * mWidthTile, 
				mTopGameBox + 10 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +7 * mWidthTile, 
				mTopGameBox + 0 * mHeightTile,
				mLeftGameBox + 1 * mWidthTile, 
				mTopGameBox + 12 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +9 * mWidthTile, 
				mTopGameBox + 0 * mHeightTile,
				mLeftGameBox + 7 * mWidthTile, 
				mTopGameBox + 4 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +5 * mWidthTile, 
				mTopGameBox + 8 * mHeightTile,
				mLeftGameBox + 3 * mWidthTile, 
				mTopGameBox + 12 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +10 * mWidthTile, 
				mTopGameBox + 2 * mHeightTile,
				mLeftGameBox + 8 * mWidthTile, 
				mTopGameBox + 6 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +6 * mWidthTile, 
				mTopGameBox + 10 * mHeightTile,
				mLeftGameBox + 4 * mWidthTile, 
				mTopGameBox + 14 * mHeightTile, mLines);
		
		

		canvas.drawLine(mLeftGameBox +11 * mWidthTile, 
				mTopGameBox + 4 * mHeightTile,
				mLeftGameBox + 9 * mWidthTile, 
				mTopGameBox + 8 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +7 * mWidthTile, 
				mTopGameBox + 12 * mHeightTile,
				mLeftGameBox + 5 * mWidthTile, 
				mTopGameBox + 16 * mHeightTile, mLines);
		
		
		canvas.drawLine(mLeftGameBox +13 * mWidthTile, 
				mTopGameBox + 4 * mHeightTile,
				mLeftGameBox + 7 * mWidthTile, 
				mTopGameBox + 16 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +14 * mWidthTile, 
				mTopGameBox + 6 * mHeightTile,
				mLeftGameBox + 10 * mWidthTile, 
				mTopGameBox + 14 * mHeightTile, mLines);
		
		
		canvas.drawLine(mLeftGameBox +13 * mWidthTile, 
				mTopGameBox + 12 * mHeightTile,
				mLeftGameBox + 12 * mWidthTile, 
				mTopGameBox + 14 * mHeightTile, mLines);
		
		
		
		canvas.drawLine(mLeftGameBox +0 * mWidthTile, 
				mTopGameBox + 10 * mHeightTile,
				mLeftGameBox + 1 * mWidthTile, 
				mTopGameBox + 12 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +1 * mWidthTile, 
				mTopGameBox + 8 * mHeightTile,
				mLeftGameBox + 5 * mWidthTile, 
				mTopGameBox + 16 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +1 * mWidthTile, 
				mTopGameBox + 4 * mHeightTile,
				mLeftGameBox + 7 * mWidthTile, 
				mTopGameBox + 16 * mHeightTile, mLines);
		
		
		canvas.drawLine(mLeftGameBox +2 * mWidthTile, 
				mTopGameBox + 2 * mHeightTile,
				mLeftGameBox + 4 * mWidthTile, 
				mTopGameBox + 6 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +6 * mWidthTile, 
				mTopGameBox + 10 * mHeightTile,
				mLeftGameBox + 8 * mWidthTile, 
				mTopGameBox + 14 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +4 * mWidthTile, 
				mTopGameBox + 2 * mHeightTile,
				mLeftGameBox + 6 * mWidthTile, 
				mTopGameBox + 6 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +8 * mWidthTile, 
				mTopGameBox + 10 * mHeightTile,
				mLeftGameBox + 10 * mWidthTile, 
				mTopGameBox + 14 * mHeightTile, mLines);
		
		
		canvas.drawLine(mLeftGameBox +10 * mWidthTile, 
				mTopGameBox + 10 * mHeightTile,
				mLeftGameBox + 12 * mWidthTile, 
				mTopGameBox + 14 * mHeightTile, mLines);
	
		
		
		
		
		canvas.drawLine(mLeftGameBox +7 * mWidthTile, 
				mTopGameBox + 0 * mHeightTile,
				mLeftGameBox + 13 * mWidthTile, 
				mTopGameBox + 12 * mHeightTile, mLines);
		
		
		canvas.drawLine(mLeftGameBox +9 * mWidthTile, 
				mTopGameBox + 0 * mHeightTile,
				mLeftGameBox + 13 * mWidthTile, 
				mTopGameBox + 8 * mHeightTile, mLines);
		
		
		canvas.drawLine(mLeftGameBox +13 * mWidthTile, 
				mTopGameBox + 4 * mHeightTile,
				mLeftGameBox + 14 * mWidthTile, 
				mTopGameBox + 6 * mHeightTile, mLines);
		

	}

	
	
	/**
	 * Draw a text
	 * crowns
	 * 
	 * @param canvas - a reference to the object to draw
	 * 
	 */
	private void drawTextCrowns(Canvas canvas, int x, int y, int i, int j, float posX, float posY) {
		
		// Same placement rule as drawTextSextet with the crowns lists, which match
		// drowSelectCrowns: up triangles add posY to the baseline and down triangles do not.
		if (j==1 && (i==7||i==9))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox + posY, mNumber);
		if (j==1 && (i==8))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox, mNumber);
		if (j==3 && (i==2||i==4||i==6||i==8||i==10))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox + posY, mNumber);
		if (j==3 && (i==3||i==5||i==7||i==9))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox, mNumber);
		if (j==5 && (i==3||i==5||i==11||i==13))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox + posY, mNumber);
		if (j==5 && (i==2||i==4||i==8||i==10||i==12))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox, mNumber);
		if (j==7 && (i==2||i==10||i==12))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox + posY, mNumber);
		if (j==7 && (i==3||i==11||i==13))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox, mNumber);
		if (j==9 && (i==1||i==3||i==11))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox + posY, mNumber);
		if (j==9 && (i==2||i==4||i==12))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox, mNumber);
		if (j==11 && (i==2||i==4||i==6||i==10||i==12))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox + posY, mNumber);
		if (j==11 && (i==1||i==3||i==9||i==11))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox, mNumber);
		if (j==13 && (i==5||i==7||i==9||i==11))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox + posY, mNumber);
		if (j==13 && (i==4||i==6||i==8||i==10||i==12))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox, mNumber);
		if (j==15 && (i==6))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox + posY, mNumber);
		if (j==15 && (i==5||i==7))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox, mNumber);
	}

	
	/**
	 * Filling the table
	 * star
	 * 
	 * @param canvas - a reference to the object to draw
	 * 
	 */
	private void drowFillStrokeStar(Canvas canvas) {
		// upper fig
		mPath.reset();
		// Traces the six four-corner figures of the star table on tile corners, drawn in the same
		// two passes as the other figure tables.
		mPath.moveTo(mLeftGameBox + 2 * mWidthTile, mTopGameBox + 6 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 5 * mWidthTile, mTopGameBox + 0 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 8 * mWidthTile, mTopGameBox + 6 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 6 * mWidthTile, mTopGameBox + 6 * mHeightTile);
		
		canvas.drawPath(mPath, mPaintPath);
		
		mPath.reset();
		mPath.moveTo(mLeftGameBox + 6 * mWidthTile, mTopGameBox + 2 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 12 * mWidthTile, mTopGameBox + 2 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 9 * mWidthTile, mTopGameBox + 8 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 8 * mWidthTile, mTopGameBox +6 * mHeightTile);
		
		canvas.drawPath(mPath, mPaintPath);
		
		mPath.reset();
		mPath.moveTo(mLeftGameBox + 11 * mWidthTile, mTopGameBox + 4 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 14 * mWidthTile, mTopGameBox + 10 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 8 * mWidthTile, mTopGameBox + 10 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 9 * mWidthTile, mTopGameBox + 8 * mHeightTile);
		
		canvas.drawPath(mPath, mPaintPath);
		
		mPath.reset();
		mPath.moveTo(mLeftGameBox + 12 * mWidthTile, mTopGameBox + 10 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 9 * mWidthTile, mTopGameBox + 16 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 6 * mWidthTile, mTopGameBox + 10 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 8 * mWidthTile, mTopGameBox +10 * mHeightTile);
		
		canvas.drawPath(mPath, mPaintPath);
		
		mPath.reset();
		mPath.moveTo(mLeftGameBox + 8 * mWidthTile, mTopGameBox +14 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 2 * mWidthTile, mTopGameBox +14 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 5 * mWidthTile, mTopGameBox +8 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 6 * mWidthTile, mTopGameBox +10 * mHeightTile);
		
		canvas.drawPath(mPath, mPaintPath);
		
		mPath.reset();
		mPath.moveTo(mLeftGameBox + 3 * mWidthTile, mTopGameBox +12 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 0 * mWidthTile, mTopGameBox +6 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 6 * mWidthTile, mTopGameBox +6 * mHeightTile);
		mPath.lineTo(mLeftGameBox + 5 * mWidthTile, mTopGameBox +8 * mHeightTile);
		
		canvas.drawPath(mPath, mPaintPath);
		
		
	}
	
	
	/**
	 * Draw a table
	 * star
	 * 
	 * @param canvas - a reference to the object to draw
	 * 
	 */
	private void drowGridStar(Canvas canvas) {
		// Thin lattice lines of the star table: horizontal segments on even rows 2 to 14, then
		// diagonals at the triangle slope.
		canvas.drawLine(mLeftGameBox +4 * mWidthTile, 
				mTopGameBox + 2 * mHeightTile,
				mLeftGameBox + 12 * mWidthTile, 
				mTopGameBox + 2 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +3 * mWidthTile, 
				mTopGameBox + 4 * mHeightTile,
				mLeftGameBox + 11 * mWidthTile, 
				mTopGameBox + 4 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +0 * mWidthTile, 
				mTopGameBox + 6 * mHeightTile,
				mLeftGameBox + 12 * mWidthTile, 
				mTopGameBox + 6 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +1 * mWidthTile, 
				mTopGameBox + 8 * mHeightTile,
				mLeftGameBox + 5 * mWidthTile, 
				mTopGameBox + 8 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +9 * mWidthTile, 
				mTopGameBox + 8 * mHeightTile,
				mLeftGameBox + 13 * mWidthTile, 
				mTopGameBox + 8 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +2 * mWidthTile, 
				mTopGameBox + 10 * mHeightTile,
				mLeftGameBox + 14 * mWidthTile, 
				mTopGameBox + 10 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +3 * mWidthTile, 
				mTopGameBox + 12 * mHeightTile,
				mLeftGameBox + 11 * mWidthTile, 
				mTopGameBox + 12 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +2 * mWidthTile, 
				mTopGameBox + 14 * mHeightTile,
				mLeftGameBox + 10 * mWidthTile, 
				mTopGameBox + 14 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +5 * mWidthTile, 
				mTopGameBox + 0 * mHeightTile,
				mLeftGameBox + 1 * mWidthTile, 
				mTopGameBox + 8 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +6 * mWidthTile, 
				mTopGameBox + 2 * mHeightTile,
				mLeftGameBox + 2 * mWidthTile, 
				mTopGameBox + 10 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +8 * mWidthTile, 
				mTopGameBox + 2 * mHeightTile,
				mLeftGameBox + 2 * mWidthTile, 
				mTopGameBox + 14 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +10 * mWidthTile, 
				mTopGameBox + 2 * mHeightTile,
				mLeftGameBox + 8 * mWidthTile, 
				mTopGameBox + 6 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +6 * mWidthTile, 
				mTopGameBox + 10 * mHeightTile,
				mLeftGameBox + 4 * mWidthTile, 
				mTopGameBox + 14 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +12 * mWidthTile, 
				mTopGameBox + 2 * mHeightTile,
				mLeftGameBox + 6 * mWidthTile, 
				mTopGameBox + 14 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +12 * mWidthTile, 
				mTopGameBox + 6 * mHeightTile,
				mLeftGameBox + 8 * mWidthTile, 
				mTopGameBox + 14 * mHeightTile, mLines);

		
		canvas.drawLine(mLeftGameBox +13 * mWidthTile, 
				mTopGameBox + 8 * mHeightTile,
				mLeftGameBox + 9 * mWidthTile, 
				mTopGameBox + 16 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +0 * mWidthTile, 
				mTopGameBox + 6 * mHeightTile,
				mLeftGameBox + 4 * mWidthTile, 
				mTopGameBox + 14 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +2 * mWidthTile, 
				mTopGameBox + 6 * mHeightTile,
				mLeftGameBox + 6 * mWidthTile, 
				mTopGameBox + 14 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +3 * mWidthTile, 
				mTopGameBox + 4 * mHeightTile,
				mLeftGameBox + 9 * mWidthTile, 
				mTopGameBox + 16 * mHeightTile, mLines);
		
		
		canvas.drawLine(mLeftGameBox +4 * mWidthTile, 
				mTopGameBox + 2 * mHeightTile,
				mLeftGameBox + 6 * mWidthTile, 
				mTopGameBox + 6 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +8 * mWidthTile, 
				mTopGameBox + 10 * mHeightTile,
				mLeftGameBox + 10 * mWidthTile, 
				mTopGameBox + 14 * mHeightTile, mLines);

		
		canvas.drawLine(mLeftGameBox +5 * mWidthTile, 
				mTopGameBox + 0 * mHeightTile,
				mLeftGameBox + 11 * mWidthTile, 
				mTopGameBox + 12 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +8 * mWidthTile, 
				mTopGameBox + 2 * mHeightTile,
				mLeftGameBox + 12 * mWidthTile, 
				mTopGameBox + 10 * mHeightTile, mLines);
		
		canvas.drawLine(mLeftGameBox +10 * mWidthTile, 
				mTopGameBox + 2 * mHeightTile,
				mLeftGameBox + 14 * mWidthTile, 
				mTopGameBox + 10 * mHeightTile, mLines);

	}

	
	
	/**
	 * Draw a text
	 * star
	 * 
	 * @param canvas - a reference to the object to draw
	 * 
	 */
	private void drawTextStar(Canvas canvas, int x, int y, int i, int j, float posX, float posY) {
		// Same placement rule with the star lists; row 1 has only the up triangle at column 5 and
		// row 15 only the down triangle at column 9, as in drowSelectStar.
		if (j==1 && (i==5))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox + posY, mNumber);
		if (j==3 && (i==4||i==6||i==8||i==10))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox + posY, mNumber);
		if (j==3 && (i==5||i==7||i==9||i==11))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox, mNumber);
		if (j==5 && (i==3||i==5||i==7||i==9||i==11))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox + posY, mNumber);
		if (j==5 && (i==4||i==6||i==8||i==10))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox, mNumber);
		if (j==7 && (i==2||i==4||i==10||i==12))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox + posY, mNumber);
		if (j==7 && (i==1||i==3||i==5||i==9||i==11))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox, mNumber);
		if (j==9 && (i==3||i==5||i==9||i==11||i==13))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox + posY, mNumber);
		if (j==9 && (i==2||i==4||i==10||i==12))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox, mNumber);
		if (j==11 && (i==4||i==6||i==8||i==10))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox + posY, mNumber);
		if (j==11 && (i==3||i==5||i==7||i==9||i==11))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox, mNumber);
		if (j==13 && (i==3||i==5||i==7||i==9))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox + posY, mNumber);
		if (j==13 && (i==4||i==6||i==8||i==10))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox, mNumber);
		if (j==15 && (i==9))
			canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x * mWidthTile + mLeftGameBox + posX, j * mHeightTile
					+ mTopGameBox, mNumber);
	}
	
	
	
	/**
	 * Drawing a playing field and filling the playing
	 * field with numbers
	 * to draw, we using Canvas object passed in the method parameter
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		// Chooses the layout by table name: the three figure tables share one order of passes, and
		// every other name, the sums table included, gets the rectangular grid. Text is drawn
		// afterwards in a second branch on the same names, and the sums table adds its margins
		// last.
		if (mGamePlay.getTableName().equalsIgnoreCase(
				"sudoku_sextet")) {
			// new color
			mPaintPath.setColor(Color.WHITE);
			// First pass fills the figures white, so the selection and the lines land on that
			// background.
			mPaintPath.setStyle(Style.FILL);
			drowFillStrokeSextet(canvas);

			// The selection goes over the fill but under the lines, so the lattice stays visible
			// across it.
			drowSelectSextet(canvas);
			drowGridSextet(canvas);

			// new color
			mPaintPath.setStrokeWidth(mStrokeWidthGameBlockLine);
			// Second pass strokes the same outlines in black at block-line width, on top of the
			// thin lattice lines.
			mPaintPath.setColor(Color.BLACK);
			mPaintPath.setStyle(Style.STROKE);
			drowFillStrokeSextet(canvas);
		} else if (mGamePlay.getTableName().equalsIgnoreCase(
				"sudoku_with_crowns")) {
			// new color
			mPaintPath.setColor(Color.WHITE);
			mPaintPath.setStyle(Style.FILL);
			// Same sequence for the crowns table: fill, selection, lattice, outline.
			drowFillStrokeCrowns(canvas);

			drowSelectCrowns(canvas);
			drowGridCrowns(canvas);

			// new color
			mPaintPath.setStrokeWidth(mStrokeWidthGameBlockLine);
			mPaintPath.setColor(Color.BLACK);
			mPaintPath.setStyle(Style.STROKE);
			drowFillStrokeCrowns(canvas);
		} else if (mGamePlay.getTableName().equalsIgnoreCase(
				"sudoku_star")) {
			// new color
			mPaintPath.setColor(Color.WHITE);
			mPaintPath.setStyle(Style.FILL);
			drowFillStrokeStar(canvas);

			drowSelectStar(canvas);			
			drowGridStar(canvas);

			// new color
			mPaintPath.setStrokeWidth(mStrokeWidthGameBlockLine);
			mPaintPath.setColor(Color.BLACK);
			mPaintPath.setStyle(Style.STROKE);
			drowFillStrokeStar(canvas);
			
		} else {

			// filling the play field
			canvas.drawRect(mLeftGameBox, mTopGameBox, mRightGameBox,
					mBottomGameBox, mGameBoxFill);

			// we cycle the field of the table and fill the background of the cells
			// with a constant number
			for (int x = 0; x < mGamePlay.getWidthPole(); x++) {
				// Shades each given cell; the inner loop runs down the rows of each column.
				for (int y = 0; y < mGamePlay.getHightPole(); y++) {
					// A cell counts as given when its start value is a non-empty string.
					if (!mGamePlay.getTileStartGame(x, y).equals("")) {
						canvas.drawRect(x * mWidthTile + mLeftGameBox, y * mHeightTile
								+ mTopGameBox, (x + 1) * mWidthTile + mLeftGameBox, (y + 1)
								* mHeightTile + mTopGameBox, mDigitBox);
					}
				}
			}

			// select and fill the cell
			canvas.drawRect(mSelRect, mSelected);

			// now we draw the vertical and horizontal lines of
			// the playing field,the number of lines is determined by the
			// number of lines and columns
			for (int i = 1; i < mGamePlay.getWidthPole(); i++) {
				// The loop bound is the width, and each pass draws both the horizontal line i
				// tiles down and the vertical line i tiles across; the outer edges are left to the
				// border.
				canvas.drawLine(mLeftGameBox, i * mHeightTile + mTopGameBox,
						mRightGameBox, i * mHeightTile + mTopGameBox, mLines);
				canvas.drawLine(i * mWidthTile + mLeftGameBox, mTopGameBox, i
						* mWidthTile + mLeftGameBox, mBottomGameBox, mLines);
			}
			// we set the thick lines contour of the playing field cages
			// horizontal 
			for (int i = 1; i < mGamePlay.getHightPole(); i++) {
				// Every row boundary that is a multiple of the block height gets a thick line:
				// with 9 rows and blocks of 3, i = 3 and 6.
				if (i % mGamePlay.getHightBlock() == 0) {
					canvas.drawLine(mLeftGameBox, i * mHeightTile + mTopGameBox,
							mRightGameBox, i * mHeightTile + mTopGameBox, mBlockLines);
				}
			}
			// vertical
			for (int i = 1; i < mGamePlay.getWidthPole(); i++) {
				// Same for column boundaries, using the block width.
				if (i % mGamePlay.getWidthBlock() == 0) {
					canvas.drawLine(i * mWidthTile + mLeftGameBox, mTopGameBox, i
							* mWidthTile + mLeftGameBox, mBottomGameBox, mBlockLines);
				}
			}

			// draw a border around the game field
			canvas.drawRect(mLeftGameBox, mTopGameBox, mRightGameBox,
					mBottomGameBox, mGameBox);

		}
		// fill the field numbers from the rest of the field,
		// gets numbers from the getTileCurrentGame
		if (mGamePlay.getTableName().equalsIgnoreCase(
				"sudoku_sextet")
				|| mGamePlay.getTableName().equalsIgnoreCase(
						"sudoku_with_crowns") 
						|| mGamePlay.getTableName().equalsIgnoreCase(
								"sudoku_star")) {
			// figure tables: numbers are drawn inside triangles
			mNumber.setTextSize(mHeightTile * 0.85f);
			// Scaling the glyphs by width over height stretches them to the tile's shape; tiles 40
			// by 30 widen the text by about 1.33.
			mNumber.setTextScaleX(mWidthTile / mHeightTile);
			mNumber.setTextAlign(Paint.Align.CENTER);

			// posX of one tile centres the text on lattice column i = x + 1; the half-tile posY is
			// added only for up triangles inside the drawText helpers.
			float posX = mWidthTile;
			float posY = mHeightTile / 2;
			// x walks the data columns 0 to width - 2 with i = x + 1 as the lattice column; y
			// walks half the field height, and j, reset to 1 for each column, steps 1, 3, 5 so
			// that j = 2y + 1. With a height of 16, y runs 0 to 7 and j 1 to 15.
			for (int x = 0,i=1; x < mGamePlay.getWidthPole()-1; x++,i++) {
				for (int y = 0,j=1; y < mGamePlay.getHightPole()/2; y++) {
					// Only the helper for the current table draws; the other two are skipped by
					// their name checks.
					if (mGamePlay.getTableName().equalsIgnoreCase(
							"sudoku_sextet"))
						drawTextSextet(canvas,x,y,i,j,posX,posY);
					if (mGamePlay.getTableName().equalsIgnoreCase(
							"sudoku_with_crowns"))
						drawTextCrowns(canvas,x,y,i,j,posX,posY);
					if (mGamePlay.getTableName().equalsIgnoreCase(
							"sudoku_star"))
						drawTextStar(canvas,x,y,i,j,posX,posY);
					
					
					// Calling invalidate inside onDraw requests another frame, so figure tables
					// are redrawn again after each draw.
					invalidate();
					j=j+2;
				}
			}

		} else {
			// rectangular grid tables
			mNumber.setTextSize(mHeightTile * 0.72f);
			mNumber.setTextScaleX(mWidthTile / mHeightTile);
			mNumber.setTextAlign(Paint.Align.CENTER);

			// Metrics are read after size and scale are set, since they depend on them.
			FontMetrics fm = mNumber.getFontMetrics();
			float posX = mWidthTile / 2;
			// Baseline that centres the glyphs vertically in the tile: ascent is negative, so
			// subtracting half of ascent plus descent moves the baseline down. With a 50 px tile,
			// ascent -30 and descent 8, posY is 25 + 11 = 36.
			float posY = mHeightTile / 2 - (fm.ascent + fm.descent) / 2;

			for (int x = 0; x < mGamePlay.getWidthPole(); x++) {
				for (int y = 0; y < mGamePlay.getHightPole(); y++) {
					// Every cell's current value is drawn, given cells included; their shading is
					// what sets them apart.
					canvas.drawText(mGamePlay.getTileCurrentGame(x, y), x
							* mWidthTile + mLeftGameBox + posX, y * mHeightTile
							+ mTopGameBox + posY, mNumber);
				}
			}
		}

		// we determine the game versus sum mode,
		// if this mode is there, we print the sum values
		if (mGamePlay.getTableName().equalsIgnoreCase("sudoku_with_sums")) {
			// Sums use smaller text, 0.56 of the tile height, so they fit the one-tile margins set
			// up in onSizeChanged.
			mNumberS.setTextSize(mHeightTile * 0.56f);
			mNumberS.setTextScaleX(mWidthTile / mHeightTile);
			mNumberS.setTextAlign(Paint.Align.CENTER);
			
			FontMetrics fm = mNumberS.getFontMetrics();
			float posX = mWidthTile / 2;
			float posY = mHeightTile / 2;

			for (int x = 0; x < mGamePlay.getWidthPole(); x++) {
				// Top sums sit in the top margin, measured from the view's top edge rather than
				// from mTopGameBox, with the baseline half a tile down plus the full glyph height.
				canvas.drawText(Integer.toString(mGamePlay.getSumsTopGame()[x]), x
						* mWidthTile + mLeftGameBox + posX, posY
						- (fm.ascent + fm.descent), mNumberS);
				// Bottom sums sit half a tile below the field's bottom edge, shifted by half the
				// glyph height like the grid digits.
				canvas.drawText(Integer.toString(mGamePlay
						.getSumsBottomGame()[x]), x * mWidthTile
						+ mLeftGameBox + posX, mGamePlay.getHightPole()
						* mHeightTile + mTopGameBox + posY
						- (fm.ascent + fm.descent) / 2, mNumberS);
			}

			posX = mWidthTile / 2;
			// For the side sums, posY centres the text vertically in each row.
			posY = mHeightTile / 2 - (fm.ascent + fm.descent) / 2;

			for (int y = 0; y < mGamePlay.getHightPole(); y++) {
				// Left sums are centred half a tile from the view's left edge and shifted right by
				// a quarter of the glyph height; right sums use the same offset from the field's
				// right edge.
				canvas.drawText(Integer.toString(mGamePlay.getSumsLeftGame()[y]), posX
						- (fm.ascent + fm.descent) / 4, y * mHeightTile
						+ mTopGameBox + posY, mNumberS);
				canvas.drawText(Integer.toString(mGamePlay.getSumsRightGame()[y]),
						mGamePlay.getWidthPole() * mWidthTile + mLeftGameBox
								+ posX - (fm.ascent + fm.descent) / 4, y
								* mHeightTile + mTopGameBox + posY, mNumberS);
			}
		}
	}

	/**
	 * onTouchEvent - Checking to see if this even can be 
	 * handled by the GestureDetector.	 
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The gesture detector sees every event first; when it reports the event handled, as on
		// the second tap of a double tap, the selection is left alone and true is returned.
		boolean retval = true;
		if (!gestureDetector.onTouchEvent(event)) {

			// Only ACTION_DOWN moves the selection; returning true for it keeps the rest of the
			// gesture coming to this view.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// in sums mode a cell is selected only when the touch is inside the game field
				if (mGamePlay.getTableName().equalsIgnoreCase(
						"sudoku_with_sums")) {
					// The field starts about one tile in on each side in sums mode, so touches in
					// the sum margins, outside the field's edges, are ignored. The edge is then
					// subtracted before dividing. For example, with the edge at 34 and a tile of 28,
					// x = 70 gives column (70 - 34) / 28 = 1.
					if (event.getX() > mLeftGameBox && event.getX() < mRightGameBox && event.getY() > mTopGameBox
							&& event.getY() < mBottomGameBox) {
						select((int) ((event.getX() - mLeftGameBox) / mWidthTile),
								(int) ((event.getY() - mTopGameBox) / mHeightTile));
					}
				}else if (mGamePlay.getTableName().equalsIgnoreCase(
						"sudoku_sextet")|| 
							mGamePlay.getTableName().equalsIgnoreCase(
									"sudoku_with_crowns")|| 
									mGamePlay.getTableName().equalsIgnoreCase(
											"sudoku_star")){
						// Figure tables pick the nearest lattice point in pixels instead of a grid
						// cell.
						selectFigure(event.getX(), event.getY());
				} else {
					// The field's edge is subtracted and the rest divided by the tile size. select
					// clamps any result that falls outside the field.
					select((int) ((event.getX() - mLeftGameBox) / mWidthTile),
							(int) ((event.getY() - mTopGameBox) / mHeightTile));
				}
				break;
			default:
				// Other actions go to the base View handling.
				retval = super.onTouchEvent(event);
				break;
			}
		}

		return retval;
	}


	
	/**
	 * places the pressed key in the selected cell,
	 * filling the gameboard with the user pressed key
	 *
	 * @param tile the pressed key
	 */
	public void setSelectedTile(int tile) {
		// Writes the key to the data cell under the selection and redraws that area; whether the
		// value is stored is left to setTileIfValid.
		if (mGamePlay.getTableName().equalsIgnoreCase(
				"sudoku_sextet")|| 
					mGamePlay.getTableName().equalsIgnoreCase(
							"sudoku_with_crowns")|| 
					mGamePlay.getTableName().equalsIgnoreCase(
							"sudoku_star")) {
			// Figure tables translate the lattice point to its data cell first: the point (5, 3)
			// writes cell (4, 1).
			mGamePlay.setTileIfValid(mSelX-1, (mSelY-1)/2, tile);
			
			// Recomputes the invalidate area from the point, as selectFigure does.
			getRect(mSelX-1, mSelY-1, mSelRect);
			invalidate(mSelRect);
		} else {
			mGamePlay.setTileIfValid(mSelX, mSelY, tile);
			// select re-clamps the unchanged position and invalidates its rect, which redraws the
			// cell with its new value.
			select(mSelX, mSelY);
		}
	}

	/**
	 * Gesture listener: a double tap clears the game
	 */
	GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

		
		// A double tap asks GamePlay to clear the game, and returning true marks the tap consumed
		// so onTouchEvent does not also move the selection. This field initialiser runs before the
		// constructor body, so the listener already exists when initGameView builds the detector.
		@Override
		public boolean onDoubleTap(MotionEvent e) {
			mGamePlay.clearGame();
			return true;
		}

		
	};

	/**
	 * requesting a selected cell by an x-coordinate in the game field
	 *
	 * @return the x-coordinate of the selected cell of the game field
	 */
	public int getSelX() {
		// In figure tables this is the lattice column, one more than the data column.
		return mSelX;
	}

	/**
	 * requesting a selected cell by a y-coordinate in the game field
	 *
	 * @return y-coordinate of a selected cell of the game field
	 */
	public int getSelY() {
		// In figure tables this is an odd lattice row, twice the data row plus one.
		return mSelY;
	}

	/**
	 * defines the x coordinate of the selected cell of the game field
	 *
	 * @param selX x coordinate of the selected cell of the game field
	 */
	public void setSelX(int selX) {
		// Stores the value only: it is not clamped, mSelRect is not moved and nothing is
		// invalidated.
		this.mSelX = selX;
	}

	/**
	 * defines the y coordinate of the selected cell of the game field
	 *
	 * @param selY y coordinate of the selected cell of the game field
	 */
	public void setSelY(int selY) {
		// Same as setSelX: no clamping and no redraw.
		this.mSelY = selY;
	}

	public GamePlay getGamePlay() {
		return mGamePlay;
	}

	/**
	 * Must be called before the view is laid out, since onSizeChanged and onDraw read the field
	 * size and table name from this object; a new object does not change the tile sizes until the
	 * next size change.
	 */
	public void setGamePlay(GamePlay mGamePlay) {
		this.mGamePlay = mGamePlay;
	}

	/**
	 * Constructor used when the view is inflated from a layout; the context is stored before
	 * initGameView because that method casts it to the activity.
	 */
	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;

		initGameView();

	}

	/**
	 * Constructor for creating the view in code, with the same initialisation as the layout
	 * constructor.
	 */
	public GameView(Context context) {
		super(context);
		mContext = context;

		initGameView();
	}

}

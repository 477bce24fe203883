/*
 * Holds one puzzle's state and rules for several table layouts, selected by the table name: plain
 * square grids, grids with edge sums, and three figure layouts (sextet, crowns, star) that are
 * stored in a narrower row-major form. initGame parses three encoded grids (start, current, end),
 * copies the current or start grid into a two-dimensional matrix, and starts the timer. Each edit
 * goes setTileIfValid, then setTileCurrentGame, then isValidate with its per-layout checks, and
 * the matrix is rebuilt after any write. A rejected move shows a toast naming the broken rule.
 * Elapsed time is kept as a backdated start, then turned into an "h:mm:ss" string and a score.
 */
package privetro.sudokufree3.gameplay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import privetro.sudokufree3.R;

public class GamePlay {

	/**
	 * Used for resources, the layout inflater and toasts; every failed rule check shows a message
	 * through it.
	 */
	private Context mContext;
	/**
	 * Receives the new-game dialog on an "end" state and the confirmation dialog from clearGame.
	 */
	private GamePlayFragment mGamePlayFragment;

	/**
	 * Picks the parsing format, the index formula and the rule set; compared case-insensitively
	 * throughout, and it must be set before any grid is parsed.
	 */
	private String mTableName;
	/**
	 * Board size. Plain layouts use width times height cells with index width*y + x; figure
	 * layouts use mHightPole/2 rows of mWidthPole - 1 cells with index (mWidthPole - 1)*y + x.
	 */
	private int mWidthPole, mHightPole;
	/**
	 * Selected cell loaded from the item; only read back through the getters.
	 */
	private int mSelX, mSelY;
	private int mWidthBlock, mHightBlock;
	/**
	 * Sum clues for the "sudoku_with_sums" layout, one per row (left, right) or column (top,
	 * bottom); filled only for that table.
	 */
	private int[] mSumsTopGame, mSumsBottomGame, mSumsLeftGame, mSumsRightGame;
	private int mScoreGame;
	/**
	 * mStartTimeGame is a backdated start, so now minus it is the total play time including
	 * earlier sessions; mDeltaTimeGame holds that total after stopTimer.
	 */
	private long mStartTimeGame, mStopTimeGame, mDeltaTimeGame;
	private String mTimeGame;
	private int  mHours, mMinutes, mSeconds;
	/**
	 * Two-dimensional view of the current grid, indexed [row][column]; all validators read it, so
	 * it must be rebuilt after every change to mCurrentGame.
	 */
	private int[][] mMatrixGame;
	/**
	 * Flat row-major grids: cells that are nonzero in mStartGame are locked, mCurrentGame takes
	 * the player's edits, and gameEnd compares it with mEndGame.
	 */
	private int[] mStartGame, mCurrentGame, mEndGame;
	
	/**
	 * Timer fields are zeroed before initGame, which then loads the saved elapsed time and may
	 * start the timer from it.
	 */
	public GamePlay(GamePlayItem item, Context context, GamePlayFragment fragment) {
		mStartTimeGame = mStopTimeGame = mDeltaTimeGame = 0;
		mHours = mMinutes = mSeconds = 0;
		mContext = context;	
		mGamePlayFragment = fragment;
		initGame(item);
	}

	/**
	 * Loads every field from the saved item and then branches on its state string. "start" builds
	 * the matrix from the start grid and "continue" from the current grid; both then start the
	 * timer from the saved elapsed time. "end" only asks the fragment to open the new-game dialog,
	 * so no matrix is built and no timer started. Any other state string leaves the game with the
	 * loaded fields only.
	 */
	public void initGame(GamePlayItem item) {
		
	    // The table name goes first because getPuzzleGame below chooses its format from it.
	    mTableName = item.getTableName();
	    mHightPole = item.getHightPole();
	    mWidthPole = item.getWidthPole();
	    mHightBlock = item.getHightBlock();
	    mWidthBlock = item.getWidthBlock();
	    mTimeGame = item.getTimeGame();
	    mDeltaTimeGame = item.getDeltaTimeGame();
	    mScoreGame = item.getScoreGame();
	    mSelX = item.getSelX();
	    mSelY = item.getSelY();
	    
	    // All three grids are parsed on every load, whatever the state, since the tile getters and
	    // gameEnd read them directly.
	    mStartGame = getPuzzleGame(item.getStartCodeGame());
	    mCurrentGame = getPuzzleGame(item.getCurrentCodeGame());
	    mEndGame = getPuzzleGame(item.getEndCodeGame());

	    // The sum clues are parsed in each known state before any move can reach isValidateSums.
	    if(item.getStateGame().equals("start")) {
		   	if ( mTableName.equalsIgnoreCase("sudoku_with_sums") ) {			
		   		initSumsGame(item);
		   	}			    
	    	setMatrixGame(mStartGame);
	    	startTimer(mDeltaTimeGame);
		} else if (item.getStateGame().equals("continue")) {
		   	if ( mTableName.equalsIgnoreCase("sudoku_with_sums") ) {			
		    	initSumsGame(item);
		   	}	   	
			setMatrixGame(mCurrentGame);
			startTimer(mDeltaTimeGame);
		} else if (item.getStateGame().equals("end")) {
		   	if ( mTableName.equalsIgnoreCase("sudoku_with_sums") ) {			
		   		initSumsGame(item);
		   	}	   				
			// Sums are parsed here too so the getters still return arrays while the dialog is
			// open.
			mGamePlayFragment.openDialogNewGame();
		}	    
	}
	
	/**
	 * Parses four space-separated lists of integers into the edge sum arrays. "12 7 20" gives {12,
	 * 7, 20}. An empty string, or two spaces in a row, makes an empty token, and Integer.parseInt
	 * throws NumberFormatException on it.
	 */
	public void initSumsGame(GamePlayItem item) {

		String[] code = item.getSumsTopCodeGame().split(" ");			    
	    mSumsTopGame = new int[code.length];
		for (int i=0; i<code.length; i++) {
			mSumsTopGame[i] = Integer.parseInt(code[i]);
		}
	    
		code = item.getSumsBottomCodeGame().split(" ");			    
	    mSumsBottomGame = new int[code.length];
		for (int i=0; i<code.length; i++) {
			mSumsBottomGame[i] = Integer.parseInt(code[i]);
		}		
		
		code = item.getSumsLeftCodeGame().split(" ");			    
	    mSumsLeftGame = new int[code.length];
		for (int i=0; i<code.length; i++) {
			mSumsLeftGame[i] = Integer.parseInt(code[i]);
		}		
		
		code = item.getSumsRightCodeGame().split(" ");			    
	    mSumsRightGame = new int[code.length];
		for (int i=0; i<code.length; i++) {
			mSumsRightGame[i] = Integer.parseInt(code[i]);		
		}
	}
	
	
    /**
     * Makes no change to the grid here; it only hands the request to the fragment's double-tap
     * dialog.
     */
    public void clearGame() { 
    	mGamePlayFragment.openDialogDoubleTap();
    }    
	    
	/**
	 * Rebuilds mMatrixGame from a flat grid. Figure layouts get mHightPole/2 rows of mWidthPole -
	 * 1 cells each; other layouts are copied with row stride mWidthPole.
	 */
	private void setMatrixGame(int[] puzzle) {

		if ( mTableName.equalsIgnoreCase("sudoku_sextet") ||
			 mTableName.equalsIgnoreCase("sudoku_with_crowns") ||
			 mTableName.equalsIgnoreCase("sudoku_star")) {
			
	        // For a figure layout with mWidthPole 14 and mHightPole 16, this gives 8 rows of 13,
	        // and cell (row 2, column 5) comes from puzzle[2*13 + 5] = puzzle[31].
	        mMatrixGame = new int[mHightPole/2][mWidthPole - 1];

			for(int i=0; i<mHightPole/2; i++) {
				for(int j=0; j<(mWidthPole - 1); j++) {
					mMatrixGame[i][j] = puzzle[i*(mWidthPole - 1) + j]; 
					// Each copied value is also printed to standard output, followed by a dash.
					System.out.print(mMatrixGame[i][j] + "-");
				}
			}			
		} else {
	        // Other layouts are indexed [i][j] as row i, column j with stride mWidthPole, which
	        // matches the [y][x] reads in the validators.
	        mMatrixGame = new int[mWidthPole][mHightPole];

			for(int i=0; i<mWidthPole; i++)
				for(int j=0; j<mHightPole; j++)
					mMatrixGame[i][j] = puzzle[i*mWidthPole + j]; 
		}
	}
	
	/**
	 * Thin wrapper: the format depends on mTableName, so the table name must already be set.
	 */
	private int[] getPuzzleGame(String puzzle) {		
		return fromPuzzleString(puzzle);
	}

	/**
	 * Decodes a saved grid into a flat int array in one of two formats, chosen by table name.
	 */
	private int[] fromPuzzleString(String string) {
		int[] puzzle;

		// These layouts can hold values above 9, so cells are comma-separated instead of one
		// character each.
		if (mTableName.equalsIgnoreCase("sudoku_12") ||
			mTableName.equalsIgnoreCase("sudoku_with_crowns") ||
			mTableName.equalsIgnoreCase("sudoku_sextet") ||
			mTableName.equalsIgnoreCase("sudoku_star")) {
		    String[] code = string.split(",");
		    puzzle = new int[code.length];
			for (int i = 0; i < puzzle.length; i++) {
				// Non-digit characters are stripped from each token before parsing, so " 12" and
				// "12" both give 12. A token with no digits becomes "" and makes parseInt throw.
				puzzle[i] = Integer.parseInt(code[i].replaceAll("\\D+",""));
			}
		} else {
		    // One character per cell, converted by its offset from '0': "530" gives {5, 3, 0}.
		    puzzle = new int[string.length()];
			for (int i = 0; i < puzzle.length; i++) {
				puzzle[i]  =  string.charAt(i) - '0';
			}
		}
		return puzzle;
	}
	
	/**
	 * Inverse of fromPuzzleString, so a grid can be saved and parsed again in the same format.
	 */
	public String toPuzzleString(int[] puzzle) {
		StringBuilder buf = new StringBuilder();

		if (mTableName.equalsIgnoreCase("sudoku_12") ||
			mTableName.equalsIgnoreCase("sudoku_with_crowns") ||
			mTableName.equalsIgnoreCase("sudoku_sextet") ||
			mTableName.equalsIgnoreCase("sudoku_star")) {
			// Commas go only between cells, so {5, 0, 12} becomes "5,0,12". The final append reads
			// index length - 1, so an empty array throws here.
			for (int i = 0; i < puzzle.length - 1; i++) {
				buf.append(puzzle[i]);
				buf.append(",");
			}
			buf.append(puzzle[puzzle.length-1]);
		} else {
			// Plain layouts join the digits with no separator: {5, 3, 0} gives "530".
			for (int element : puzzle) {
				buf.append(element);
			}			
		}

		return buf.toString();
	}
	
	/**
	 * Returns the given clue at column x, row y as text, with the stride chosen by layout; an
	 * empty cell (0) gives "" so it draws as blank.
	 */
	public String getTileStartGame(int x, int y) {

	    int tile;
	    
	    if( mTableName.equalsIgnoreCase("sudoku_sextet") ||
			mTableName.equalsIgnoreCase("sudoku_with_crowns") ||
			mTableName.equalsIgnoreCase("sudoku_star")) {
	      tile = mStartGame[(mWidthPole-1)*y + x];
	    } else {
	      tile = mStartGame[mWidthPole*y + x];
	    }
	    
	    return tile == 0 ? "" : String.valueOf(tile);
	}
	
	/**
	 * Same as getTileStartGame but reads the player's grid, so 0 gives "" here too.
	 */
	public String getTileCurrentGame(int x, int y) {
		
	    int tile;

	    if( mTableName.equalsIgnoreCase("sudoku_sextet") ||
			mTableName.equalsIgnoreCase("sudoku_with_crowns") ||
			mTableName.equalsIgnoreCase("sudoku_star")) {
    	  tile = mCurrentGame[(mWidthPole-1)*y + x];
	    } else {
    	  tile = mCurrentGame[mWidthPole*y + x];
	    }

    	return tile == 0 ? "" : String.valueOf(tile);
	}

	/**
	 * Refuses the edit only when the start grid has a clue at this cell. A true result means the
	 * cell is editable and the edit was passed on, not that the value was stored, because
	 * setTileCurrentGame may still reject it through isValidate.
	 */
	public boolean setTileIfValid(int x, int y, int value) {
	    int tile;

	    if( mTableName.equalsIgnoreCase("sudoku_sextet") ||
			mTableName.equalsIgnoreCase("sudoku_with_crowns") ||
			mTableName.equalsIgnoreCase("sudoku_star")) {
    	  tile = mStartGame[(mWidthPole-1)*y + x];
	    } else {
    	  tile = mStartGame[mWidthPole*y + x];
	    }

        // For a free cell, setTileCurrentGame decides whether the value is actually written.
        if (tile == 0) {
        	setTileCurrentGame(x, y, value);
            return true;
        }
        
        return false;
	}
	
	
	/**
	 * Checks whether the current grid equals the solution cell by cell, stopping at the first
	 * mismatch.
	 */
	public boolean gameEnd() {

		// Figure layouts compare the grids exactly, so a zero in the solution is matched by a zero
		// in the current grid.
		if ( mTableName.equalsIgnoreCase("sudoku_sextet") ||
			 mTableName.equalsIgnoreCase("sudoku_with_crowns") ||
			 mTableName.equalsIgnoreCase("sudoku_star")){
			for (int i = 0; i < mEndGame.length; i++) {
				if (mEndGame[i] != mCurrentGame[i]) {
					return false;
				}
			}
		} else {		
			// Other layouts also require each cell to be nonzero, so an unfilled cell never counts
			// as solved even where the solution holds 0.
			for (int i = 0; i < mEndGame.length; i++) {
				if (mEndGame[i] != mCurrentGame[i] || mCurrentGame[i] == 0) {
					return false;
				}
			}
		}		
		return true;
	}

	// Change the tile only if it's a valid move.
	private void setTileCurrentGame(int x, int y, int value) {
		// Flat index of the cell, with the same stride rule as the tile getters.
		int i;
		
	    if( mTableName.equalsIgnoreCase("sudoku_sextet") ||
			mTableName.equalsIgnoreCase("sudoku_with_crowns") ||
			mTableName.equalsIgnoreCase("sudoku_star")) {
    	  i = (mWidthPole-1)*y + x;
	    } else {
    	  i  = mWidthPole*y + x;
	    }
		
		// A nonzero value equal to the stored one is a no-op, so it skips validation. Any other
		// nonzero value must pass isValidate, which reads the matrix before this write, so the
		// cell's old value is still in place during the checks.
		if (value != 0 && mCurrentGame[i] != value) {
			if (isValidate(x, y, value)) {
				mCurrentGame[i] = value;		
				setMatrixGame(mCurrentGame);
			}
		} else if (value == 0){
			// Zero always clears the cell without validation. The matrix is rebuilt so later
			// checks no longer see the removed value.
			mCurrentGame[i] = value;		
			setMatrixGame(mCurrentGame);
		}
	}

	/**
	 * Combines the rule checks for the current layout. Figure layouts check their own region, the
	 * row, and both diagonal families; other layouts check row, column and block. The && chains
	 * short-circuit, so only the first failing rule shows its toast. For "sudoku_with_sums", the
	 * sum check runs only after the standard checks pass.
	 */
	private boolean isValidate (int x, int y, int value) {
		
		boolean ret = false;

	    // Each figure layout passes its own rule string to the shared row and diagonal checks, so
	    // the toast names that layout's rule.
	    if( mTableName.equalsIgnoreCase("sudoku_sextet") ) {
			if (( isValidateBlockSextet(x, y, value) && isValidateHorizontalFigure(x, y, value, R.string.game_rule_6) &&
				  isValidateDiagonalSextet1(x, y, value, R.string.game_rule_6) && isValidateDiagonalSextet2(x, y, value, R.string.game_rule_6) )) 
				ret = true;
			else ret = false;
			
	    } else if( mTableName.equalsIgnoreCase("sudoku_with_crowns") ) {
			if (( isValidateBlockCrowns(x, y, value) && isValidateHorizontalFigure(x, y, value, R.string.game_rule_8) &&
					  isValidateDiagonalCrowns1(x, y, value, R.string.game_rule_8) && isValidateDiagonalCrowns2(x, y, value, R.string.game_rule_8) )) 
					ret = true;
				else ret = false;
			
	    } else if( mTableName.equalsIgnoreCase("sudoku_star") ) {
			if (( isValidateBlockStar(x, y, value) && isValidateHorizontalFigure(x, y, value, R.string.game_rule_10) &&
					  isValidateDiagonalStar1(x, y, value, R.string.game_rule_10) && isValidateDiagonalStar2(x, y, value, R.string.game_rule_10) )) 
					ret = true;
				else ret = false;	    
			
	    } else if(isValidateHorizontal(x, y, value) && isValidateVertical(x, y, value) && isValidateBlock(x, y, value)) ret = true;
		else ret = false;
		
	    // Plain layouts already set ret from row, column and block; this adds the edge-sum rule on
	    // top.
	    if (mTableName.equalsIgnoreCase("sudoku_with_sums")) {
	    	if (ret && isValidateSums(x, y, value)) ret = true;
	    	else ret = false;
	    }
			
		return ret;
	}
	
	/**
	 * Shows the message in a custom layout, centred on screen. The inflated view has no parent,
	 * which is why the lint warning is suppressed.
	 */
	@SuppressLint("InflateParams")
	private void showHintsRules(String hints) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.toast_game_message, null);
        TextView text = (TextView) layout.findViewById(R.id.gameMessageTextView);
        text.setText(hints);

        // Toast.makeText only creates the toast; setView then replaces its content with the
        // inflated layout, whose TextView already holds the text.
        Toast toast = Toast.makeText(mContext, hints, Toast.LENGTH_SHORT);
        // The existing offsets are halved and the toast is centred on both axes.
        toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, toast.getXOffset() / 2, toast.getYOffset() / 2);
        toast.setView(layout);
        toast.show();		
	}
	
	/**
	 * Fails if any cell in row y already holds the value. The cell itself is included, so a value
	 * equal to the one already stored would fail, though setTileCurrentGame skips that case
	 * earlier.
	 */
	@SuppressLint("InflateParams")
	private boolean isValidateHorizontal(int x, int y, int value) {
		for (int j = 0; j < mWidthPole; j++)
			if (mMatrixGame[y][j] == value) {
				showHintsRules(mContext.getResources().getString(R.string.game_rule_1));
				return false;
			}	
		
		return true;
	}

	/**
	 * Same scan down column x over mHightPole rows.
	 */
	private boolean isValidateVertical(int x, int y, int value) {
		for (int i = 0; i < mHightPole; i++)
			if (mMatrixGame[i][x] == value) {
				showHintsRules(mContext.getResources().getString(R.string.game_rule_2));
				return false;
			}	
		
		return true;
	}

	/**
	 * Finds which block holds (x, y), then scans that block for the value. For a 9x9 grid with 3x3
	 * blocks, cell x=4, y=7 gives m=1 (3*1+1=4) and k=2 (3*2+1=7), so rows 6 to 8 and columns 3 to
	 * 5 are scanned.
	 */
	private boolean isValidateBlock(int x, int y, int value) {
		// Both block indices start at zero, so a cell matched by no block falls back to the
		// top-left block.
		int nBlockCursorX = 0;
		int nBlockCursorY = 0;
		
		// find the block that contains the cell (x, y)
		for(int k=0; k<mWidthBlock; k++)
			for(int m=0; m<mHightBlock; m++) 		
				for(int i=0; i<mWidthBlock; i++) 
					for(int j=0; j<mHightBlock; j++) 
						if(mWidthBlock*m + i == x && mHightBlock*k + j == y) {
							nBlockCursorY = k;
							nBlockCursorX = m;
						}
			
		// Rows follow mHightBlock and columns follow mWidthBlock, starting at the block's top-left
		// cell.
		for(int i=0; i<mHightBlock; i++) 		
			for(int j=0; j<mWidthBlock; j++) 
				if(mMatrixGame[mHightBlock*nBlockCursorY + i][mWidthBlock*nBlockCursorX + j] == value) {
					showHintsRules(mContext.getResources().getString(R.string.game_rule_3));
					return false;
				}
		
		return true;
	}
	
	/**
	 * Checks a 9-wide grid whose sum clues cover the three outer cells at each edge: columns 0 to
	 * 2 and 6 to 8 for row clues, rows 0 to 2 and 6 to 8 for column clues. A branch rejects only
	 * when the other two cells of that triple are filled, the new cell is the third, and the three
	 * do not add up to the clue. For example, with left sum 9 and row cells 4 and 2 at x=0 and
	 * x=1, placing 3 at x=2 gives 9 and passes; placing 5 fails with rule 4.
	 */
	private boolean isValidateSums(int x, int y, int value) {
		boolean ret = false;

		// Each condition also tests the cell position, and a matching sum makes it false, so the
		// else-if chain goes on to test the column triples too. A corner cell is thus checked
		// against both its row clue and its column clue.
		if (mMatrixGame[y][0] != 0 && mMatrixGame[y][1] != 0 && x == 2 && ( mMatrixGame[y][0] + mMatrixGame[y][1] + value ) != mSumsLeftGame[y]) { showHintsRules(mContext.getResources().getString(R.string.game_rule_4)); return false;}
		else if (mMatrixGame[y][0] != 0 && mMatrixGame[y][2] != 0 && x == 1 && ( mMatrixGame[y][0] + mMatrixGame[y][2] + value ) != mSumsLeftGame[y]) { showHintsRules(mContext.getResources().getString(R.string.game_rule_4)); return false;}		
		else if (mMatrixGame[y][1] != 0 && mMatrixGame[y][2] != 0 && x == 0 && ( mMatrixGame[y][1] + mMatrixGame[y][2] + value ) != mSumsLeftGame[y]) { showHintsRules(mContext.getResources().getString(R.string.game_rule_4)); return false;}		

		else if (mMatrixGame[y][6] != 0 && mMatrixGame[y][7] != 0 && x == 8 && ( mMatrixGame[y][6] + mMatrixGame[y][7] + value ) != mSumsRightGame[y]) { showHintsRules(mContext.getResources().getString(R.string.game_rule_4)); return false;}		
		else if (mMatrixGame[y][6] != 0 && mMatrixGame[y][8] != 0 && x == 7 && ( mMatrixGame[y][6] + mMatrixGame[y][8] + value ) != mSumsRightGame[y]) { showHintsRules(mContext.getResources().getString(R.string.game_rule_4)); return false;}		
		else if (mMatrixGame[y][7] != 0 && mMatrixGame[y][8] != 0 && x == 6 && ( mMatrixGame[y][7] + mMatrixGame[y][8] + value ) != mSumsRightGame[y]) { showHintsRules(mContext.getResources().getString(R.string.game_rule_4)); return false;}		
		
		else if (mMatrixGame[0][x] != 0 && mMatrixGame[1][x] != 0 && y == 2 && ( mMatrixGame[0][x] + mMatrixGame[1][x] + value ) != mSumsTopGame[x]) { showHintsRules(mContext.getResources().getString(R.string.game_rule_4)); return false;}		
		else if (mMatrixGame[0][x] != 0 && mMatrixGame[2][x] != 0 && y == 1 && ( mMatrixGame[0][x] + mMatrixGame[2][x] + value ) != mSumsTopGame[x]) { showHintsRules(mContext.getResources().getString(R.string.game_rule_4)); return false;}		
		else if (mMatrixGame[1][x] != 0 && mMatrixGame[2][x] != 0 && y == 0 && ( mMatrixGame[1][x] + mMatrixGame[2][x] + value ) != mSumsTopGame[x]) { showHintsRules(mContext.getResources().getString(R.string.game_rule_4)); return false;}		

		else if (mMatrixGame[6][x] != 0 && mMatrixGame[7][x] != 0 && y == 8 && ( mMatrixGame[6][x] + mMatrixGame[7][x] + value ) != mSumsBottomGame[x]) { showHintsRules(mContext.getResources().getString(R.string.game_rule_4)); return false;}		
		else if (mMatrixGame[6][x] != 0 && mMatrixGame[8][x] != 0 && y == 7 && ( mMatrixGame[6][x] + mMatrixGame[8][x] + value ) != mSumsBottomGame[x]) { showHintsRules(mContext.getResources().getString(R.string.game_rule_4)); return false;}		
		else if (mMatrixGame[7][x] != 0 && mMatrixGame[8][x] != 0 && y == 6 && ( mMatrixGame[7][x] + mMatrixGame[8][x] + value ) != mSumsBottomGame[x]) { showHintsRules(mContext.getResources().getString(R.string.game_rule_4)); return false;}		

		else ret = true;				
		
		// Reached only when no triple that this cell completes has a wrong sum; partly filled
		// triples always pass.
		return ret;
	}
	
	/**
	 * Row check for figure layouts: rows there hold mWidthPole - 1 cells, so the scan stops one
	 * short of the plain row check. The caller's rule string is shown on failure.
	 */
	private boolean isValidateHorizontalFigure(int x, int y, int value, int msg) {
		for (int j = 0; j < (mWidthPole - 1); j++)
			if (mMatrixGame[y][j] == value) {
				showHintsRules(mContext.getResources().getString(msg));
				return false;
			}	
		
		return true;
	}	
	
	/**
	 * Checks the first diagonal family of the star layout by walking two columns wide through the
	 * rows above and below the cell. Every cell in the first list has x+y even, and every cell in
	 * the second has x+y odd. The two lists share no cell, so at most one branch runs and both
	 * cursors start at x. Cells in neither list pass.
	 */
	private boolean isValidateDiagonalStar1(int x, int y, int value, int msg) {
		int xLeftC, xRightC;
		
		xLeftC = xRightC = x;
		
		// Even-parity cells: walk up-left, checking the cursor column and the one to its left,
		// then down-right, checking the cursor column and the one to its left.
		if ((y == 0 && x == 4) ||
		    (y == 1 && (x == 3 || x == 5 || x == 7 || x == 9)) ||
		    (y == 2 && (x == 2 || x == 4 || x == 6 || x == 8 || x == 10)) ||
		    (y == 3 && (x == 1 || x == 3 || x == 9 || x == 11)) ||
		    (y == 4 && (x == 2 || x == 4 || x == 8 || x == 10 || x == 12)) ||
		    (y == 5 && (x == 3 || x == 5 || x== 7 || x == 9)) ||
		    (y == 6 && (x == 2 || x == 4 || x == 6 || x == 8))) {
			
			// For x=4, y=2 the upward walk checks [2][4] and [2][3], then [1][3] and [1][2], then
			// [0][2] and [0][1]. It stops once the cursor leaves column 0.
			for (int i = y; i >= 0; i--) {
				if (xLeftC >= 0) { 
					if (mMatrixGame[i][xLeftC] == value || (xLeftC > 0 && mMatrixGame[i][xLeftC - (1)] == value)) { 
						showHintsRules(mContext.getResources().getString(msg)); 
						return false; 
					} else xLeftC--;			
				} 
			}
			
			// The downward walk starts again at row y, moving right one column per row. xRightC <
			// mWidthPole - 1 keeps the read inside a row of mWidthPole - 1 cells, while the left
			// neighbour is still checked one step past the edge.
			for (int i = y; i<mHightPole/2; i++) { 
				if (xRightC <= (mWidthPole - 1)) { 
					if (( xRightC < (mWidthPole - 1) && mMatrixGame[i][xRightC] == value ) || ( xRightC > 0 && mMatrixGame[i][xRightC - (1)] == value)) { 
						showHintsRules(mContext.getResources().getString(msg)); 
						return false; 
					} else xRightC++;
				} 
			}
		}
		
		// Odd-parity cells check the cursor column and the one to its right instead, shifting the
		// pair one column compared with the branch above.
		if ((y == 1 && (x == 4 || x == 6 || x == 8 || x == 10)) ||
			(y == 2 && (x == 3 || x == 5 || x == 7 || x == 9)) ||
			(y == 3 && (x == 0 || x == 2 || x == 4 || x == 8 || x == 10)) ||
			(y == 4 && (x == 1 || x == 3 || x == 9 || x == 11)) ||		    
			(y == 5 && (x == 2 || x == 4 || x == 6 || x == 8 || x == 10)) ||    
			(y == 6 && (x == 3 || x == 5 || x == 7 || x == 9)) ||
			(y == 7 && x == 8)) {
			
			// The cursor may reach -1 so the right-hand cell of the pair, column 0, is still
			// checked after the cursor itself has left the grid.
			for (int i = y; i >= 0; i--) {
				if (xLeftC >= -1) { 
					if((xLeftC > -1 && mMatrixGame[i][xLeftC] == value) || (xLeftC + (1) < mWidthPole - 1 && mMatrixGame[i][xLeftC + (1)] == value)) { 
						showHintsRules(mContext.getResources().getString(msg)); 
						return false; 
					} else xLeftC--;			
				} 
			}
			
			// Down-right walk for odd cells; it stops when the cursor reaches the last column
			// index, mWidthPole - 1.
			for (int i = y; i<mHightPole/2; i++)
				if (xRightC < mWidthPole - 1) { 
					if (mMatrixGame[i][xRightC] == value || (xRightC + (1) < mWidthPole-1) && mMatrixGame[i][xRightC + (1)] == value) { 
						showHintsRules(mContext.getResources().getString(msg)); 
						return false; 
					} else xRightC++;
				} 
		}	
		
		return true;
	}

	/**
	 * Mirror of isValidateDiagonalStar1 for the other diagonal family: walks up-right and
	 * down-left using the same two cell lists, which again share no cell.
	 */
	private boolean isValidateDiagonalStar2(int x, int y, int value, int msg) {
		int xLeftC, xRightC;
		
		xLeftC = xRightC = x;
		
		if ((y == 0 && x == 4) ||
		    (y == 1 && (x == 3 || x == 5 || x == 7 || x == 9)) ||
		    (y == 2 && (x == 2 || x == 4 || x == 6 || x == 8 || x == 10)) ||
		    (y == 3 && (x == 1 || x == 3 || x == 9 || x == 11)) ||
		    (y == 4 && (x == 2 || x == 4 || x == 8 || x == 10 || x == 12)) ||
		    (y == 5 && (x == 3 || x == 5 || x== 7 || x == 9)) ||
		    (y == 6 && (x == 2 || x == 4 || x == 6 || x == 8))) {
			
			// Even cells going up-right check the cursor and its right neighbour; for x=4, y=2
			// that is [2][4] and [2][5], then [1][5] and [1][6], then [0][6] and [0][7].
			for (int i = y; i >= 0; i--)
				if (xRightC < mWidthPole - 1) { 
					if (mMatrixGame[i][xRightC] == value || ( xRightC + (1) < (mWidthPole - 1) && mMatrixGame[i][xRightC + (1)] == value)) { 
						showHintsRules(mContext.getResources().getString(msg)); 
						return false; 
					} else xRightC++;
				} 	
			
			// Down-left walk for even cells; a cursor of -1 still checks column 0 through its
			// right neighbour.
			for (int i = y; i<mHightPole/2; i++)
				if (xLeftC >= -1) { 
					if ((xLeftC > -1 && mMatrixGame[i][xLeftC] == value) || (xLeftC + (1) < mWidthPole-1 && mMatrixGame[i][xLeftC + (1)] == value)) { 
						showHintsRules(mContext.getResources().getString(msg)); 
						return false; 
					} else xLeftC--;			
				}					 
		} 
			
		if ((y == 1 && (x == 4 || x == 6 || x == 8 || x == 10)) ||
			(y == 2 && (x == 3 || x == 5 || x == 7 || x == 9)) ||
			(y == 3 && (x == 0 || x == 2 || x == 4 || x == 8 || x == 10)) ||
			(y == 4 && (x == 1 || x == 3 || x == 9 || x == 11)) ||		    
			(y == 5 && (x == 2 || x == 4 || x == 6 || x == 8 || x == 10)) ||    
			(y == 6 && (x == 3 || x == 5 || x == 7 || x == 9)) ||
			(y == 7 && x == 8)) {
			
			// Odd cells going up-right check the cursor and its left neighbour; the cursor may sit
			// at mWidthPole - 1 so that only the left cell, the last real column, is read.
			for (int i = y; i >= 0; i--)
				if (xRightC <= mWidthPole - 1) { 
					if ((xRightC < mWidthPole - 1 && mMatrixGame[i][xRightC] == value) || (xRightC > 0 && mMatrixGame[i][xRightC - (1)] == value)){ 
						showHintsRules(mContext.getResources().getString(msg)); 
						return false;
					} else xRightC++;			
				}

			// Down-left walk for odd cells; it stops once the cursor drops below 0.
			for ( int i = y; i<mHightPole/2; i++)  
				if (xLeftC >= 0) { 
					if (mMatrixGame[i][xLeftC] == value || (xLeftC > 0 && mMatrixGame[i][xLeftC - (1)] == value)) { 
						showHintsRules(mContext.getResources().getString(msg)); 
						return false;
					} else xLeftC--;
				}
		}
		
		return true;
	}

	/**
	 * Checks the star layout's six triangular regions of nine cells (1, 3 and 5 cells per row) and
	 * fails if the value is already in the region holding (x, y). The regions share no cell, so at
	 * most one block runs and k is still zero when it starts.
	 */
	private boolean isValidateBlockStar(int x, int y, int value) {
		// Widens the row offset by one for each row moved away from a region's base, shrinking the
		// column range from both sides.
		int k = 0;
		
		// Region with base row 2: row 2 columns 2 to 6, row 1 columns 3 to 5, row 0 column 4.
		if ((y == 0 && x == 4) || (y == 1 && (x >= 3 && x <= 5)) || (y == 2 && (x >= 2 && x <=6))) {
			for (int i = (2); i>=0; i--, k++)
				for (int j = (k+2); j <= (6 - k); j++)
					if (mMatrixGame[i][j] == value) {
						showHintsRules(mContext.getResources().getString(R.string.game_rule_9));
						return false;
					}	
		}	
		
		// Region with base row 1 pointing down: row 1 columns 6 to 10, row 2 columns 7 to 9, row 3
		// column 8.
		if ((y == 3 && x == 8) || (y == 2 && (x >= 7 && x <=9)) || (y == 1 && (x >= 6 && x <=10))) {
			for (int i = (1); i<=3; i++, k++)
				for (int j = (k+6); j <= (10 - k); j++) 
					if (mMatrixGame[i][j] == value) {
						showHintsRules(mContext.getResources().getString(R.string.game_rule_9));
						return false;
					}			
		}
		
		// Base row 4: columns 8 to 12, then 9 to 11 in row 3, then column 10 in row 2. Rows 1 and
		// 0 give empty column ranges, so they read nothing.
		if ((y == 2 && x == 10) || (y == 3 && (x >= 9 && x <=11)) || (y == 4 && (x >= 8 && x <=12))) {
			for (int i = (4); i>=0; i--, k++) 
				for (int j = (k+8); j <= (12 - k); j++) 
					if (mMatrixGame[i][j] == value) {
						showHintsRules(mContext.getResources().getString(R.string.game_rule_9));
						return false;
					}				
		} 
		
		// Base row 3: columns 0 to 4, then 1 to 3 in row 4, then column 2 in row 5.
		if ((y == 5 && x == 2) || (y == 4 && (x >= 1 && x <=3)) || (y == 3 && (x >= 0 && x <=4))) {
			for (int i = (3); i<=5; i++, k++)
				for (int j = (k+0); j <= (4 - k); j++) 
					if (mMatrixGame[i][j] == value) {
						showHintsRules(mContext.getResources().getString(R.string.game_rule_9));
						return false;
					}					
		} 
		
		// Base row 6: columns 2 to 6, then 3 to 5 in row 5, then column 4 in row 4; the rows above
		// give empty ranges.
		if ((y == 4 && x == 4) || (y == 5 && (x >= 3 && x <=5)) || (y == 6 && (x >= 2 && x <=6))) {
			for (int i = (6); i>=0; i--, k++)
				for (int j = (k+2); j <= (6 - k); j++)
					if (mMatrixGame[i][j] == value) {
						showHintsRules(mContext.getResources().getString(R.string.game_rule_9));
						return false;
					}					
		} 
		
		// Base row 5: columns 6 to 10, then 7 to 9 in row 6, then column 8 in row 7.
		if ((y == 7 && x == 8) || (y == 6 && (x >= 7 && x <=9)) || (y == 5 && (x >= 6 && x <=10))) {
			for (int i = (5); i<=7; i++, k++) 
				for (int j = (k+6); j <= (10 - k); j++)
					if (mMatrixGame[i][j] == value) {
						showHintsRules(mContext.getResources().getString(R.string.game_rule_9));
						return false;
					}					
		} 
			
		return true;
	}
	
	/**
	 * First diagonal family for the crowns layout, with the same two-column walks as
	 * isValidateDiagonalStar1 but its own cell lists. The first list holds only x+y even cells and
	 * the second only odd ones, and they share no cell, so at most one branch runs with cursors
	 * starting at x.
	 */
	private boolean isValidateDiagonalCrowns1(int x, int y, int value, int msg) {
		int xLeftC, xRightC;
		
		xLeftC = xRightC = x;
		
		// Even cells: up-left checking the cursor and the column to its left, then down-right with
		// the same pair.
		if ((y == 0 && (x == 6 || x == 8)) || (y == 1 && (x == 1 || x == 3 || x == 5 || x == 7 || x == 9)) || (y == 2 && (x == 2 || x == 4 || x == 10 || x == 12)) ||
		    (y == 3 && (x == 1 || x == 9 || x == 11)) || (y == 4 && (x == 0 || x == 2 || x == 10)) || (y == 5 && (x == 1 || x == 3 || x == 5 || x == 9 || x == 11)) ||
		    (y == 6 && (x == 4 || x == 6 || x == 8 || x == 10)) || (y == 7 && x == 5)) 			
		{		
			// For x=6, y=0 only row 0 is visited upward, reading [0][6] and [0][5].
			for (int i = y; i >= 0; i--)
				if (xLeftC >= 0) { 
					if((mMatrixGame[i][xLeftC] == value) || (xLeftC > 0 && mMatrixGame[i][xLeftC - (1)] == value)) { 
						showHintsRules(mContext.getResources().getString(msg)); 						
						return false;
					} else xLeftC--;			
				}
		
			for (int i = y; i<mHightPole/2; i++)
				if (xRightC <= (mWidthPole - 1)) { 
					if ((xRightC < (mWidthPole - 1) && mMatrixGame[i][xRightC] == value) || (xRightC > 0 && mMatrixGame[i][xRightC - (1)] == value)) { 
						showHintsRules(mContext.getResources().getString(msg));
						return false;
					} else xRightC++;
				}
		}
	    
		// Odd cells: the pair is the cursor and the column to its right, with the cursor allowed
		// to reach -1 on the upward walk.
		if ((y == 0 && x == 7) ||
		    (y == 1 && (x == 2 || x == 4 || x == 6 || x == 8)) ||
		    (y == 2 && (x == 1 || x == 3 || x == 7 || x == 9 || x == 11)) ||
		    (y == 3 && (x == 2 || x == 10 || x == 12)) ||
		    (y == 4 && (x == 1 || x == 3 || x == 11)) ||
		    (y == 5 && (x == 0 || x == 2 || x == 8 || x == 10)) ||    
		    (y == 6 && (x == 3 || x == 5 || x == 7 || x == 9 || x == 11)) ||
		    (y == 7 && (x == 4 || x == 6))) {			
	    	
			// At x=2, y=1 the walk reads [1][2] and [1][3], then [0][1] and [0][2].
			for (int i = y; i >= 0; i--)
				if (xLeftC >= -1) { 
					if((xLeftC > -1 && mMatrixGame[i][xLeftC] == value) || (xLeftC + (1) < mWidthPole - 1 && mMatrixGame[i][xLeftC + (1)] == value)) { 
						showHintsRules(mContext.getResources().getString(msg));
						return false;
					} else xLeftC--;
				}

			for (int i = y; i < mHightPole/2; i++)
				if (xRightC < mWidthPole - 1) { 
					if (mMatrixGame[i][xRightC] == value || (xRightC + (1) < (mWidthPole-1) && mMatrixGame[i][xRightC + (1)] == value)) { 
						showHintsRules(mContext.getResources().getString(msg)); 
						return false;
					} else xRightC++;
				}
		}
		
		return true;
	}

	/**
	 * Mirror of isValidateDiagonalCrowns1: walks up-right then down-left over the same two
	 * disjoint cell lists.
	 */
	private boolean isValidateDiagonalCrowns2(int x, int y, int value, int msg) {
		int xLeftC, xRightC;
		
		xLeftC = xRightC = x;
		
		// Even cells: up-right pairs the cursor with its right neighbour, and down-left allows the
		// cursor to reach -1 so column 0 is still read.
		if ((y == 0 && (x == 6 || x == 8)) || (y == 1 && (x == 1 || x == 3 || x == 5 || x == 7 || x == 9)) || (y == 2 && (x == 2 || x == 4 || x == 10 || x == 12)) ||
		    (y == 3 && (x == 1 || x == 9 || x == 11)) || (y == 4 && (x == 0 || x == 2 || x == 10)) || (y == 5 && (x == 1 || x == 3 || x == 5 || x == 9 || x == 11)) ||
		    (y == 6 && (x == 4 || x == 6 || x == 8 || x == 10)) || (y == 7 && x == 5)) 			
		{		
			for (int i = y; i >= 0; i--)
				if (xRightC < (mWidthPole - 1)) { 
					if ((mMatrixGame[i][xRightC] == value) || (xRightC + (1) < mWidthPole - 1 && mMatrixGame[i][xRightC + (1)] == value)) { 
						showHintsRules(mContext.getResources().getString(msg));
						return false;
					} else xRightC++;
				}	
			
			for (int i = y; i<mHightPole/2; i++)
				if (xLeftC >= -1) { 
					if ((xLeftC > -1 && mMatrixGame[i][xLeftC] == value) || (xLeftC + (1) < mWidthPole - 1 && mMatrixGame[i][xLeftC + (1)] == value)) { 
						showHintsRules(mContext.getResources().getString(msg));
						return false;
					} else xLeftC--;
				}	
		}
	    
		if ((y == 0 && x == 7) ||
		    (y == 1 && (x == 2 || x == 4 || x == 6 || x == 8)) ||
		    (y == 2 && (x == 1 || x == 3 || x == 7 || x == 9 || x == 11)) ||
		    (y == 3 && (x == 2 || x == 10 || x == 12)) ||
		    (y == 4 && (x == 1 || x == 3 || x == 11)) ||
		    (y == 5 && (x == 0 || x == 2 || x == 8 || x == 10)) ||    
		    (y == 6 && (x == 3 || x == 5 || x == 7 || x == 9 || x == 11)) ||
		    (y == 7 && (x == 4 || x == 6))) {			
	    	
			for (int i = y; i >= 0; i--)
				if (xRightC <= (mWidthPole - 1)) { 
					if ((xRightC < (mWidthPole - 1) && mMatrixGame[i][xRightC] == value) || (xRightC > 0 && mMatrixGame[i][xRightC - (1)] == value)) { 
						showHintsRules(mContext.getResources().getString(msg));
						return false;
					} else xRightC++;
				}	
			
			for (int i = y; i<mHightPole/2; i++)
				if (xLeftC >= 0) { 
					if (mMatrixGame[i][xLeftC] == value || (xLeftC > 0 && mMatrixGame[i][xLeftC - (1)] == value)) { 
						showHintsRules(mContext.getResources().getString(msg));
						return false;
					} else xLeftC--;
				}
		}
		
		return true;
	}
	
	
	/**
	 * Checks the crowns layout's six regions. Each is a two-row rectangle plus one extra cell: the
	 * top and bottom regions are five wide, the rest four. A cell in a region fails if the value
	 * appears anywhere in that region. The regions share no cell, so at most one block can fail.
	 */
	private boolean isValidateBlockCrowns(int x, int y, int value) {
		
		// Top region: rows 0 and 1, columns 5 to 9, plus row 2 column 7 (eleven cells).
		if (((y == 0 || y ==1) && (x >= 5 && x <= 9)) ||
		    (y == 2 && x == 7)) {
			
			for (int i = (0); i <= (1); i++)
				for (int j = (5); j <= (9); j++) 		
					if (mMatrixGame[i][j] == value) {
						showHintsRules(mContext.getResources().getString(R.string.game_rule_7));
						return false;
					} 
			
			// The extra cell is read on its own because it lies outside the scanned rectangle.
			if (mMatrixGame[2][7] == value) {
				showHintsRules(mContext.getResources().getString(R.string.game_rule_7));
				return false;
			} 
    }

		// Rows 1 and 2, columns 1 to 4, plus row 3 column 2.
		if (((y == 1 || y ==2) && (x >= 1 && x <= 4)) ||
		    (y == 3 && x == 2)) {

			for (int i = (1); i<=(2); i++)
				for (int j = (1); j <= (4); j++) 		
					if (mMatrixGame[i][j] == value) {
						showHintsRules(mContext.getResources().getString(R.string.game_rule_7));
						return false;
					} 
			
			if (mMatrixGame[3][2] == value) {
				showHintsRules(mContext.getResources().getString(R.string.game_rule_7));
				return false;
			} 
    }

		// Rows 2 and 3, columns 9 to 12, plus row 4 column 11.
		if (((y == 2 || y == 3) && (x >= 9 && x <= 12)) ||
		     (y == 4 && x == 11)) {
			
			for (int i = (2); i<=(3); i++)
				for (int j = (9); j <= (12); j++) 		
					if (mMatrixGame[i][j] == value) {
						showHintsRules(mContext.getResources().getString(R.string.game_rule_7));
						return false;
					} 
			
			if (mMatrixGame[4][11] == value) {
				showHintsRules(mContext.getResources().getString(R.string.game_rule_7));
				return false;
			} 
    }
		
		// Rows 4 and 5, columns 0 to 3, plus the cell above at row 3 column 1.
		if (((y == 4 || y == 5) && (x >= 0 && x <= 3)) ||
		     (y == 3 && x == 1)) {
			
			for (int i = (4); i<=(5); i++)
				for (int j = (0); j <= (3); j++) 		
					if (mMatrixGame[i][j] == value) {
						showHintsRules(mContext.getResources().getString(R.string.game_rule_7));
						return false;
					} 
			
			if (mMatrixGame[3][1] == value) {
				showHintsRules(mContext.getResources().getString(R.string.game_rule_7));
				return false;
			} 
    }
		
		// Rows 5 and 6, columns 8 to 11, plus row 4 column 10.
		if (((y == 5 || y == 6) && (x >= 8 && x <= 11)) ||
		     (y == 4 && x == 10)) {
			
			for (int i = (5); i<=(6); i++)
				for (int j = (8); j <= (11); j++) 		
					if (mMatrixGame[i][j] == value) {
						showHintsRules(mContext.getResources().getString(R.string.game_rule_7));
						return false;
					} 
			
			if (mMatrixGame[4][10] == value) {
				showHintsRules(mContext.getResources().getString(R.string.game_rule_7));
				return false;
			} 
    }

		// Bottom region: rows 6 and 7, columns 3 to 7, plus row 5 column 5.
		if (((y == 6 || y == 7) && (x >= 3 && x <= 7)) ||
		     (y == 5 && x == 5)) {
			
			for (int i = (6); i<=(7); i++)
				for (int j = (3); j <= (7); j++) 		
					if (mMatrixGame[i][j] == value) {
						showHintsRules(mContext.getResources().getString(R.string.game_rule_7));
						return false;
					} 
			
			if (mMatrixGame[5][5] == value) {
				showHintsRules(mContext.getResources().getString(R.string.game_rule_7));
				return false;
			} 
    }
		
		return true;
	}	
	
	/**
	 * Checks the sextet layout's six regions, each two rows by three columns; cells outside them,
	 * such as column 5, always pass.
	 */
	private boolean isValidateBlockSextet(int x, int y, int value) {
		// Stays zero, so the k offsets in the loop bounds add nothing.
		int k = 0;
		
		// Regions are rows 0-1 columns 2-4 and 6-8, rows 2-3 columns 0-2 and 8-10, and rows 4-5
		// columns 2-4 and 6-8; none overlap.
		if ((y == 0 || y ==1) && x >= 2 && x <= 4) {
			for (int i = k + (0); i<=1+k; i++)
				for (int j = k + (2); j <= 4+k; j++)
					if (mMatrixGame[i][j] == value) {
						showHintsRules(mContext.getResources().getString(R.string.game_rule_5));
						return false;
					}					
		}	
		
		if ((y == 0 || y ==1) && x >= 6 && x <= 8) {
			for (int i = k + (0); i<=1+k; i++)
				for (int j = k + (6); j <= 8+k; j++)
					if (mMatrixGame[i][j] == value) {
						showHintsRules(mContext.getResources().getString(R.string.game_rule_5));
						return false;
					}					
		}	
		
		if ((y == 2 || y ==3) && x >= 0 && x <= 2) {
			for (int i = k + (2); i<=3+k; i++)
				for (int j = k + (0); j <= 2+k; j++)
					if (mMatrixGame[i][j] == value) {
						showHintsRules(mContext.getResources().getString(R.string.game_rule_5));
						return false;
					}					
		}	

		if ((y == 2 || y ==3) && x >= 8 && x <= 10) {
			for (int i = k + (2); i<=3+k; i++)
				for (int j = k + (8); j <= 10+k; j++)
					if (mMatrixGame[i][j] == value) {
						showHintsRules(mContext.getResources().getString(R.string.game_rule_5));
						return false;
					}					
		}			

		if ((y == 4 || y ==5) && x >= 2 && x <= 4) {
			for (int i = k + (4); i<=5+k; i++)
				for (int j = k + (2); j <= 4+k; j++)
					if (mMatrixGame[i][j] == value) {
						showHintsRules(mContext.getResources().getString(R.string.game_rule_5));
						return false;
					}					
		}	
		
		if ((y == 4 || y ==5) && x >= 6 && x <= 8) {
			for (int i = k + (4); i<=5+k; i++)
				for (int j = k + (6); j <= 8+k; j++)
					if (mMatrixGame[i][j] == value) {
						showHintsRules(mContext.getResources().getString(R.string.game_rule_5));
						return false;
					}					
		}
			
		return true;
	}
	
	/**
	 * First diagonal family for the sextet layout, with the same walk as isValidateDiagonalStar1.
	 * Its first list holds only x+y even cells and its second only odd ones, and they share no
	 * cell.
	 */
	private boolean isValidateDiagonalSextet1(int x, int y, int value, int msg) {
		int xLeftC, xRightC;
		
		xLeftC = xRightC = x;
		
		// Even cells: up-left then down-right, each step checking the cursor column and the one to
		// its left.
		if ((y == 0 && (x == 2 || x == 4 || x == 6 || x == 8)) ||
		    (y == 1 && (x == 3 || x == 7)) ||
		    (y == 2 && (x == 0 || x == 2 || x == 8 || x == 10)) ||
		    (y == 3 && (x == 1 || x == 9)) ||
		    (y == 4 && (x == 2 || x == 4 || x == 6 || x == 8)) ||
		    (y == 5 && (x == 3 || x == 7))) {
			
			for (int i = y; i >= 0; i--) {
				if (xLeftC >= 0) { 
					if (mMatrixGame[i][xLeftC] == value || (xLeftC > 0 && mMatrixGame[i][xLeftC - (1)] == value)) { 
						showHintsRules(mContext.getResources().getString(msg)); 
						return false; 
					} else xLeftC--;			
				} 
			}			

			for (int i = y; i<mHightPole/2; i++) { 
				if (xRightC <= (mWidthPole - 1)) { 
					if (( xRightC < (mWidthPole - 1) && mMatrixGame[i][xRightC] == value ) || ( xRightC > 0 && mMatrixGame[i][xRightC - (1)] == value)) { 
						showHintsRules(mContext.getResources().getString(msg)); 
						return false; 
					} else xRightC++;
				} 
			}	
		}	
		
		// Odd cells: pairs of the cursor and its right neighbour; on the upward walk the cursor
		// may reach -1 so column 0 is still read.
		if ((y == 0 && (x == 3 || x == 7)) ||
		    (y == 1 && (x == 2 || x == 4 || x == 6 || x == 8)) ||
		    (y == 2 && (x == 1 || x == 9)) ||
		    (y == 3 && (x == 0 || x == 2 || x == 8 || x == 10)) ||
		    (y == 4 && (x == 3 || x == 7)) ||    
		    (y == 5 && (x == 2 || x == 4 || x == 6 || x == 8))) {
			
			for (int i = y; i >= 0; i--) {
				if (xLeftC >= -1) { 
					if ((xLeftC > -1 && mMatrixGame[i][xLeftC] == value) || (xLeftC + (1) < mWidthPole-1 && mMatrixGame[i][xLeftC + (1)] == value)) { 
						showHintsRules(mContext.getResources().getString(msg)); 
						return false; 
					} else xLeftC--;			
				}	
			}

			for (int i = y; i<mHightPole/2; i++)
				if (xRightC < mWidthPole-1) { 
					if (mMatrixGame[i][xRightC] == value || (xRightC + (1) < mWidthPole - 1) && mMatrixGame[i][xRightC + (1)] == value) { 
						showHintsRules(mContext.getResources().getString(msg)); 
						return false; 
					} else xRightC++;
				} 
		}	
		
		return true;
	}	

	/**
	 * Mirror of isValidateDiagonalSextet1 for the other family: up-right then down-left, over the
	 * same disjoint even and odd cell lists.
	 */
	private boolean isValidateDiagonalSextet2(int x, int y, int value, int msg) {
		int xLeftC, xRightC;
		
		xLeftC = xRightC = x;
		
		// Even cells: up-right checks the cursor and its right neighbour, and down-left allows -1
		// so column 0 is still read.
		if ((y == 0 && (x == 2 || x == 4 || x == 6 || x == 8)) ||
			(y == 1 && (x == 3 || x == 7)) ||
			(y == 2 && (x == 0 || x == 2 || x == 8 || x == 10)) ||
			(y == 3 && (x == 1 || x == 9)) ||
			(y == 4 && (x == 2 || x == 4 || x == 6 || x == 8)) || 
			(y == 5 && (x == 3 || x == 7))) {
			
			for (int i = y; i >= 0; i--) 
				if (xRightC < mWidthPole-1) { 
					if (mMatrixGame[i][xRightC] == value || (xRightC + (1) < (mWidthPole - 1) && mMatrixGame[i][xRightC + (1)] == value)) { 
						showHintsRules(mContext.getResources().getString(msg)); 
						return false; 
					} else xRightC++;
				} 

			for ( int i = y; i<mHightPole/2; i++)  
				if (xLeftC >= -1) { 
					if ((xLeftC > -1 && mMatrixGame[i][xLeftC] == value) || (xLeftC + (1) < (mWidthPole - 1) && mMatrixGame[i][xLeftC + (1)] == value)) { 
						showHintsRules(mContext.getResources().getString(msg)); 
						return false; 
					} else xLeftC--;			
				}	
		}	
		
		// Odd cells: up-right checks the cursor and its left neighbour up to index mWidthPole - 1,
		// then down-left stops below 0.
		if ((y == 0 && (x == 3 || x == 7)) ||
		    (y == 1 && (x == 2 || x == 4 || x == 6 || x == 8)) ||
		    (y == 2 && (x == 1 || x == 9)) ||
		    (y == 3 && (x == 0 || x == 2 || x == 8 || x == 10)) ||
		    (y == 4 && (x == 3 || x == 7)) ||    
		    (y == 5 && (x == 2 || x == 4 || x == 6 || x == 8))) {
			
			for (int i = y; i >= 0; i--)	
				if (xRightC <= mWidthPole - 1) { 
					if ((xRightC < (mWidthPole - 1) && mMatrixGame[i][xRightC] == value) || (xRightC > 0 && mMatrixGame[i][xRightC - (1)] == value)) { 
						showHintsRules(mContext.getResources().getString(msg)); 
						return false;
					} else xRightC++;			
				}

			for (int i = y; i<mHightPole/2; i++)  
				if (xLeftC >= 0) { 
					if (mMatrixGame[i][xLeftC] == value || (xLeftC > 0 && mMatrixGame[i][xLeftC - (1)] == value)) { 
						showHintsRules(mContext.getResources().getString(msg)); 
						return false;
					} else xLeftC--;
				}
		}	
		
		return true;
	}	
	
	/**
	 * Backdates the start by the saved elapsed time so that one clock covers all sessions of a
	 * puzzle.
	 */
	public void startTimer(long deltaTime) {
		// With 90000 ms saved, stopping 30000 ms after this call gives a total of 120000 ms.
		mStartTimeGame = System.currentTimeMillis() - deltaTime;
	}

	/**
	 * Stores the total elapsed time; mStartTimeGame is left unchanged, so calling this again later
	 * measures from the same start.
	 */
	public void stopTimer() {
		mStopTimeGame = System.currentTimeMillis();
		mDeltaTimeGame = (mStopTimeGame - mStartTimeGame);
	}	
	
	/**
	 * Formats milliseconds as hours:mm:ss and stores the parts. Hours are not padded, but minutes
	 * and seconds are padded to two digits.
	 */
	public void setTime(long deltaTime) {
		
		// The cast binds to deltaTime before the division, and the result is truncated to whole
		// hours.
		mHours = (int) deltaTime/(1000*60*60);
		// 3725000 ms gives hours 1, minutes (3725 - 3600) / 60 = 2 and seconds 3725 - 3600 - 120 =
		// 5, which formats as "1:02:05".
		mMinutes = (int) (deltaTime/1000 - mHours*3600)/60;
		mSeconds = (int) (deltaTime/1000 - mHours*3600 - mMinutes*60);

		String timeString = String.valueOf(mHours) + ":";
		
		if (mMinutes < 10) 
			timeString += "0" + String.valueOf(mMinutes) + ":";
		else timeString += String.valueOf(mMinutes) + ":";

		if (mSeconds < 10) 
			timeString += "0" + String.valueOf(mSeconds);
		else timeString += String.valueOf(mSeconds);
		
		mTimeGame = timeString;
	}	
	
	/**
	 * Sets the score from play time: 0 for an hour or more, otherwise 15, 10 or 5 by minutes.
	 * Tables not named here keep the score loaded from the item.
	 */
	public void scoreGame(int hours, int minutes) {
		
		// These layouts give 15 under 10 minutes, 10 from 10 to 25, and 5 above 25; 12 minutes
		// scores 10.
		if (mTableName.equalsIgnoreCase("sudoku_with_sums") || mTableName.equalsIgnoreCase("sudoku_sextet") || mTableName.equalsIgnoreCase("sudoku_with_crowns") ||mTableName.equalsIgnoreCase("sudoku_star")) {
			if (hours >=1 ) mScoreGame = 0;
			else if (minutes < 10) mScoreGame = 15;
			else if (minutes >= 10 && minutes <= 25) mScoreGame = 10;
			else if (minutes > 25) mScoreGame = 5;
		}	

		// "sudoku_12" uses wider bands: 15 under 15 minutes, 10 from 15 to 40, 5 above 40; 12
		// minutes scores 15.
		if (mTableName.equalsIgnoreCase("sudoku_12")) {
			if (hours >=1 ) mScoreGame = 0;
			else if (minutes < 15) mScoreGame = 15;
			else if (minutes >= 15 && minutes <= 40) mScoreGame = 10;
			else if (minutes > 40) mScoreGame = 5;			
		}		
	}	
	
	public String getTableName() {
		return mTableName;
	}

	public int getHightPole() {
		return mHightPole;
	}
	
	/**
	 * The size setters only store the value; mMatrixGame is not rebuilt, so the new size affects
	 * only later indexing and rebuilds.
	 */
	public void setHightPole(int hightPole) {
		mHightPole = hightPole;
	}
	
	public int getWidthPole() {
		return mWidthPole;
	}
	
	public void setWidthPole(int widthPole) {
		mWidthPole = widthPole;
	}	

	public int getHightBlock() {
		return mHightBlock;
	}
	
	public void setHightBlock(int hightBlock) {
		mHightBlock = hightBlock;
	}
	
	public int getWidthBlock() {
		return mWidthBlock;
	}
	
	public void setWidthBlock(int widthBlock) {
		mWidthBlock = widthBlock;
	}
	
	/**
	 * Returns the array held here, not a copy, so writes by the caller change the locked-clue
	 * grid.
	 */
	public int[] getStartGame() {
		return mStartGame;
	}
	
	/**
	 * Stores the caller's array as the start grid, which controls the locked-cell checks in
	 * setTileIfValid.
	 */
	public void setStartGame(int[] game) {
		mStartGame = game;
	}	
	
	/**
	 * Returns the live player grid; changing it outside setTileCurrentGame leaves mMatrixGame out
	 * of step until the next rebuild.
	 */
	public int[] getCurrentGame() {
		return mCurrentGame;
	}

	public int[] getEndGame() {
		return mEndGame;
	}	
	
	public long getDeltaTimeGame() {
		return mDeltaTimeGame;
	}

	public String getTimeGame() {
		return mTimeGame;
	}

	public int getHours() {
		return mHours;
	}

	public int getMinutes() {
		return mMinutes;
	}
	
	public int getScoreGame() {
		return mScoreGame;
	}	
	
	public int getSelX() {
		return mSelX;
	}
	
	public int getSelY() {
		return mSelY;
	}	
	
	/**
	 * The sum getters return null for tables other than "sudoku_with_sums", since initSumsGame is
	 * not called for them.
	 */
	public int[] getSumsTopGame() {
		return mSumsTopGame;
	}	
	
	public int[] getSumsBottomGame() {
		return mSumsBottomGame;
	}
	
	public int[] getSumsLeftGame() {
		return mSumsLeftGame;
	}		
	
	public int[] getSumsRightGame() {
		return mSumsRightGame;
	}	
}

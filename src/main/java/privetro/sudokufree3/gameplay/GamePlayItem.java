/*
 * Holds one saved puzzle as plain fields with getters and setters and no logic. It stores the
 * table name and number, grid and block sizes, the start, current and solution board strings,
 * state, score, elapsed time and selected cell, and strings for labels, areas, even/odd marks and
 * side sums. The constructor sets only the identity and sizes, and the other fields stay null or 0
 * until set. GamePlayFragment hands a fresh item to the database manager right after building it.
 */
package privetro.sudokufree3.gameplay;

public class GamePlayItem {
	
	private int mID;
	private String mTableName;
	private int mHightPole;
	private int mWidthPole;
	private int mHightBlock;
	private int mWidthBlock;
	private int mNumberGame;
	/**
	 * Board strings made by GamePlay.toPuzzleString. GamePlayFragment compares the current one
	 * with the start and end ones to decide whether a game is untouched, in progress or solved.
	 */
	private String mStartCodeGame;
	private String mCurrentCodeGame;
	private String mEndCodeGame;
	/**
	 * GamePlayFragment writes "start", "continue" or "end" here, and treats "end" as a finished
	 * game that ignores further input.
	 */
	private String mStateGame;
	private int mScoreGame;
	/**
	 * Elapsed time is kept twice, as the raw number from GamePlay.getDeltaTimeGame and as a
	 * formatted string. The reset paths set them to 0 and "0:00:00".
	 */
	private long mDeltaTimeGame;
	private String mTimeGame;
	private String mVlabels;
	private String mHlabels;
	/**
	 * The cell selected in the view, saved on pause and restored when the view is built. It is
	 * reset to 0,0 for an untouched game.
	 */
	private int mSelX;
	private int mSelY;
	private String mAreasCodeGame;
	private String mEvenOddCodeGame;
	/**
	 * Clue strings for the four sides of the board. These fields are public and also have
	 * accessors.
	 */
	public String mSumsTopCodeGame;
	public String mSumsBottomCodeGame;
	public String mSumsLeftCodeGame;
	public String mSumsRightCodeGame;
	
	/**
	 * The sizes come from GamePlayFragment.initGamePlayItem, and numberGame is stored as given.
	 */
	public GamePlayItem(String tableName, int numberGame, int hightPole, int widthPole, int hightBlock, int widthBlock) {
		mTableName = tableName;
		mHightPole = hightPole;
		mWidthPole = widthPole;
		mHightBlock = hightBlock;
		mWidthBlock = widthBlock;
		mNumberGame = numberGame;	
	}
	
	public int getID() {
		return mID;
	}
	
	public void setID(int id) {
		mID = id;
	}
		
	public String getTableName() {
		return mTableName;
	}

	public void setTableName(String tableName) {
		mTableName = tableName;
	}

	public int getHightPole() {
		return mHightPole;
	}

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

	public int getNumberGame() {
		return mNumberGame;
	}

	public void setNumberGame(int numberGame) {
		mNumberGame = numberGame;
	}

	public String getStartCodeGame() {
		return mStartCodeGame;
	}

	public void setStartCodeGame(String startCodeGame) {
		mStartCodeGame = startCodeGame;
	}

	public String getCurrentCodeGame() {
		return mCurrentCodeGame;
	}

	public void setCurrentCodeGame(String currentCodeGame) {
		mCurrentCodeGame = currentCodeGame;
	}

	public String getEndCodeGame() {
		return mEndCodeGame;
	}

	public void setEndCodeGame(String endCodeGame) {
		mEndCodeGame = endCodeGame;
	}
	
	public String getStateGame() {
		return mStateGame;
	}

	public void setStateGame(String stateGame) {
		mStateGame = stateGame;
	}

	public int getScoreGame() {
		return mScoreGame;
	}

	public void setScoreGame(int scoreGame) {
		mScoreGame = scoreGame;
	}
	
	public long getDeltaTimeGame() {
		return mDeltaTimeGame;
	}

	public void setDeltaTimeGame(long deltaTimeGame) {
		mDeltaTimeGame = deltaTimeGame;
	}
	
	public String getTimeGame() {
		return mTimeGame;
	}
	
	public void setTimeGame(String time) {
		mTimeGame = time;
	}
	
	public String getVlabels() {
		return mVlabels;
	}

	public void setVlabels(String vlabels) {
		mVlabels = vlabels;
	}

	public String getHlabels() {
		return mHlabels;
	}

	public void setHlabels(String hlabels) {
		mHlabels = hlabels;
	}
	
	public int getSelX() {
		return mSelX;
	}

	public void setSelX(int selX) {
		mSelX = selX;
	}

	public int getSelY() {
		return mSelY;
	}

	public void setSelY(int selY) {
		mSelY = selY;
	}
	
	public String getAreasCodeGame() {
		return mAreasCodeGame;
	}

	public void setAreasCodeGame(String areasCodeGame) {
		mAreasCodeGame = areasCodeGame;
	}

	public String getEvenOddCodeGame() {
		return mEvenOddCodeGame;
	}

	public void setEvenOddCodeGame(String evenOddCodeGame) {
		mEvenOddCodeGame = evenOddCodeGame;
	}

	public String getSumsTopCodeGame() {
		return mSumsTopCodeGame;
	}

	public void setSumsTopCodeGame(String sumsTopCodeGame) {
		this.mSumsTopCodeGame = sumsTopCodeGame;
	}

	public String getSumsBottomCodeGame() {
		return mSumsBottomCodeGame;
	}

	public void setSumsBottomCodeGame(String sumsBottomCodeGame) {
		this.mSumsBottomCodeGame = sumsBottomCodeGame;
	}

	public String getSumsLeftCodeGame() {
		return mSumsLeftCodeGame;
	}

	public void setSumsLeftCodeGame(String sumsLeftCodeGame) {
		this.mSumsLeftCodeGame = sumsLeftCodeGame;
	}

	public String getSumsRightCodeGame() {
		return mSumsRightCodeGame;
	}

	public void setSumsRightCodeGame(String sumsRightCodeGame) {
		this.mSumsRightCodeGame = sumsRightCodeGame;
	}

}

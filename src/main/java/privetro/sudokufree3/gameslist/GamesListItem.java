/*
 * Holds one row of the games list: its table, game number, state text, time text, score and ID.
 * The three-argument constructor fills only the table, number and state. ID and score stay 0, and
 * time stays null, until their setters run. The adapter uses the game number both as the shown
 * number and to decide whether the game can be played.
 */
package privetro.sudokufree3.gameslist;

/**
 * Model data for list of games
**/
public class GamesListItem {

	private int mID;
	private String mTableName;
	private int mNumberGame;
	private String mStateGame;
	private String mTimeGame;
	private int mScoreGame;
	
	public GamesListItem(){}
	public GamesListItem(String tableName,int numberGame,String stateGame){
		this.mTableName = tableName;
		this.mNumberGame = numberGame;
		this.mStateGame = stateGame;
	}
	public int getID() {
		return mID;
	}
	public void setID(int iD) {
		this.mID = iD;
	}
	public String getTableName() {
		return mTableName;
	}
	public void setTableName(String tableName) {
		this.mTableName = tableName;
	}
	public int getNumberGame() {
		return mNumberGame;
	}
	public void setNumberGame(int numberGame) {
		this.mNumberGame = numberGame;
	}
	public String getStateGame() {
		return mStateGame;
	}
	public void setStateGame(String stateGame) {
		this.mStateGame = stateGame;
	}
	public String getTimeGame() {
		return mTimeGame;
	}
	public void setTimeGame(String timeGame) {
		this.mTimeGame = timeGame;
	}
	public int getScoreGame() {
		return mScoreGame;
	}
	public void setScoreGame(int scoreGame) {
		this.mScoreGame = scoreGame;
	}	  
}

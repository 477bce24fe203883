/*
 * Pairs a sudoku type's shown label with an int id; initGamesMenu fills the id with the string
 * resource the label was read from, so the text can be found again from the id.
 */
package privetro.sudokufree3.gamesmenu;

/**
 * Model data for list of types of games 
**/
public class GamesMenuItem {

	private String mGamesMenuItem;
	private int mGamesMenuItemID;
	 
	public GamesMenuItem(String gamesMenuItem,int gamesMenuItemID){
		this.mGamesMenuItem = gamesMenuItem;
		this.mGamesMenuItemID = gamesMenuItemID;
	}
	public String getGamesMenuItem() {
		return mGamesMenuItem;
	}
	public void setGamesMenuItem(String gamesMenuItem) {
		this.mGamesMenuItem = gamesMenuItem;
	}
	public int getGamesMenuItemID() {
		return mGamesMenuItemID;
	}
	public void setGamesMenuItemID(int gamesMenuItemID) {
		this.mGamesMenuItemID = gamesMenuItemID;
	}
	
	
}

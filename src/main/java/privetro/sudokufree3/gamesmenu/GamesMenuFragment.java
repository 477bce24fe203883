/*
 * Shows the menu of sudoku types and opens GamesListActivity for the type the user taps, passing
 * that type's table name as an intent extra. Five GamesMenuItemView widgets from the layout each
 * get their label and one shared click listener, which maps the view id to a table name.
 * GamesListFragment reads the same extra key to choose the table it loads. The options menu offers
 * scores, help and exit, handled as in the games list.
 */
package privetro.sudokufree3.gamesmenu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import privetro.sudokufree3.R;
import privetro.sudokufree3.gameslist.GamesListActivity;
import privetro.sudokufree3.help.HelpActivity;
import privetro.sudokufree3.scores.ScoresActivity;
import privetro.sudokufree3.splash.SplashActivity;

import java.util.ArrayList;

/**
 * Fragment creality list of types of games
**/
public class GamesMenuFragment extends Fragment{
	// Data List Menu Item
	private ArrayList<GamesMenuItem> mList; 

	/** Default constructor */
	public GamesMenuFragment() {}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// This reads resources, which needs the fragment attached, as it is by the time onCreate
		// runs.
		initGamesMenu();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.games_menu, parent, false);
		getActivity().setTitle(R.string.menu);
		View.OnClickListener gamesMenuItem = new View.OnClickListener() {
			// A single Intent is made when the listener is built and reused for every tap; each
			// case overwrites the same extra, so the last tapped type is the one sent. For
			// example, tapping sextet and then star sends sudoku_star the second time.
			Intent intent = new Intent(getActivity(), GamesListActivity.class);
			@Override
			public void onClick(View v) {
				// Only the five views below get this listener; an id outside these cases would do
				// nothing.
				switch(v.getId()){
				case R.id.menu_item_sudoku_sextet:
					// These strings are the table names GamesListFragment later passes to
					// getListGames.
					intent.putExtra("privetro.sudoku.gameplay.table_name", "sudoku_sextet");
					startActivity(intent);
					break;
				case R.id.menu_item_sudoku_with_crowns:
					intent.putExtra("privetro.sudoku.gameplay.table_name", "sudoku_with_crowns");
					startActivity(intent);
					break;
				case R.id.menu_item_sudoku_star:
					intent.putExtra("privetro.sudoku.gameplay.table_name", "sudoku_star");
					startActivity(intent);
					break;	
				case R.id.menu_item_sudoku_with_sums:
					intent.putExtra("privetro.sudoku.gameplay.table_name", "sudoku_with_sums");
					startActivity(intent);
					break;
				case R.id.menu_item_sudoku_12:
					intent.putExtra("privetro.sudoku.gameplay.table_name", "sudoku_12");
					startActivity(intent);
					break;
				}
			} 
		};
		// Each item gets its text here, before it is first drawn, because onDraw measures that
		// text and fails on a null value.
		GamesMenuItemView menuItem = (GamesMenuItemView)v.findViewById(R.id.menu_item_sudoku_with_sums);
		menuItem.setTextDisplay(getString(R.string.menu_item_sudoku_with_sums));
		menuItem.setOnClickListener(gamesMenuItem);
		menuItem = (GamesMenuItemView)v.findViewById(R.id.menu_item_sudoku_12);
		menuItem.setTextDisplay(getString(R.string.menu_item_sudoku_12));
		menuItem.setOnClickListener(gamesMenuItem);
		menuItem = (GamesMenuItemView)v.findViewById(R.id.menu_item_sudoku_sextet);
		menuItem.setTextDisplay(getString(R.string.menu_item_sudoku_sextet));
		menuItem.setOnClickListener(gamesMenuItem);
		menuItem = (GamesMenuItemView)v.findViewById(R.id.menu_item_sudoku_with_crowns);
		menuItem.setTextDisplay(getString(R.string.menu_item_sudoku_with_crowns));
		menuItem.setOnClickListener(gamesMenuItem);
		menuItem = (GamesMenuItemView)v.findViewById(R.id.menu_item_sudoku_star);
		menuItem.setTextDisplay(getString(R.string.menu_item_sudoku_star));
		menuItem.setOnClickListener(gamesMenuItem);
		return v;
	}
	/**
	 * Method for initialization menu for item
	 */
	private void initGamesMenu(){
		// Pairs each label's resolved string with its resource id, in the same order as the views
		// are set up in onCreateView.
		mList = new ArrayList<GamesMenuItem>();
		mList.add(new GamesMenuItem(getResources().getString(R.string.menu_item_sudoku_with_sums), R.string.menu_item_sudoku_with_sums));
		mList.add(new GamesMenuItem(getResources().getString(R.string.menu_item_sudoku_12), R.string.menu_item_sudoku_12));
		mList.add(new GamesMenuItem(getResources().getString(R.string.menu_item_sudoku_sextet), R.string.menu_item_sudoku_sextet));
		mList.add(new GamesMenuItem(getResources().getString(R.string.menu_item_sudoku_with_crowns), R.string.menu_item_sudoku_with_crowns));
		mList.add(new GamesMenuItem(getResources().getString(R.string.menu_item_sudoku_star), R.string.menu_item_sudoku_star));
	}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_type_games, menu);
	}	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
			// SudokuMenuList 
			case R.id.menu_item_scores: 
				Intent i = new Intent(getActivity(), ScoresActivity.class);  
				startActivity(i);
				return true;
			// HelpSudoku 
			case R.id.menu_item_help:
				i = new Intent(getActivity(), HelpActivity.class);  
				startActivity(i);
				return true;
			// Exit Sudoku 
			case R.id.menu_item_exit:
				i = new Intent(getActivity(), SplashActivity.class);
				// CLEAR_TOP removes the activities above an existing SplashActivity in the task,
				// and the finish extra goes along with the intent.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("finish", true);
				startActivity(i);
				return true;
			// Items not handled here go to the base class, which returns false.
			default: return super.onOptionsItemSelected(item);
		}
	}
	
}

/*
 * Loads the games of one table from GamesDBManager and shows them in a ListView through
 * GamesListAdapter. The table name comes from the hosting activity's intent, under the same extra
 * key the games menu sets. The list is queried once in onCreate and again on each later onResume,
 * so the rows match the database each time the screen comes back. The options menu opens scores or
 * help, or exits through SplashActivity.
 */
package privetro.sudokufree3.gameslist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import privetro.sudokufree3.GamesDBManager;
import privetro.sudokufree3.R;
import privetro.sudokufree3.help.HelpActivity;
import privetro.sudokufree3.scores.ScoresActivity;
import privetro.sudokufree3.splash.SplashActivity;

import java.util.ArrayList;

/**
 * Fragment creality list of games
**/
public class GamesListFragment extends Fragment {
	// Layout
	private ListView mListView;
	private GamesListAdapter mAdapter;
	private String mTableName;
	// DataBase
	private GamesDBManager mDBManager;
	private ArrayList<GamesListItem> mList;
	// Parameters
	private Boolean mInitCreate = false;
	
	/** Default constructor */
	public GamesListFragment() {}
	   
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// A missing extra gives null, which is passed as is to getListGames.
		mTableName = getActivity().getIntent().getStringExtra("privetro.sudoku.gameplay.table_name");
		mDBManager = GamesDBManager.getInstance(getActivity(), 1);
		mList = mDBManager.getListGames(mTableName);
		mInitCreate = true;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		getActivity().setTitle(R.string.list);
		View v = inflater.inflate(R.layout.games_list, parent, false);
		mListView = (ListView) v.findViewById(R.id.gamesList);
		mAdapter = new GamesListAdapter(getActivity(), mList);
		mListView.setAdapter(mAdapter);
		return v;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Update games list, if not OnCreate("No init")
		if(mInitCreate){
			mInitCreate = false;
		} else 
		if(mDBManager != null){
			mList = mDBManager.getListGames(mTableName);
			// A new adapter replaces the old one, so the remembered pressed row is dropped and no
			// radio button shows checked after the return.
			mAdapter = new GamesListAdapter(getActivity(), mList);
			mListView.setAdapter(mAdapter);
		} 
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_list_games, menu);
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

/*
 * Builds a screen that shows the total score stored for each of five games and the sum of all
 * five. onCreate runs first and prepares the two things onCreateView relies on: the typeface,
 * which is left null for Polish and Spanish, and the database manager. onCreateView then repeats
 * one step for each game key: it styles that game's label and score views, reads the total, shows
 * it and adds it to a running sum. The options menu opens the games menu or help. Its exit item
 * sends a flagged intent to the splash screen, which then finishes.
 */
package privetro.sudokufree3.scores;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import privetro.sudokufree3.GamesDBManager;
import privetro.sudokufree3.R;
import privetro.sudokufree3.gamesmenu.GamesMenuActivity;
import privetro.sudokufree3.help.HelpActivity;
import privetro.sudokufree3.splash.SplashActivity;

/**
 * Fragment for showing the total scores collected for 5 games.
 *
 */
public class ScoresFragment extends Fragment {

	// font object
	private Typeface mCustomFont;
	
	// for database access
	private GamesDBManager mDBManager;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Asking for an options menu here is what makes the framework call onCreateOptionsMenu and
		// onOptionsItemSelected below.
		super.onCreate(savedInstanceState);
		// for action bar
		setHasOptionsMenu(true);
	    
	    // check for language
		String language = getActivity().getApplicationContext()
					.getResources().getConfiguration().locale.getLanguage();

		// no custom font for Polish and Espanol
		if (language.equalsIgnoreCase("pl") || language.equalsIgnoreCase("es")) {
			// For these languages every setTypeface call in onCreateView receives null instead of
			// the asset font.
			mCustomFont = null;
		}
		else {			
					
			String customFont = "fonts/SkazkaForSerge Medium.ttf";
					
			// The font is loaded once per fragment creation and the same Typeface object is shared
			// by every label in onCreateView.
			mCustomFont = Typeface.createFromAsset(getActivity().getAssets(), customFont);
		}		
				
		// for database access
		mDBManager = GamesDBManager.getInstance(getActivity(), 1);				
	}
	
	/**
	 * Reads mCustomFont and mDBManager, so it depends on onCreate having set them first.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {

		// layout
		View v = inflater.inflate(R.layout.scores, parent, false);

		// set title for the activity
		getActivity().setTitle(R.string.scores);

		// for total scores
		int totalScoreGame, totalScoreAllGames = 0;
		
		// title for games with sums
		TextView titleTextView = (TextView)v.findViewById(R.id.titleTextView);
		titleTextView.setTypeface(mCustomFont);

		// Sudoku games with sums title
		TextView titleSudokuWithSumsTextView = (TextView)v.findViewById(R.id.titleWithSumsTextView);
		titleSudokuWithSumsTextView.setTypeface(mCustomFont);
		
		// scores for Sudoku games with sums
		TextView sudokuWithSumsScoresTextView = (TextView)v.findViewById(R.id.scoresWithSumsTextView);
		sudokuWithSumsScoresTextView.setTypeface(mCustomFont);		
		
		// The key string has to match the key used when scores are saved through GamesDBManager.
		// The value is shown with a leading colon, so a stored total of 40 displays as ": 40".
		totalScoreGame = mDBManager.getTotalScoreGame("sudoku_with_sums");
		sudokuWithSumsScoresTextView.setText(": " + totalScoreGame);
		
		// totalScoreGame is reused for each game, so its value must be added to the sum before the
		// next query overwrites it.
		totalScoreAllGames += totalScoreGame;
		
		// Sudoku 12 title
		TextView titleSudoku12TextView = (TextView) v.findViewById(R.id.titleSudoku12TextView);
		titleSudoku12TextView.setTypeface(mCustomFont);
		
		// scores for Sudoku 12
		TextView sudoku12ScoresTextView = (TextView) v.findViewById(R.id.scoresSudoku12TextView);
		sudoku12ScoresTextView.setTypeface(mCustomFont);		
			
		// Same pattern for the second game: query by key, display, then add to the running sum.
		totalScoreGame = mDBManager.getTotalScoreGame("sudoku_12");

		sudoku12ScoresTextView.setText(": " + totalScoreGame);
		
		totalScoreAllGames += totalScoreGame;
				
		// Sudoku sextet title
		TextView titleSextetTextView = (TextView) v.findViewById(R.id.titleSextetTextView);
		titleSextetTextView.setTypeface(mCustomFont);
		
		// scores for Sudoku sextet
		TextView sextetScoresTextView = (TextView) v.findViewById(R.id.scoresSextetTextView);
		sextetScoresTextView.setTypeface(mCustomFont);
		
		// Third game key, handled the same way.
		totalScoreGame = mDBManager.getTotalScoreGame("sudoku_sextet");
				
		sextetScoresTextView.setText(": " + totalScoreGame);
		
		totalScoreAllGames += totalScoreGame;
		
		// Sudoku Crowns title
		TextView titleCrownsTextView = (TextView) v.findViewById(R.id.titleCrownsTextView);
		titleCrownsTextView.setTypeface(mCustomFont);
		
		// scores for Sudoku Crowns
		TextView crownsScoresTextView = (TextView) v.findViewById(R.id.scoresCrownsTextView);
		crownsScoresTextView.setTypeface(mCustomFont);
		
		// Fourth game key, handled the same way.
		totalScoreGame = mDBManager.getTotalScoreGame("sudoku_with_crowns");
				
		crownsScoresTextView.setText(": " + totalScoreGame);
				
		totalScoreAllGames += totalScoreGame;
				
		// Sudoku Star title
		TextView titleStarTextView = (TextView) v.findViewById(R.id.titleStarTextView);
		titleStarTextView.setTypeface(mCustomFont);
		
		// scores for Sudoku Star
		TextView starScoresTextView = (TextView) v.findViewById(R.id.scoresStarTextView);
		starScoresTextView.setTypeface(mCustomFont);
		
		totalScoreGame = mDBManager.getTotalScoreGame("sudoku_star");
		
		starScoresTextView.setText(": " + totalScoreGame);
	
		totalScoreAllGames += totalScoreGame;
				
		// title for total sum of scores
		TextView titleTotalTextView = (TextView) v.findViewById(R.id.titleTotalTextView);
		titleTotalTextView.setTypeface(mCustomFont);
		
		// total sum of scores
		TextView totalScoreTextView = (TextView) v.findViewById(R.id.scoresTotalTextView);
		totalScoreTextView.setTypeface(mCustomFont);
		// Totals of 40, 25, 0, 10 and 5 produce a sum of 80, which displays as ": 80".
		totalScoreTextView.setText(": " + totalScoreAllGames);
						
		return v;
	}
	
	@Override	
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		super.onCreateOptionsMenu(menu, inflater);
		// The item ids in this menu resource must match the cases in onOptionsItemSelected.
		inflater.inflate(R.menu.menu_scores, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		Intent i;
		
		// Each handled item starts an activity and returns true to mark the selection as consumed.
		switch (item.getItemId()) {
		case R.id.menu_item_games:
			i = new Intent(getActivity(), GamesMenuActivity.class);
			startActivity(i);
			return true;			
		case R.id.menu_item_help:
			i = new Intent(getActivity(), HelpActivity.class);
			startActivity(i);
			return true;
		case R.id.menu_item_exit:
			i = new Intent(getActivity(), SplashActivity.class);
			// FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing SplashActivity in
			// the task, so they are removed before it receives the intent.
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// SplashFragment reads this extra and finishes its activity, which ends the remaining
			// screen.
			i.putExtra("finish",  true);
			startActivity(i);
			return true;
		default:
			// Ids not handled above are passed on to the superclass.
			return super.onOptionsItemSelected(item);				
		}		
	}

}

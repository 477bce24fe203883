package privetro.sudokufree3.gameslist;

import android.support.v4.app.Fragment;

import privetro.sudokufree3.SupportFrameActivity;

/**
 * Activity Host creality list of games fragment
 * "GamesListFragment"
**/
public class GamesListActivity extends SupportFrameActivity {
	
	/**
	 * Supplies the games list fragment; SupportFrameActivity hosts whatever this returns.
	 */
	@Override
	protected Fragment createFragment() {
		return new GamesListFragment();
	}
	
}

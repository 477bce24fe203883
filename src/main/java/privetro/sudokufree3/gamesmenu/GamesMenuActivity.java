package privetro.sudokufree3.gamesmenu;

import android.support.v4.app.Fragment;

import privetro.sudokufree3.SupportFrameActivity;

/**
 * Activity Host creality list of types of games fragment
 * "GamesMenuFragment"
**/
public class GamesMenuActivity extends SupportFrameActivity {
	
	@Override
	protected Fragment createFragment() {
		// Supplies the game type menu fragment; SupportFrameActivity hosts whatever this returns.
		return new GamesMenuFragment();
	}
	
}

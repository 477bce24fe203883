package privetro.sudokufree3.scores;

import android.support.v4.app.Fragment;

import privetro.sudokufree3.SupportFrameActivity;

/**
 * Activity for showing total scores collected for user in 5 games.
 *
 */
public class ScoresActivity extends SupportFrameActivity {

	/**
	 * Hosts ScoresFragment, which reads the totals itself, so no extras are passed.
	 */
	@Override
	protected Fragment createFragment() {
		return new ScoresFragment();		
	}

}

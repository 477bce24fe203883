package privetro.sudokufree3.help;

import android.support.v4.app.Fragment;

import privetro.sudokufree3.SupportFrameActivity;

/**
 * Activity for presenting help for the game.
 *
 */
public class HelpActivity extends SupportFrameActivity {

	
	/**
	 * Called by SupportFrameActivity to supply the single fragment this screen hosts.
	 */
	@Override
	protected Fragment createFragment() {
		return new HelpFragment();		
	}
}

package privetro.sudokufree3.gameplay;

import android.support.v4.app.Fragment;

import privetro.sudokufree3.SupportFrameActivity;

/**
 * Hosts a GamePlayFragment as its only content.
 */
public class GamePlayActivity extends SupportFrameActivity {

	@Override
	protected Fragment createFragment() {
		// Create an instantiation of the fragment to back the new activity
		return new GamePlayFragment();
	}

}

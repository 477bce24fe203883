package privetro.sudokufree3.splash;

import android.support.v4.app.Fragment;

import privetro.sudokufree3.SupportFrameActivity;

/**
 * Activity for showing splash screen for the app.
 *
 */
public class SplashActivity extends SupportFrameActivity {

	/**
	 * The splash screen is also the exit target, so it must stay reachable via CLEAR_TOP.
	 */
	@Override
	protected Fragment createFragment() {
		return new SplashFragment();
	}
	
	@Override
	public void onDestroy() {
		
		super.onDestroy();
	}
}

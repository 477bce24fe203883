package privetro.sudokufree3;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/**
 * Activity that hosts the single fragment given by createFragment() in its container.
 */
public abstract class SupportFrameActivity extends FragmentActivity {

	/**
	 * Called only when the container is empty; the fragment it returns is added to
	 * R.id.fragmentContainer and is held by the fragment manager from then on.
	 */
	protected abstract Fragment createFragment();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must contain R.id.fragmentContainer before the lookup below runs.
		setContentView(R.layout.activity_fragment);

		// An activity re-created from its saved state already holds its fragment.
		FragmentManager fm = getSupportFragmentManager();
		if (fm.findFragmentById(R.id.fragmentContainer) == null) {
			fm.beginTransaction().add(R.id.fragmentContainer, createFragment()).commit();
		}
	}
}

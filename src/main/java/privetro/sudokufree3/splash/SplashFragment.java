/*
 * Shows the app's splash image, and tapping the image opens the games menu. The same screen also
 * serves as the exit path: when its intent carries the boolean extra "finish" set to true, it
 * finishes its own activity.
 */
package privetro.sudokufree3.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caverock.androidsvg.SVGImageView;

import privetro.sudokufree3.R;
import privetro.sudokufree3.gamesmenu.GamesMenuActivity;

/**
 * Fragment for displaying splash screen for the app.
 *
 */
public class SplashFragment extends Fragment {


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {

		// need to finish the activity
		if (getActivity().getIntent().getBooleanExtra("finish", false)) {			
			// The method does not return early after this call, so the layout is still inflated
			// and returned.
			getActivity().finish();
		}
		
		// layout
		View v = inflater.inflate(R.layout.splash, parent, false);

		// set title for activity
		getActivity().setTitle(R.string.app_title);		
		
		SVGImageView splashSVGImageView = (SVGImageView) v.findViewById(R.id.imageSplash);	
		// The splash activity stays underneath the games menu, which lets the exit item's
		// clear-top intent come back to it later.
		splashSVGImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Intent i = new Intent(getActivity(), GamesMenuActivity.class);
				startActivity(i);								
			}
		});
		
		return v;		
	}
}

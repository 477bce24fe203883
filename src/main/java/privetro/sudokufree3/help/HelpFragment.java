package privetro.sudokufree3.help;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import privetro.sudokufree3.R;

/**
 * Fragment for showing how to play and the rules of the five games.
 *
 */
public class HelpFragment extends Fragment {

	/**
	 * Sets the activity title each time the view is built, so a re-created help screen also gets
	 * the help title.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {

		// layout
		View v = inflater.inflate(R.layout.help, parent, false);

		// set title for activity
		getActivity().setTitle(R.string.help);

		return v;
	}
}

/*
 * Checks the start path. The package's launch intent must resolve to SplashActivity, whose image
 * has a drawable and opens the games menu when tapped. Each of the five menu items must then start
 * the games list with its own table name.
 */
package privetro.sudokufree3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import privetro.sudokufree3.gameslist.GamesListActivity;
import privetro.sudokufree3.gamesmenu.GamesMenuActivity;
import privetro.sudokufree3.splash.SplashActivity;

/**
 * The start: the launcher activity of the manifest, its splash image and the games menu.
 */
public class StartTest extends AppTestCase {

	@Test
	public void launcherShowsSplashAndOpensGamesMenu() throws Exception {
		// The launcher is read from the manifest through the package manager, so changing the
		// launcher activity fails this test.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("privetro.sudokufree3");
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		assertEquals(SplashActivity.class, launcher);
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

		ImageView image = (ImageView) splash.findViewById(R.id.imageSplash);
		assertNotNull(image.getDrawable());
		image.performClick();
		Intent menu = shadowOf(splash).getNextStartedActivity();
		assertEquals(GamesMenuActivity.class.getName(), menu.getComponent().getClassName());

		Activity games = Robolectric.buildActivity(GamesMenuActivity.class, menu).setup().get();
		int[] items = { R.id.menu_item_sudoku_with_sums, R.id.menu_item_sudoku_12, R.id.menu_item_sudoku_sextet,
				R.id.menu_item_sudoku_with_crowns, R.id.menu_item_sudoku_star };
		// Parallel to items: the k-th menu item must open the list for the k-th table.
		String[] tables = { "sudoku_with_sums", "sudoku_12", "sudoku_sextet", "sudoku_with_crowns", "sudoku_star" };
		for (int k = 0; k < items.length; k++) {
			games.findViewById(items[k]).performClick();
			// Each click's intent is taken off the queue here, so the next iteration reads only
			// its own item's intent.
			Intent list = shadowOf(games).getNextStartedActivity();
			assertEquals(GamesListActivity.class.getName(), list.getComponent().getClassName());
			assertEquals(tables[k], list.getStringExtra("privetro.sudoku.gameplay.table_name"));
		}
	}
}

package privetro.sudokufree3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import privetro.sudokufree3.gameplay.GamePlay;
import privetro.sudokufree3.gameplay.GamePlayActivity;
import privetro.sudokufree3.gameplay.GamePlayFragment;
import privetro.sudokufree3.gameplay.GamePlayItem;
import privetro.sudokufree3.gameplay.GameView;

/**
 * Helpers that drive the app's screens as a player does: open a game as the games list does, tap
 * a cell or triangle of the board, press a button by its label.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	@Before
	public void resetDatabase() {
		// Clears the singleton so that getInstance builds a new manager for each test instead of
		// reusing the one left by the previous test.
		GamesDBManager.mGamesDBManager = null;
	}

	protected static void idle(long millis) {
		// Runs main-looper work that falls due within this many milliseconds of looper time;
		// idle(0) runs only the work already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	protected static ActivityController<GamePlayActivity> openGame(String table, int number) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), GamePlayActivity.class);
		i.putExtra(GamePlayFragment.EXTRA_TABLE_NAME, table);
		i.putExtra(GamePlayFragment.EXTRA_GAME_NUMBER, number);
		ActivityController<GamePlayActivity> controller = Robolectric.buildActivity(GamePlayActivity.class, i).setup();
		// Lets the work the activity posted during setup run before the test reads the board.
		idle(0);
		return controller;
	}

	protected static GamePlayItem stored(String table, int number) {
		// The probe item carries only the table and the number; its other four fields are zero.
		return GamesDBManager.getInstance(RuntimeEnvironment.getApplication(), 1)
				.getGamePlay(new GamePlayItem(table, number, 0, 0, 0, 0));
	}

	protected static GameView gameView(Activity activity) {
		return (GameView) activity.findViewById(R.id.gameView);
	}

	protected static boolean isFigure(GamePlay game) {
		// Sextet, crowns and star are the figure boards; the sums board and the 12 board are plain
		// grids.
		return game.getTableName().matches("sudoku_(sextet|with_crowns|star)");
	}

	/** Columns of the model: one less than the pole width on the figure boards. */
	protected static int columns(GamePlay game) {
		return isFigure(game) ? game.getWidthPole() - 1 : game.getWidthPole();
	}

	/** Enters every missing digit of the board as a player does: tap the cell, press the digit. */
	protected static void enterSolution(Activity activity) throws Exception {
		GameView view = gameView(activity);
		GamePlay game = view.getGamePlay();
		int[] start = game.getStartGame(), end = game.getEndGame();
		for (int i = 0; i < end.length; i++) {
			// Skips given cells, cells whose solution is 0 and cells that already hold a digit, so
			// this also finishes a game that was partly played.
			if (start[i] == 0 && end[i] != 0 && game.getCurrentGame()[i] == 0) {
				// Index i is column i % columns and row i / columns. For example, i = 23 on 11
				// columns is cell (1, 2).
				tapCell(view, i % columns(game), i / columns(game));
				press(activity, String.valueOf(end[i]));
			}
		}
	}

	/** Taps model cell (x, y): the middle of a square, or a triangle just off its centre point. */
	protected static void tapCell(GameView view, int x, int y) throws Exception {
		if (isFigure(view.getGamePlay())) {
			// On figure boards, model column x is at tile x + 1, and model row y spans two tile
			// rows around point 2y + 1. So y = 1 is tapped at tile row 3.25.
			tapAt(view, x + 1, 2 * y + 1.25f);
		} else {
			// On plain boards the tap goes to the middle of the square. For example, cell (2, 3)
			// is tapped at tiles (2.5, 3.5).
			tapAt(view, x + 0.5f, y + 0.5f);
		}
	}

	/** Taps the board at a point given in tiles from the field's top left corner. */
	protected static void tapAt(GameView view, float column, float row) throws Exception {
		// These are private fields read by reflection; renaming any of them in GameView breaks
		// every tap in the tests.
		float tileWidth = (Float) field(view, "mWidthTile"), tileHeight = (Float) field(view, "mHeightTile");
		int left = (Integer) field(view, "mLeftGameBox"), top = (Integer) field(view, "mTopGameBox");
		touch(view, left + column * tileWidth, top + row * tileHeight);
	}

	protected static void touch(View view, float x, float y) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
		// Advances the looper by 400 ms so that work posted after the tap has run before the
		// caller checks or taps again.
		idle(400);
	}

	private static Object field(Object object, String name) throws Exception {
		// Looks the field up only on GameView, so it must be declared there and not inherited.
		Field f = GameView.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(object);
	}

	protected static void press(Activity activity, String label) {
		// Throws NullPointerException when no button in the window shows this label.
		button(activity.getWindow().getDecorView(), label).performClick();
	}

	private static Button button(View view, String label) {
		// Searches depth-first in child order, so when two buttons share a label the earliest one
		// is clicked.
		if (view instanceof Button && ((Button) view).getText().toString().equals(label)) {
			return (Button) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Button b = button(((ViewGroup) view).getChildAt(i), label);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	/** Text of the latest toast's own layout, or null when no toast was shown. */
	protected static String toastText(int textViewId) {
		// Also returns null when the latest toast's view has no such id, such as a toast built
		// from another layout.
		if (ShadowToast.getLatestToast() == null) {
			return null;
		}
		TextView text = (TextView) ShadowToast.getLatestToast().getView().findViewById(textViewId);
		return text == null ? null : text.getText().toString();
	}
}

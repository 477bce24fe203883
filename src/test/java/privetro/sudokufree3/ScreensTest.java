/*
 * Drives the games list, game, scores, help and menu screens as Robolectric activities and checks
 * what each one shows, starts or stores. Started activities are only recorded as intents, which
 * getNextStartedActivity takes off a queue one at a time, so a test that expects nothing to start
 * asserts null right after the action. Alert dialogs are answered through answer, which checks the
 * message before pressing a button. Stored progress is read back through the inherited stored
 * helper, and the base class resets the database manager singleton before each test.
 */
package privetro.sudokufree3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import privetro.sudokufree3.gameplay.GamePlay;
import privetro.sudokufree3.gameplay.GamePlayActivity;
import privetro.sudokufree3.gameplay.GamePlayItem;
import privetro.sudokufree3.gameplay.GameView;
import privetro.sudokufree3.gameslist.GamesListActivity;
import privetro.sudokufree3.gamesmenu.GamesMenuActivity;
import privetro.sudokufree3.help.HelpActivity;
import privetro.sudokufree3.scores.ScoresActivity;
import privetro.sudokufree3.splash.SplashActivity;

/**
 * The games list and its full-version offer, progress, clearing, new game, scores and the options
 * menus, each through its real screen.
 */
public class ScreensTest extends AppTestCase {

	/**
	 * Builds and sets up the list for one table, then idles the main looper once so posted work
	 * has run before the list is returned.
	 */
	private static ListView openList(String table) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), GamesListActivity.class);
		i.putExtra("privetro.sudoku.gameplay.table_name", table);
		Activity activity = Robolectric.buildActivity(GamesListActivity.class, i).setup().get();
		idle(0);
		return (ListView) activity.findViewById(R.id.gamesList);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Fails unless the latest alert dialog is still showing with exactly this message. After the
	 * click and an idle it must be dismissed, so a button that leaves the dialog open also fails.
	 */
	private static void answer(String message, int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		dialog.getButton(button).performClick();
		idle(0);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void gamesListShowsEachGameAndOffersTheFullVersionAboveGame1() {
		ListView list = openList("sudoku_12");
		// The first row opens its game directly, while the second and third rows show the
		// full-version offer instead.
		assertEquals(3, list.getChildCount());
		View row = list.getChildAt(0);
		assertEquals("1", text(row, R.id.number));
		assertEquals("0:00:00", text(row, R.id.time));
		assertEquals("0", text(row, R.id.score));
		assertEquals(string(R.string.game_state_start), text(row, R.id.state));
		assertEquals("2", text(list.getChildAt(1), R.id.number));

		row.findViewById(R.id.play).performClick();
		Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(GamePlayActivity.class.getName(), play.getComponent().getClassName());
		assertEquals("sudoku_12", play.getStringExtra("privetro.sudoku.gameplay.table_name"));
		assertEquals(1, play.getIntExtra("privetro.sudoku.gameplay.game_number", 0));

		// The play intent was already taken off the queue above, so the null below proves that
		// refusing the offer starts nothing.
		list.getChildAt(1).findViewById(R.id.play).performClick();
		answer(string(R.string.app_free_message), DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		list.getChildAt(2).findViewById(R.id.play).performClick();
		answer(string(R.string.app_free_message), DialogInterface.BUTTON_POSITIVE);
		Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market", store.getData().getScheme());
	}

	@Test
	public void leavingAGameStoresItsProgressAndReopeningRestoresIt() throws Exception {
		// Opening and leaving a game without a move still stores it, with state "start" and zero
		// time.
		ActivityController<GamePlayActivity> untouched = openGame("sudoku_sextet", 1);
		untouched.pause().stop().destroy();
		assertEquals("start", stored("sudoku_sextet", 1).getStateGame());
		assertEquals("0:00:00", stored("sudoku_sextet", 1).getTimeGame());

		ActivityController<GamePlayActivity> controller = openGame("sudoku_with_sums", 1);
		GamePlay game = gameView(controller.get()).getGamePlay();
		int i = 0;
		while (game.getStartGame()[i] != 0) {
			i++;
		}
		// The sums board has nine columns, so index i maps to column i % 9 and row i / 9. For
		// example, i = 20 gives cell (2, 2).
		int x = i % 9, y = i / 9, digit = game.getEndGame()[i];
		tapCell(gameView(controller.get()), x, y);
		press(controller.get(), String.valueOf(digit));
		controller.pause().stop().destroy();

		// Leaving after one move stores state "continue" and the selected cell. The list row then
		// shows the continue label and the same stored time.
		GamePlayItem item = stored("sudoku_with_sums", 1);
		assertEquals("continue", item.getStateGame());
		assertEquals(x, item.getSelX());
		assertEquals(y, item.getSelY());
		View row = openList("sudoku_with_sums").getChildAt(0);
		assertEquals(string(R.string.game_state_continue), text(row, R.id.state));
		assertEquals(item.getTimeGame(), text(row, R.id.time));

		// as if twelve minutes had been played before leaving
		item.setDeltaTimeGame(item.getDeltaTimeGame() + 12 * 60 * 1000);
		// The shifted item is written back before reopening, so the restored game counts on from
		// the extra twelve minutes.
		GamesDBManager.getInstance(RuntimeEnvironment.getApplication(), 1).updateGame(item);
		GamePlayActivity again = openGame("sudoku_with_sums", 1).get();
		GameView view = gameView(again);
		assertEquals(String.valueOf(digit), view.getGamePlay().getTileCurrentGame(x, y));
		assertEquals(x, view.getSelX());
		assertEquals(y, view.getSelY());
		enterSolution(again);
		// The stored time starts with 0:12 when the solve itself takes under a minute. The score
		// is then 10, against 15 for a solve within ten minutes.
		assertTrue(stored("sudoku_with_sums", 1).getTimeGame().startsWith("0:12:"));
		assertEquals(10, stored("sudoku_with_sums", 1).getScoreGame());
	}

	private static int firstEmpty(GamePlay game) {
		int i = 0;
		// Skips given cells and cells whose solution is 0, so the index is one the player must
		// fill. If no such cell exists, the loop runs past the array end and throws.
		while (game.getStartGame()[i] != 0 || game.getEndGame()[i] == 0) {
			i++;
		}
		return i;
	}

	@Test
	public void doubleTapAsksToClearTheGame() throws Exception {
		GamePlayActivity activity = openGame("sudoku_with_sums", 1).get();
		GameView view = gameView(activity);
		int i = firstEmpty(view.getGamePlay()), digit = view.getGamePlay().getEndGame()[i];
		tapCell(view, i % 9, i / 9);
		press(activity, String.valueOf(digit));

		doubleTap(view);
		answer(string(R.string.dialog_game_clear), DialogInterface.BUTTON_NEGATIVE);
		// Refusing the clear keeps the entered digit. Accepting it empties the cell and stores the
		// game as started, with the current code equal to the start code.
		assertEquals(String.valueOf(digit), view.getGamePlay().getTileCurrentGame(i % 9, i / 9));
		doubleTap(view);
		answer(string(R.string.dialog_game_clear), DialogInterface.BUTTON_POSITIVE);
		assertEquals("", view.getGamePlay().getTileCurrentGame(i % 9, i / 9));
		GamePlayItem item = stored("sudoku_with_sums", 1);
		assertEquals("start", item.getStateGame());
		assertEquals(item.getStartCodeGame(), item.getCurrentCodeGame());
	}

	/**
	 * Two taps at the view's centre, 150 ms apart by event time, each lifted 50 ms after its
	 * press. The events carry their own times, so no real time has to pass between them.
	 */
	private static void doubleTap(View view) {
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 200, MotionEvent.ACTION_UP, x, y, 0));
		idle(0);
	}

	@Test
	public void reopeningASolvedGameAsksForANewGame() throws Exception {
		ActivityController<GamePlayActivity> solved = openGame("sudoku_sextet", 1);
		enterSolution(solved.get());
		solved.pause().stop().destroy();

		ActivityController<GamePlayActivity> no = openGame("sudoku_sextet", 1);
		answer(string(R.string.dialog_game_new), DialogInterface.BUTTON_NEGATIVE);
		GamePlay game = gameView(no.get()).getGamePlay();
		// Refusing a new game shows the solved board, with the start digits equal to the solution.
		// The game stays stored as ended, keeping its score of 15.
		assertArrayEquals(game.getEndGame(), game.getStartGame());
		assertEquals(string(R.string.toast_game_end_view), ShadowToast.getTextOfLatestToast());
		no.pause().stop().destroy();
		assertEquals("end", stored("sudoku_sextet", 1).getStateGame());
		assertEquals(15, stored("sudoku_sextet", 1).getScoreGame());

		GamePlayActivity yes = openGame("sudoku_sextet", 1).get();
		answer(string(R.string.dialog_game_new), DialogInterface.BUTTON_POSITIVE);
		game = gameView(yes).getGamePlay();
		int i = firstEmpty(game);
		// The sextet model has 11 columns, one less than its pole width, so index i maps to (i %
		// 11, i / 11).
		assertEquals("", game.getTileCurrentGame(i % 11, i / 11));
		GamePlayItem item = stored("sudoku_sextet", 1);
		assertEquals("start", item.getStateGame());
		assertEquals(item.getStartCodeGame(), item.getCurrentCodeGame());
	}

	@Test
	public void scoresShowEachKindsTotalAndTheirSum() {
		String[] tables = { "sudoku_with_sums", "sudoku_12", "sudoku_sextet", "sudoku_with_crowns", "sudoku_with_crowns" };
		// Two crowns games score 15 and 10, so the crowns line must show 25. The total is 15 + 10
		// + 5 + 25 + 0 = 55, with star left at 0.
		int[] numbers = { 1, 1, 1, 1, 2 }, scores = { 15, 10, 5, 15, 10 };
		for (int k = 0; k < tables.length; k++) {
			GamePlayItem item = stored(tables[k], numbers[k]);
			item.setScoreGame(scores[k]);
			GamesDBManager.getInstance(RuntimeEnvironment.getApplication(), 1).updateGame(item);
		}
		View screen = Robolectric.buildActivity(ScoresActivity.class).setup().get().getWindow().getDecorView();
		assertEquals(": 15", text(screen, R.id.scoresWithSumsTextView));
		assertEquals(": 10", text(screen, R.id.scoresSudoku12TextView));
		assertEquals(": 5", text(screen, R.id.scoresSextetTextView));
		assertEquals(": 25", text(screen, R.id.scoresCrownsTextView));
		assertEquals(": 0", text(screen, R.id.scoresStarTextView));
		assertEquals(": 55", text(screen, R.id.scoresTotalTextView));
	}

	@Test
	public void optionsMenusOpenWhatTheyNameAndExitClosesTheApp() {
		Intent list = new Intent(RuntimeEnvironment.getApplication(), GamesListActivity.class);
		list.putExtra("privetro.sudoku.gameplay.table_name", "sudoku_star");
		// Screens are listed in menu order. The games menu and the list offer scores and help, the
		// scores screen offers the games menu and help, and the game screen offers all three; each
		// menu ends with exit.
		menu(Robolectric.buildActivity(GamesMenuActivity.class).setup().get(), ScoresActivity.class, HelpActivity.class);
		menu(Robolectric.buildActivity(GamesListActivity.class, list).setup().get(), ScoresActivity.class, HelpActivity.class);
		menu(Robolectric.buildActivity(ScoresActivity.class).setup().get(), GamesMenuActivity.class, HelpActivity.class);
		menu(openGame("sudoku_star", 1).get(), GamesMenuActivity.class, ScoresActivity.class, HelpActivity.class);
	}

	/** Each item but the last opens the screen given for it; the last, exit, closes the app. */
	private static void menu(Activity activity, Class<?>... screens) {
		Menu menu = shadowOf(activity).getOptionsMenu();
		// Requires exactly one item per screen plus exit. Items are clicked by position, so
		// reordering a menu breaks this check.
		assertEquals(screens.length + 1, menu.size());
		for (int k = 0; k < screens.length; k++) {
			shadowOf(activity).clickMenuItem(menu.getItem(k).getItemId());
			assertEquals(screens[k].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
		shadowOf(activity).clickMenuItem(R.id.menu_item_exit);
		Intent exit = shadowOf(activity).getNextStartedActivity();
		assertEquals(SplashActivity.class.getName(), exit.getComponent().getClassName());
		// Exit restarts the splash screen with FLAG_ACTIVITY_CLEAR_TOP, and a splash built from
		// that intent must already be finishing after setup.
		assertTrue((exit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(Robolectric.buildActivity(SplashActivity.class, exit).setup().get().isFinishing());
	}

	@Test
	public void helpItemOfTheGamesMenuOpensTheHelpScreen() {
		Activity games = Robolectric.buildActivity(GamesMenuActivity.class).setup().get();
		shadowOf(games).clickMenuItem(R.id.menu_item_help);
		Intent help = shadowOf(games).getNextStartedActivity();
		Activity screen = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
		// The title comes from HelpFragment, which sets it when its view is created.
		assertEquals(string(R.string.help), screen.getTitle().toString());
		View text = screen.findViewById(R.id.fragmentContainer);
		// Follows first children down from the fragment container to the first non-group view,
		// which must be the TextView holding the help text.
		while (text instanceof ViewGroup) {
			text = ((ViewGroup) text).getChildAt(0);
		}
		assertEquals(string(R.string.help_text), ((TextView) text).getText().toString());
	}
}

package privetro.sudokufree3.gameplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import privetro.sudokufree3.AppTestCase;
import privetro.sudokufree3.R;

/**
 * The rules that play rests on: refused digits and their hints, given digits, "Del", and what a
 * tap selects.
 */
public class RulesTest extends AppTestCase {

	/**
	 * Marks a hint raised by a digit that is given nowhere in the tapped cell's row.
	 */
	private static final String OFF_ROW = " (not given in the row)";

	@Test
	public void sumsBoardRefusesRowColumnBlockAndSumsBreaksAndKeepsGivens() throws Exception {
		GamePlayActivity activity = openGame("sudoku_with_sums", 1).get();
		GameView view = gameView(activity);
		GamePlay game = view.getGamePlay();
		int[] start = game.getStartGame(), end = game.getEndGame();

		Set<String> hints = tryGivenDigits(activity);
		for (String hint : hints) {
			// Every hint except rule 1 must come from a digit that is absent from the row.
			assertTrue(hint, hint.endsWith(OFF_ROW) || hint.equals(string(R.string.game_rule_1)));
		}
		assertTrue(hints.contains(string(R.string.game_rule_1)));
		assertTrue(hints.contains(string(R.string.game_rule_2) + OFF_ROW));
		assertTrue(hints.contains(string(R.string.game_rule_3) + OFF_ROW));

		// fill the left run of a row but its last empty cell, where every wrong digit is refused
		boolean sumsHint = false;
		for (int y = 0; y < 9 && !sumsHint; y++) {
			int last = -1;
			// The left run is the first three cells of the row; last is its rightmost empty cell,
			// or -1 if it has none.
			for (int x = 0; x < 3; x++) {
				if (start[y * 9 + x] == 0) {
					last = x;
				}
			}
			// Fills every empty cell of the run except the last with its solution.
			for (int x = 0; x < last; x++) {
				if (start[y * 9 + x] == 0) {
					tapCell(view, x, y);
					press(activity, String.valueOf(end[y * 9 + x]));
				}
			}
			if (last >= 0) {
				tapCell(view, last, y);
				// In the last empty cell every wrong digit from 1 to 9 is refused and the cell
				// stays empty; rule 4 is the sums hint.
				for (int v = 1; v <= 9; v++) {
					if (v != end[y * 9 + last]) {
						press(activity, String.valueOf(v));
						assertEquals("", game.getTileCurrentGame(last, y));
						// Once the sums hint has been seen, the outer loop stops after this row.
						sumsHint |= string(R.string.game_rule_4).equals(toastText(R.id.gameMessageTextView));
					}
				}
			}
		}
		assertTrue(sumsHint);

		int given = 0;
		while (start[given] == 0) {
			given++;
		}
		tapCell(view, given % 9, given / 9);
		// Presses a digit other than the given one. For example, 9 becomes 1 and 4 becomes 5. The
		// given digit must stay.
		press(activity, String.valueOf(start[given] % 9 + 1));
		assertEquals(String.valueOf(start[given]), game.getTileCurrentGame(given % 9, given / 9));
	}

	@Test
	public void figureBoardsRefuseFigureRowAndDiagonalBreaks() throws Exception {
		figureRules("sudoku_sextet", R.string.game_rule_5, R.string.game_rule_6);
		figureRules("sudoku_with_crowns", R.string.game_rule_7, R.string.game_rule_8);
		figureRules("sudoku_star", R.string.game_rule_9, R.string.game_rule_10);
	}

	private void figureRules(String table, int figureHint, int lineHint) throws Exception {
		Set<String> hints = tryGivenDigits(openGame(table, 1).get());
		// The figure hint may come marked or unmarked, depending on whether the digit appears in
		// the row.
		assertTrue(table, hints.contains(string(figureHint)) || hints.contains(string(figureHint) + OFF_ROW));
		assertTrue(table, hints.contains(string(lineHint)));
		// a digit that is nowhere in the row and not in the figure is refused by a diagonal
		assertTrue(table, hints.contains(string(lineHint) + OFF_ROW));
	}

	/**
	 * In every empty cell: the right digit shows and "Del" clears it; then each given digit is
	 * pressed. A refused digit leaves the cell empty and shows one hint; an accepted one is
	 * cleared again. Returns the hints, marked where the digit is not given in the cell's row.
	 */
	private Set<String> tryGivenDigits(GamePlayActivity activity) throws Exception {
		GameView view = gameView(activity);
		GamePlay game = view.getGamePlay();
		int[] start = game.getStartGame(), end = game.getEndGame();
		// Figure boards index with one column fewer than the pole width.
		int columns = columns(game);
		Set<String> hints = new HashSet<String>();
		for (int i = 0; i < end.length; i++) {
			if (start[i] != 0 || end[i] == 0) {
				continue;
			}
			int x = i % columns, y = i / columns;
			tapCell(view, x, y);
			press(activity, String.valueOf(end[i]));
			assertEquals(String.valueOf(end[i]), game.getTileCurrentGame(x, y));
			press(activity, "Del");
			assertEquals("", game.getTileCurrentGame(x, y));
			// 1 to 12 covers every board's digits; digits given nowhere on the board are skipped.
			for (int v = 1; v <= 12; v++) {
				boolean given = false, inRow = false;
				for (int j = 0; j < start.length; j++) {
					given |= start[j] == v;
					inRow |= start[j] == v && j / columns == y;
				}
				if (!given) {
					continue;
				}
				// A refused press must show exactly one toast.
				int toasts = ShadowToast.shownToastCount();
				press(activity, String.valueOf(v));
				if (game.getTileCurrentGame(x, y).equals("")) {
					assertEquals(toasts + 1, ShadowToast.shownToastCount());
					hints.add(toastText(R.id.gameMessageTextView) + (inRow ? "" : OFF_ROW));
				} else {
					// Clears an accepted digit so that the next digit is tried in an empty cell.
					press(activity, "Del");
				}
			}
		}
		return hints;
	}

	@Test
	public void tapSelectsTheCellUnderItAndNoPointInTheSumsMarginOrOutsideTheStar() throws Exception {
		GameView sums = gameView(openGame("sudoku_with_sums", 1).get());
		// 4.9 still lies in cell 4 because cells are one tile wide.
		tapAt(sums, 4.9f, 4.9f);
		assertEquals(4, sums.getSelX());
		assertEquals(4, sums.getSelY());
		// A tap in the margin left of the field leaves the previous selection unchanged.
		tapAt(sums, -0.1f, 0.5f);
		assertEquals(4, sums.getSelX());
		assertEquals(4, sums.getSelY());

		GameView twelve = gameView(openGame("sudoku_12", 1).get());
		tapAt(twelve, 4.95f, 4.95f);
		assertEquals(4, twelve.getSelX());
		assertEquals(4, twelve.getSelY());

		GameView star = gameView(openGame("sudoku_star", 1).get());
		tapCell(star, 3, 1);
		tapAt(star, 2, 3.25f);
		assertEquals(4, star.getSelX());
		assertEquals(3, star.getSelY());
	}
}

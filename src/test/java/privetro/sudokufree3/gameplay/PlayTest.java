package privetro.sudokufree3.gameplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import privetro.sudokufree3.AppTestCase;
import privetro.sudokufree3.R;

/**
 * Game 1 of each kind played to its end through the game screen, and the rules that play rests on.
 */
public class PlayTest extends AppTestCase {

	@Test
	public void sudokuWithSumsPlaysToItsEnd() throws Exception {
		playToEnd("sudoku_with_sums");
	}

	@Test
	public void sudoku12PlaysToItsEnd() throws Exception {
		playToEnd("sudoku_12");
	}

	@Test
	public void sudokuSextetPlaysToItsEnd() throws Exception {
		playToEnd("sudoku_sextet");
	}

	@Test
	public void sudokuWithCrownsPlaysToItsEnd() throws Exception {
		playToEnd("sudoku_with_crowns");
	}

	@Test
	public void sudokuStarPlaysToItsEnd() throws Exception {
		playToEnd("sudoku_star");
	}

	/** A game solved within ten minutes scores 15. */
	private void playToEnd(String table) throws Exception {
		GamePlayActivity activity = openGame(table, 1).get();
		enterSolution(activity);

		GamePlayItem item = stored(table, 1);
		assertEquals("end", item.getStateGame());
		// Checks that the game took under ten minutes; the time is shown in the failure message.
		assertTrue(item.getTimeGame(), item.getTimeGame().matches("0:0\\d:\\d\\d"));
		assertEquals(15, item.getScoreGame());
		// The end toast uses its own layout, which is read through gameEndTextView.
		assertEquals(string(R.string.toast_game_end), toastText(R.id.gameEndTextView));
	}
}

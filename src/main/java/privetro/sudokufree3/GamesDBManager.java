/*
 * Wraps the games database in one shared object through which screens list games, load one game,
 * sum scores, save progress and delete a game. Each data method opens the writable database, runs
 * one query or change against the table named by the caller or the game item, and closes it again
 * in finally. Exceptions are caught and dropped, so callers can tell a failure only from the
 * returned value, such as null, an unfilled item, 0 or -1.
 */
package privetro.sudokufree3;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import privetro.sudokufree3.gameplay.GamePlayItem;
import privetro.sudokufree3.gameslist.GamesListItem;

import java.util.ArrayList;

public class GamesDBManager {

	public static GamesDBManager mGamesDBManager;
	private Context mContext;
	private GamesDBHelper mGamesDBHelper;
	private SQLiteDatabase mDB;

	// методы доступа к GamesDBManager источника данных
	public static GamesDBManager getInstance(Context context, int db_version) {
		// Only the first call's context and version are used; once the instance exists, later
		// arguments are ignored.
		if (mGamesDBManager == null) {
			mGamesDBManager = new GamesDBManager(context, db_version);
		}
		return mGamesDBManager;
	}

	// Конструктор приватный, чтобы нельзя было создать экзмпляр GamesDBManager
	private GamesDBManager(Context context, int db_version) {
		mContext = context;
		mGamesDBHelper = new GamesDBHelper(context, db_version);
	}

	// открытие базы данных, получаем базы данных для записи и чтения
	public void open() {
		// Each call replaces mDB, so a matching close must follow, as every data method does in
		// finally.
		mDB = mGamesDBHelper.getWritableDatabase();
	}

	// закрытие базы данных
	public void close() {
		mDB.close();
	}

	// получить список игр : используется для вывода списка игр
	public ArrayList<GamesListItem> getListGames(String table_name) {
		ArrayList<GamesListItem> list_games = null;
		Cursor cursor = null;
		try {
			// If open or the query throws, list_games is still null and null is returned; a
			// failure inside the loop returns the items read so far.
			open();

			cursor = mDB.query(table_name, null, null, null, null, null, null);
			list_games = new ArrayList<GamesListItem>();
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();

				do {
					GamesListItem gamesListItem = new GamesListItem();
					// Indexes follow the column order set in GamesDBHelper.createTable: 0 is _id,
					// 1 number, 5 state, 6 score, 7 time.
					gamesListItem.setID(cursor.getInt(0));
					gamesListItem.setTableName(table_name);
					gamesListItem.setNumberGame(cursor.getInt(1));
					String game_state = cursor.getString(5);

					// Stored state words are swapped for localized text; any other value is shown
					// as stored.
					if (game_state.equalsIgnoreCase("start")) {
						game_state = mContext.getResources().getString(
								R.string.game_state_start);
					} else if (game_state.equalsIgnoreCase("continue")) {
						game_state = mContext.getResources().getString(
								R.string.game_state_continue);
					} else if (game_state.equalsIgnoreCase("end")) {
						game_state = mContext.getResources().getString(
								R.string.game_state_end);
					}

					gamesListItem.setStateGame(game_state);
					gamesListItem.setScoreGame(cursor.getInt(6));
					gamesListItem.setTimeGame(cursor.getString(7));

					list_games.add(gamesListItem);
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();

			}

			if (mDB != null)
				close();
		}
		return list_games;
	}

	// получить данные об игре
	@SuppressLint("DefaultLocale")
	public GamePlayItem getGamePlay(GamePlayItem game) {
		Cursor cursor = null;

		try {
			open();

			// запрос дынных об игре из заданной таблицы
			// задаем условия выборки
			String whereClause = String.format("%s=%d", GamesDBHelper.NUMBER_GAME,
					game.getNumberGame());

			// Rows are matched by game number rather than _id; for game 5 the clause reads
			// number=5.
			cursor = mDB.query(game.getTableName(), null, whereClause, null,
					null, null, null);

			// The item is filled only when exactly one row matches; with none or several it comes
			// back with the fields the caller set.
			if (cursor != null && cursor.getCount() == 1) {
				// получаем данные и записываем в поля
				cursor.moveToFirst();
				game.setID(cursor.getInt(0));
				game.setStartCodeGame(cursor.getString(2));
				game.setCurrentCodeGame(cursor.getString(3));
				game.setEndCodeGame(cursor.getString(4));
				game.setStateGame(cursor.getString(5));
				game.setScoreGame(cursor.getInt(6));
				game.setTimeGame(cursor.getString(7));
				game.setDeltaTimeGame(cursor.getLong(8));
				game.setSelX(cursor.getInt(9));
				game.setSelY(cursor.getInt(10));
				game.setSumsTopCodeGame(cursor.getString(11));
				game.setSumsBottomCodeGame(cursor.getString(12));
				game.setSumsLeftCodeGame(cursor.getString(13));
				game.setSumsRightCodeGame(cursor.getString(14));

				cursor.close();
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();

			}

			if (mDB != null)
				close();
		}

		return game;
	}

	// получить сумму очков всех игр таблицы
	public int getTotalScoreGame(String table_name) {
		Cursor cursor = null;
		int total_score = 0;

		try {
			open();

			// Only the score column is fetched, so index 0 is the score; an empty table, or one
			// whose query throws, gives 0.
			cursor = mDB.query(table_name,
					new String[] { GamesDBHelper.SCORE_GAME }, null, null, null,
					null, null);
			if (cursor != null && cursor.getCount() > 0) {

				// получаем данные и суммируем
				cursor.moveToFirst();
				do {
					total_score += cursor.getInt(0);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();

			}

			if (mDB != null)
				close();
		}

		return total_score;

	}

	@SuppressLint("DefaultLocale")
	public int updateGame(GamePlayItem gamePlayItem) {
		ContentValues values;
		int result = -1;

		try {
			open();

			values = new ContentValues();
			// Only progress columns are written; start, end and the sums codes keep their seeded
			// values.
			values.put(GamesDBHelper.CURRENT_CODE_GAME,
					gamePlayItem.getCurrentCodeGame());
			values.put(GamesDBHelper.STATE_GAME, gamePlayItem.getStateGame());
			values.put(GamesDBHelper.SCORE_GAME, gamePlayItem.getScoreGame());
			values.put(GamesDBHelper.TIME_GAME, gamePlayItem.getTimeGame());
			values.put(GamesDBHelper.DELTA_TIME_GAME,
					gamePlayItem.getDeltaTimeGame());
			values.put(GamesDBHelper.SEL_X, gamePlayItem.getSelX());
			values.put(GamesDBHelper.SEL_Y, gamePlayItem.getSelY());

			String whereClause = String.format("%s=%d",
					GamesDBHelper.NUMBER_GAME, gamePlayItem.getNumberGame());
			// Returns the number of rows with a matching game number, or -1 if opening or updating
			// threw.
			result = mDB.update(gamePlayItem.getTableName(), values,
					whereClause, null);

		} catch (Exception e) {
		} finally {
			if (mDB != null)
				close();
		}
		return result;
	}

	@SuppressLint("DefaultLocale")
	public int deleteGame(GamePlayItem gamePlayItem) {
		int result = -1;
		try {
			open();
			String whereClause = String.format("%s=%d",
					GamesDBHelper.NUMBER_GAME, gamePlayItem.getNumberGame());

			// Removes every row with that game number; the result is the deleted count, or -1 on
			// an exception.
			result = mDB.delete(gamePlayItem.getTableName(), whereClause, null);
		} catch (Exception e) {
		} finally {
			if (mDB != null)
				close();
		}
		return result;
	}
}

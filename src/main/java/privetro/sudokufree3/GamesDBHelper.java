/*
 * Creates and seeds the SQLite store of puzzle games. On first creation it builds five tables with
 * one shared column layout and fills each from its own XML resource; on a version change it drops
 * and rebuilds them the same way. Each XML game element becomes one row: parserGames reads its
 * attributes and passes them to insertGame with fresh progress values. The constructor keeps the
 * Context because onCreate, called later by SQLiteOpenHelper, needs it to reach the resources.
 */
package privetro.sudokufree3;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GamesDBHelper extends SQLiteOpenHelper implements BaseColumns {

	// имя файла базы данных
	public static final String DATABASE_NAME = "games.db";
	// имена таблиц только начальные игры
	public static final String TABLE_SUDOKU_WITH_SUMS = "sudoku_with_sums";
	public static final String TABLE_SUDOKU_12 = "sudoku_12";
	public static final String TABLE_SUDOKU_SEXTET = "sudoku_sextet";
	public static final String TABLE_SUDOKU_WITH_CROWNS = "sudoku_with_crowns";
	public static final String TABLE_SUDOKU_STAR = "sudoku_star";

	// колонки таблиц только начальные игры
	// id игры
	public static final String ID_GAME = _ID;
	// номер игры
	public static final String NUMBER_GAME = "number";
	// начальные коды игры
	public static final String START_CODE_GAME = "start";
	// текущие коды игры
	public static final String CURRENT_CODE_GAME = "current";
	// конечные коды игры
	public static final String END_CODE_GAME = "end";
	// состояние игры
	// значения: start, continue, end
	public static final String STATE_GAME = "state";
	// очки, набранные в игре
	public static final String SCORE_GAME = "score";
	// время, затраченное на игру
	public static final String TIME_GAME = "time";
	// вспомогательное время игры для таймера
	public static final String DELTA_TIME_GAME = "dtime";
	// координата X выбранной ячейки
	public static final String SEL_X = "selx";
	// координата Y выбранной ячейки
	public static final String SEL_Y = "sely";
	// Коды сумм вверху поля для таблицы sums
	public static final String SUMS_TOP_CODE_GAME = "sums_top";
	// Коды сумм внизу поля для таблицы sums
	public static final String SUMS_BOTTOM_CODE_GAME = "sums_bottom";
	// Коды сумм слева поля для таблицы sums
	public static final String SUMS_LEFT_CODE_GAME = "sums_left";
	// Коды сумм справа поля для таблицы sums
	public static final String SUMS_RIGHT_CODE_GAME = "sums_right";

	private Context mContext;

	/**
	 * db_version goes straight to SQLiteOpenHelper; raising it makes the next open run onUpgrade,
	 * which discards all progress and reloads the XML.
	 */
	public GamesDBHelper(Context context, int db_version) {
		super(context, DATABASE_NAME, null, db_version);

		mContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// All tables share the layout from createTable, so readers can use fixed column indexes
		// for any of them.
		createTable(db, TABLE_SUDOKU_WITH_SUMS);
		createTable(db, TABLE_SUDOKU_12);
		createTable(db, TABLE_SUDOKU_SEXTET);
		createTable(db, TABLE_SUDOKU_WITH_CROWNS);
		createTable(db, TABLE_SUDOKU_STAR);

		XmlResourceParser games = null;
		// Tables are loaded in this order; an exception in one stops the loading of every table
		// after it, while rows already inserted stay.
		try {
			games = mContext.getResources()
					.getXml(R.xml.sudoku_with_sums);
			parserGames(games, db, TABLE_SUDOKU_WITH_SUMS);
			games = mContext.getResources()
					.getXml(R.xml.sudoku_12);
			parserGames(games, db, TABLE_SUDOKU_12);
			games = mContext.getResources()
					.getXml(R.xml.sudoku_sextet);
			parserGames(games, db, TABLE_SUDOKU_SEXTET);
			games = mContext.getResources()
					.getXml(R.xml.sudoku_with_crowns);
			parserGames(games, db, TABLE_SUDOKU_WITH_CROWNS);
			games = mContext.getResources()
					.getXml(R.xml.sudoku_star);
			parserGames(games, db, TABLE_SUDOKU_STAR);

		} catch (Exception e) {
			// On the normal path parserGames closes each parser itself; here only the parser in
			// use when the exception came is closed.
			if (games != null) {
				games.close();
			}
		}
	}

	/**
	 * Column order is part of the contract: _id, number, start, current, end, state, score, time,
	 * dtime, selx, sely, then the four sums columns, giving indexes 0 to 14 that GamesDBManager
	 * reads by position. The sums columns exist in every table but are filled only for the sums
	 * table.
	 */
	public void createTable(SQLiteDatabase db, String table_name) {
		// create table
		String create_table = "create table " + table_name + " (" + ID_GAME
				+ " integer primary key autoincrement, " + NUMBER_GAME
				+ " integer, " + START_CODE_GAME + " text, "
				+ CURRENT_CODE_GAME + " text, " + END_CODE_GAME + " text, "
				+ STATE_GAME + " text, " + SCORE_GAME + " integer, "
				+ TIME_GAME + " text, " + DELTA_TIME_GAME + " integer, "
				+ SEL_X + " integer, " + SEL_Y + " integer, "
				+ SUMS_TOP_CODE_GAME + " text, " + SUMS_BOTTOM_CODE_GAME
				+ " text, " + SUMS_LEFT_CODE_GAME + " text, "
				+ SUMS_RIGHT_CODE_GAME + " text" + ");";

		db.execSQL(create_table);
	}

	private void parserGames(XmlResourceParser games, SQLiteDatabase db,
			String table_name) throws XmlPullParserException, IOException {

		// Starting at -1 makes the first pass skip the tag check and just advance the parser.
		int eventType = -1;
		String strName = "";
		String number, start, end;
		// These stay empty for every table but the sums one, so those rows get "" in the four sums
		// columns.
		String sums_top = "", sums_bottom = "", sums_left = "", sums_right = "";

		// Находим разделы <game>
		while (eventType != XmlPullParser.END_DOCUMENT) {
			if (eventType == XmlPullParser.START_TAG) {
				strName = games.getName();
				if (strName.equals("game")) {

					// Values are trimmed, so surrounding whitespace in the XML never reaches the
					// database; n must hold a decimal integer for parseInt below.
					number = games.getAttributeValue(null, "n");
					number = number.trim();

					start = games.getAttributeValue(null, "start");
					start = start.trim();
					end = games.getAttributeValue(null, "end");
					end = end.trim();

					// Only the sums table reads the four border attributes, so each of its games
					// must carry all of them.
					if (table_name.equalsIgnoreCase(TABLE_SUDOKU_WITH_SUMS)) {
						sums_top = games.getAttributeValue(null, "sumsTop");
						sums_top = sums_top.trim();
						sums_bottom = games.getAttributeValue(null,
								"sumsBottom");
						sums_bottom = sums_bottom.trim();
						sums_left = games.getAttributeValue(null, "sumsLeft");
						sums_left = sums_left.trim();
						sums_right = games.getAttributeValue(null, "sumsRight");
						sums_right = sums_right.trim();
					}

					// A game is stored only when both its start and end codes are non-empty after
					// trimming; otherwise it is skipped.
					if (!start.equals(null) && !start.equals("")
							&& !end.equals(null) && !end.equals("")) {
						// New rows begin with current equal to start, state "start", score 0, time
						// "0:00:00", zero delta time and the selection at cell 0,0.
						insertGame(db, table_name, Integer.parseInt(number),
								start, start, end, "start", 0, "0:00:00", 0, 0,
								0, sums_top, sums_bottom, sums_left, sums_right);
					}
				}
			}
			eventType = games.next();
		}
		games.close();
	}

	/**
	 * Each argument goes into the column of the same meaning; the row id returned by insert is not
	 * used.
	 */
	public void insertGame(SQLiteDatabase db, String table_name, int number,
			String start, String current, String end, String state, int score,
			String time, long dtime, int sel_x, int sel_y, String sums_top,
			String sums_bottom, String sums_left, String sums_right) {
		ContentValues newGameValues = new ContentValues();
		newGameValues.put(NUMBER_GAME, number);
		newGameValues.put(START_CODE_GAME, start);
		newGameValues.put(CURRENT_CODE_GAME, current);
		newGameValues.put(END_CODE_GAME, end);
		newGameValues.put(STATE_GAME, state);
		newGameValues.put(SCORE_GAME, score);
		newGameValues.put(TIME_GAME, time);
		newGameValues.put(DELTA_TIME_GAME, dtime);
		newGameValues.put(SEL_X, sel_x);
		newGameValues.put(SEL_Y, sel_y);
		newGameValues.put(SUMS_TOP_CODE_GAME, sums_top);
		newGameValues.put(SUMS_BOTTOM_CODE_GAME, sums_bottom);
		newGameValues.put(SUMS_LEFT_CODE_GAME, sums_left);
		newGameValues.put(SUMS_RIGHT_CODE_GAME, sums_right);

		// вставляем запись в базу
		db.insert(table_name, null, newGameValues);
	}

	/**
	 * The progress of every saved game is lost here, since the tables are recreated from the XML
	 * resources.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// удаляем таблицу если она существует
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_SUDOKU_WITH_SUMS);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_SUDOKU_12);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_SUDOKU_SEXTET);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_SUDOKU_WITH_CROWNS);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_SUDOKU_STAR);

		// создаем таблицу заново
		onCreate(db);
	}
}

/*
 * Runs one puzzle screen. It reads which puzzle table and game number to open from the host
 * activity's intent, builds a GamePlayItem sized for that variant, hands it to the database
 * manager, then wraps it in a GamePlay engine that a GameView shows. Digit buttons write into the
 * selected cell, and after each press the engine checks for a solved board, which stops the timer,
 * scores the game and saves it. onPause compares the serialized board with the stored start and
 * solution strings and saves the matching state, time and selection.
 */
package privetro.sudokufree3.gameplay;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import privetro.sudokufree3.GamesDBManager;
import privetro.sudokufree3.R;
import privetro.sudokufree3.gamesmenu.GamesMenuActivity;
import privetro.sudokufree3.help.HelpActivity;
import privetro.sudokufree3.scores.ScoresActivity;
import privetro.sudokufree3.splash.SplashActivity;

public class GamePlayFragment extends Fragment {

	/**
	 * Intent extra keys that the host activity reads. The table name picks the layout and grid
	 * size, and the game number defaults to 1 when it is missing.
	 */
	public static final String EXTRA_TABLE_NAME = "privetro.sudoku.gameplay.table_name";
	public static final String EXTRA_GAME_NUMBER = "privetro.sudoku.gameplay.game_number";
	
	private GamePlay mGamePlay;
	private GameView mGameView;
	private String mTableName;
	private int mNumberGame;

	/**
	 * Shared state for the whole screen. It is filled in onCreate, given to each GamePlay, changed
	 * in place by the button listener, the dialogs and onPause, and saved through
	 * mDBManager.updateGame.
	 */
	private GamePlayItem mGamePlayItem;
	private GamesDBManager mDBManager;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);

		// The extras come from the activity's intent, not from fragment arguments, so whatever
		// starts this screen must put EXTRA_TABLE_NAME and EXTRA_GAME_NUMBER on that intent.
		mTableName = getActivity().getIntent().getStringExtra(EXTRA_TABLE_NAME);
		mNumberGame = getActivity().getIntent().getIntExtra(EXTRA_GAME_NUMBER, 1);
		mDBManager = GamesDBManager.getInstance(getActivity(), 1);
		// This must run before onCreateView, which builds the GamePlay from mGamePlayItem.
		initGamePlayItem(mTableName, mNumberGame); 
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {

		getActivity().setTitle(R.string.game);
        View v = null;
         
		// отображение X раскладки в соответствия с выбранной игрой 
		switch(mTableName) {
			case "sudoku_12":
			    v = inflater.inflate(R.layout.game_sudoku_12, parent, false);
				break;
				
			case "sudoku_sextet":
			    v = inflater.inflate(R.layout.game_sudoku_sextet, parent, false);
				break;
				
			case "sudoku_with_crowns":
			    v = inflater.inflate(R.layout.game_classic_sudoku, parent, false);
				break;
				
			case "sudoku_with_sums":
			    v = inflater.inflate(R.layout.game_classic_sudoku, parent, false);
				break;
				
			case "sudoku_star":
			    v = inflater.inflate(R.layout.game_classic_sudoku, parent, false);
				break;
		}
		
		//инициализация игры 
		mGamePlay = new GamePlay(mGamePlayItem, getActivity(), this);
		// The start and solution strings are written back here, once the engine exists. onPause
		// compares the board against them, and both reset dialogs copy the start string from here.
		mGamePlayItem.setStartCodeGame(mGamePlay.toPuzzleString(mGamePlay.getStartGame()));  
		mGamePlayItem.setEndCodeGame(mGamePlay.toPuzzleString(mGamePlay.getEndGame())); 
		
        // инициализация View        
		if(mGameView == null)
		    mGameView = (GameView)v.findViewById(R.id.gameView);  
		                
        // The view draws and edits the board through the engine given here.
        mGameView.setGamePlay(mGamePlay); 
        // Restores the cell that was selected when the game was last saved. The reset paths store
        // 0,0.
        mGameView.setSelX(mGamePlayItem.getSelX());   
        mGameView.setSelY(mGamePlayItem.getSelY());   

        
        // слушатели покомпонентно для игр
        View.OnClickListener controlButton = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A solved game ignores any further button presses.
				if(mGamePlayItem.getStateGame().equals("end")) return;
				// The button's label is the value. A digit label such as "7" is parsed and written
				// into the selected cell, and "Del" in any case writes 0 to clear the cell.
				String selectStringButton = ((Button)v).getText().toString();
				if(!selectStringButton.equalsIgnoreCase("Del"))
				    mGameView.setSelectedTile(Integer.parseInt(selectStringButton));
				else
				    if(selectStringButton.equalsIgnoreCase("Del")) {
				    	mGameView.setSelectedTile(0);
				    }
				//проверка Sudoku на окончание игры				
				if(mGamePlay.gameEnd()) {
					// остановка таймера
					mGamePlay.stopTimer();
					// The elapsed time is frozen into its formatted form before scoring from its
					// hours and minutes. The item is then saved with state "end", so later presses
					// return early.
					mGamePlay.setTime(mGamePlay.getDeltaTimeGame());
					mGamePlay.scoreGame(mGamePlay.getHours(), mGamePlay.getMinutes());
					//сохранение в базе данных поля time_game						
					updateGamePlayItem(mGamePlay.getTimeGame(), mGamePlay.getDeltaTimeGame(), 
							"end", mGamePlay.getScoreGame(), 
							mGameView.getSelX(), mGameView.getSelY());
					mDBManager.updateGame(mGamePlayItem);
					//всплывающее окно окончании игры
					showToast(inflater, v);	
				}
			}
		};
		
		// Each variant wires only the buttons its layout has: 12 digits plus Del, 6 digits plus
		// Del, or 9 digits plus Del. All of them share one listener.
		switch(mTableName) {
			case "sudoku_12":
		    	v.findViewById(R.id.oneButton).setOnClickListener(controlButton);
		    	v.findViewById(R.id.twoButton).setOnClickListener(controlButton);
		    	v.findViewById(R.id.threeButton).setOnClickListener(controlButton);
		    	v.findViewById(R.id.fourButton).setOnClickListener(controlButton);
		    	v.findViewById(R.id.fiveButton).setOnClickListener(controlButton);
		    	v.findViewById(R.id.sixButton).setOnClickListener(controlButton);
		    	v.findViewById(R.id.sevenButton).setOnClickListener(controlButton);
		    	v.findViewById(R.id.eightButton).setOnClickListener(controlButton);
		    	v.findViewById(R.id.nineButton).setOnClickListener(controlButton);
		    	v.findViewById(R.id.tenButton).setOnClickListener(controlButton);
		    	v.findViewById(R.id.elevenButton).setOnClickListener(controlButton);
		    	v.findViewById(R.id.twelveButton).setOnClickListener(controlButton);
		    	v.findViewById(R.id.delButton).setOnClickListener(controlButton);
		    	break;
		    	
			case "sudoku_sextet":
		    	v.findViewById(R.id.oneButton).setOnClickListener(controlButton);
		    	v.findViewById(R.id.twoButton).setOnClickListener(controlButton);
		    	v.findViewById(R.id.threeButton).setOnClickListener(controlButton);
		    	v.findViewById(R.id.fourButton).setOnClickListener(controlButton);
		    	v.findViewById(R.id.fiveButton).setOnClickListener(controlButton);
		    	v.findViewById(R.id.sixButton).setOnClickListener(controlButton);
		    	v.findViewById(R.id.delButton).setOnClickListener(controlButton);
		    	break;
		    	
			case "sudoku_with_crowns":
			case "sudoku_with_sums":
			case "sudoku_star":
		    	v.findViewById(R.id.oneButton).setOnClickListener(controlButton);
		    	v.findViewById(R.id.twoButton).setOnClickListener(controlButton);
		    	v.findViewById(R.id.threeButton).setOnClickListener(controlButton);
		    	v.findViewById(R.id.fourButton).setOnClickListener(controlButton);
		    	v.findViewById(R.id.fiveButton).setOnClickListener(controlButton);
		    	v.findViewById(R.id.sixButton).setOnClickListener(controlButton);
		    	v.findViewById(R.id.sevenButton).setOnClickListener(controlButton);
		    	v.findViewById(R.id.eightButton).setOnClickListener(controlButton);
		    	v.findViewById(R.id.nineButton).setOnClickListener(controlButton);
		    	v.findViewById(R.id.delButton).setOnClickListener(controlButton);
		    	break;
		}
		  
		return v;
	}

	//всплывающее окно об окончании игры
	private void showToast(LayoutInflater inflater, View v) {
		// Layout для всплывающего окна
		View layout = inflater.inflate(R.layout.toast_game_end, 
				(ViewGroup) v.findViewById(R.id.gameEndLinearLayout));
		// TextView для всплывающего окна
		TextView textView = (TextView) layout.findViewById(R.id.gameEndTextView);
		textView.setText(R.string.toast_game_end);

		// настраиваем всплывающее окно
		Toast toast = new Toast(getActivity());
		// Centres the toast and halves its default offsets.
		toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, toast.getXOffset() / 2, toast.getYOffset() / 2);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);

		// отображаем его пользователю
		toast.show();
	}

	@Override
	public void onPause() {
		// Serializes the board as it stands so it can be compared with the stored start and
		// solution strings.
		String currentGame = mGamePlay.toPuzzleString(mGamePlay.getCurrentGame());
		mGamePlayItem.setCurrentCodeGame(currentGame);
		// проверка игры на статус (не тронута, тронута, решена) при уходе с игры во фон или перевод в спящий режим или переход к другой игре
		if(mGamePlayItem.getStartCodeGame().equalsIgnoreCase(currentGame) && 
				!mGamePlayItem.getEndCodeGame().equalsIgnoreCase(currentGame)) {
			// An untouched board is saved as a fresh "start" game with zero time, zero score and
			// selection 0,0.
			mGamePlay.stopTimer();
			updateGamePlayItem("0:00:00", 0, "start", 0, 0, 0);
		} 
		// A board that differs from both the start and the solution is saved as "continue" with
		// the elapsed time and current selection, so the game resumes where it was left.
		if(!mGamePlayItem.getStartCodeGame().equalsIgnoreCase(currentGame) && 
				!mGamePlayItem.getEndCodeGame().equalsIgnoreCase(currentGame)) {
				mGamePlay.stopTimer();
				mGamePlay.setTime(mGamePlay.getDeltaTimeGame());
				updateGamePlayItem(mGamePlay.getTimeGame(), mGamePlay.getDeltaTimeGame(), 
						"continue", 0, mGameView.getSelX(), mGameView.getSelY());
		} 
		// A solved board keeps the state, time and score already stored by the button listener.
		// Only the current board string changes.
		if(!mGamePlayItem.getStartCodeGame().equalsIgnoreCase(currentGame) &&
				mGamePlayItem.getEndCodeGame().equalsIgnoreCase(currentGame)) {
				
		}
		
		// This runs in every case, so the current board string is always written.
		mDBManager.updateGame(mGamePlayItem);
		super.onPause();
	}
	
	/**
	 * Changes only the in-memory item. Callers save it with mDBManager.updateGame.
	 */
	private void updateGamePlayItem(String timeGame, long deltaTimeGame, String stateGame, int scoreGame, int selX, int selY) {
		mGamePlayItem.setTimeGame(timeGame);
		mGamePlayItem.setDeltaTimeGame(deltaTimeGame);
		mGamePlayItem.setStateGame(stateGame);
		mGamePlayItem.setScoreGame(scoreGame);
		mGamePlayItem.setSelX(selX);
		mGamePlayItem.setSelY(selY);
	}
	
	/**
	 * Chooses the grid size and block size for each variant. For "sudoku_12", a 12 by 12 grid
	 * split into blocks 3 rows high and 4 columns wide gives 4 block rows and 3 block columns, 12
	 * blocks in all. Any other table name leaves all four sizes at 0.
	 */
	private void initGamePlayItem(String tableName, int numberGame) {
		int hightPole = 0;
		int widthPole = 0;
		int hightBlock = 0;
		int widthBlock = 0;
		switch(tableName) {
			case "sudoku_12":
				hightPole = 12;
				widthPole = 12;
				hightBlock = 3;
				widthBlock = 4;
			break;
			
			case "sudoku_sextet":
				hightPole = 12;
				widthPole = 12;
				hightBlock = 4;
				widthBlock = 4;
			break;
			
			case "sudoku_with_crowns":
			case "sudoku_star":
				hightPole = 16;
				widthPole = 14;
				hightBlock = 4;
				widthBlock = 4;
			break;
			
			case "sudoku_with_sums":
				hightPole = 9;
				widthPole = 9;
				hightBlock = 3;
				widthBlock = 3;
			break;
		}
		
		mGamePlayItem = new GamePlayItem(tableName, numberGame, hightPole, widthPole, hightBlock, widthBlock);
		// Passes the new item, carrying its table name, game number and sizes, to the database
		// manager.
		mDBManager.getGamePlay(mGamePlayItem);	
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_game, menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
			case R.id.menu_item_games :
				Intent i = new Intent(getActivity(), GamesMenuActivity.class);
				startActivity(i);
			    return true;
			    
			case R.id.menu_item_scores :
				i = new Intent(getActivity(), ScoresActivity.class);
				startActivity(i);
				return true;
				
			case R.id.menu_item_help :
				i = new Intent(getActivity(), HelpActivity.class);
				startActivity(i);
				return true;
				
			// Returns to the splash activity with a "finish" extra set to true.
			// FLAG_ACTIVITY_CLEAR_TOP removes the activities above it in the task if it is already
			// running.
			case R.id.menu_item_exit :
				i = new Intent(getActivity(), SplashActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("finish", true);
				startActivity(i);
				return true;
			    
			default :
				return super.onOptionsItemSelected(item);    
		}
	}

	/**
	 * Asks whether to clear the board. On yes, it resets the item to its start board with state
	 * "start" and zero time, saves it, and rebuilds the GamePlay from the item so the view draws
	 * the start position.
	 */
	public void openDialogDoubleTap() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(getActivity().getResources().getString(R.string.dialog_game_clear));
		// кнопки позитивного ответа да
		builder.setPositiveButton(
				getResources().getString(R.string.dialog_game_yes),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						mGamePlayItem.setStateGame("start");
						// The start string is copied into the current board before the engine is
						// rebuilt, because the new GamePlay is made from this item.
						mGamePlayItem.setCurrentCodeGame(mGamePlayItem.getStartCodeGame());
						mGamePlayItem.setTimeGame("0:00:00");
						mGamePlayItem.setDeltaTimeGame(0);
						mDBManager.updateGame(mGamePlayItem);
						mGamePlay = null;
						mGamePlay = new GamePlay(mGamePlayItem, getActivity(), GamePlayFragment.this);
						mGameView.setGamePlay(mGamePlay);
						mGameView.invalidate();
					}
				});
		// кнопка негативного ответа нет
		builder.setNegativeButton(getResources().getString(R.string.dialog_game_no),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});

		// The dialog cannot be dismissed with back or an outside touch, so one of the two buttons
		// must be chosen.
		builder.setCancelable(false);
		builder.create();
		// показываем диалоговое окно
		builder.show();
	}

	// диалоговое окно перехода на новую игру 
	public void openDialogNewGame() {
		// The yes branch is the same as in openDialogDoubleTap. The no branch instead keeps the
		// current engine and shows the finished board.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(getActivity().getResources().getString(R.string.dialog_game_new));
		// кнопки позитивного ответа да
		builder.setPositiveButton(
				getResources().getString(R.string.dialog_game_yes),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						mGamePlayItem.setStateGame("start");
						mGamePlayItem.setCurrentCodeGame(mGamePlayItem.getStartCodeGame());
						mGamePlayItem.setTimeGame("0:00:00");
						mGamePlayItem.setDeltaTimeGame(0);
						mDBManager.updateGame(mGamePlayItem);
						mGamePlay = null;
						mGamePlay = new GamePlay(mGamePlayItem, getActivity(), GamePlayFragment.this);
						mGameView.setGamePlay(mGamePlay);
						mGameView.invalidate();
					}
				});
		// кнопка негативного ответа нет
		builder.setNegativeButton(getResources().getString(R.string.dialog_game_no),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Puts the end grid in place of the engine's start grid and redraws, then
						// tells the user the finished board is shown.
						mGamePlay.setStartGame(mGamePlay.getEndGame());						
						mGameView.invalidate();
						dialog.cancel();
						
						Toast toast = Toast.makeText(getActivity(), getResources().getString(R.string.toast_game_end_view), Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, toast.getXOffset() / 2, toast.getYOffset() / 2);
						toast.show();
					}
				});

		builder.setCancelable(false);
		builder.create();
		// показываем диалоговое окно
		builder.show();
	}
}

/*
 * Binds each GamesListItem to a row showing its number, time, score and state, and turns a press
 * on the row's radio button into either a game launch or an offer dialog. Game number 1 is drawn
 * in the normal text colour and starts GamePlayActivity. Any higher number is drawn in the
 * disabled colour and opens openDialogCommercialApp instead. The adapter keeps the last pressed
 * item and its button across getView calls, so only one row shows as checked at a time.
 */
package privetro.sudokufree3.gameslist;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import privetro.sudokufree3.R;
import privetro.sudokufree3.gameplay.GamePlayActivity;

import java.util.ArrayList;

/**
 * Adapter creality games list
**/
public class GamesListAdapter extends BaseAdapter{
	// GUI
	private RadioButton mRadioButtonAction;
	/**
	 * The item whose button was pressed last, compared by reference in getView to decide which row
	 * is checked.
	 */
	private GamesListItem mItemAction;
	// Data
	private Context mContext;
	private LayoutInflater mInflater;
	private ArrayList<GamesListItem> mItems;
	
	public GamesListAdapter(Context context, ArrayList<GamesListItem> list) {
		mContext = context;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mItems = list;
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public GamesListItem getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Rows are not told apart by id: every position returns 0.
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if(view == null) {
			// With a null root the row takes no layout params from the parent; a view handed back
			// by the list is reused as it is.
			view = mInflater.inflate(R.layout.row_games_list_adapter, null);
		}
		final GamesListItem item = mItems.get(position);
		// Number game
		TextView textItem = (TextView)view.findViewById(R.id.number);
		// A number below 1 matches neither branch in any of the four fields, so the text keeps
		// whatever colour the reused view last had.
		if(item.getNumberGame() == 1){
			textItem.setTextColor(mContext.getResources().getColor(R.color.games_list_item_text));
		} else
		if(item.getNumberGame() > 1){
			textItem.setTextColor(mContext.getResources().getColor(R.color.games_list_item_text_disable));
		}
		textItem.setText(String.valueOf(item.getNumberGame())); 
		// Play time
		textItem = (TextView)view.findViewById(R.id.time);
		if(item.getNumberGame() == 1){
			textItem.setTextColor(mContext.getResources().getColor(R.color.games_list_item_text));
		} else
		if(item.getNumberGame() > 1){
			textItem.setTextColor(mContext.getResources().getColor(R.color.games_list_item_text_disable));
		}
		textItem.setText(item.getTimeGame()); 
		// Score Game
		textItem = (TextView)view.findViewById(R.id.score);
		if(item.getNumberGame() == 1){
			textItem.setTextColor(mContext.getResources().getColor(R.color.games_list_item_text));
		} else
		if(item.getNumberGame() > 1){
			textItem.setTextColor(mContext.getResources().getColor(R.color.games_list_item_text_disable));
		}
		textItem.setText(String.valueOf(item.getScoreGame())); 
		// State Game
		textItem = (TextView)view.findViewById(R.id.state);
		if(item.getNumberGame() == 1){
			textItem.setTextColor(mContext.getResources().getColor(R.color.games_list_item_text));
		} else
		if(item.getNumberGame() > 1){
			textItem.setTextColor(mContext.getResources().getColor(R.color.games_list_item_text_disable));
		}
		textItem.setText(item.getStateGame()); 
		// Radio Button Action
		final RadioButton radioButtonItem = (RadioButton)view.findViewById(R.id.play);
		// Only the row of the game last pressed shows checked, whichever view it is bound to.
		radioButtonItem.setChecked(item == mItemAction);
		// When the pressed item is bound to a different recycled view, the stored button moves
		// with it, so the next press unchecks the button that actually shows that item.
		if(item == mItemAction){
			mRadioButtonAction = radioButtonItem;
		}
		radioButtonItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unchecks the previously pressed button so only one row shows as checked.
				if(mRadioButtonAction != null){
					mRadioButtonAction.setChecked(false);
				}
				mRadioButtonAction = radioButtonItem;
				mItemAction = item;
				// The table name and game number travel as extras under these keys; the intent is
				// built even when the dialog path is taken.
				Intent i = new Intent(mContext, GamePlayActivity.class);
				i.putExtra("privetro.sudoku.gameplay.table_name", item.getTableName());
				i.putExtra("privetro.sudoku.gameplay.game_number", item.getNumberGame());
				// Only game 1 is launched; a press on game 3, for example, still checks its button
				// and records it, but shows the dialog.
				if(item.getNumberGame() == 1){
					mContext.startActivity(i);	
				} else 
				if(item.getNumberGame() > 1){
					openDialogCommercialApp();
				}
			}
		});
		return view;
	}
	/**
	 * Method for to open a notification dialog for downloading sudoku full version from google play
	 */
	public void openDialogCommercialApp(){
	    // The dialog is built on the adapter's context, so that context must be able to host a
	    // window, as the activity passed by GamesListFragment can.
	    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
	    builder.setMessage(mContext.getResources().getString(R.string.app_free_message));
	    builder.setPositiveButton(mContext.getString(R.string.dialog_game_yes), new DialogInterface.OnClickListener() {  
	    public void onClick(DialogInterface dialog, int id) {
	    	// The positive button sends an ACTION_VIEW intent for a market URI, which the system
	    	// hands to an app that handles that scheme; with no such app, startActivity throws
	    	// ActivityNotFoundException.
	    	Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=privetro.sudoku3"));
    		mContext.startActivity(i);
	      }
	    });
	    builder.setNegativeButton(mContext.getString(R.string.dialog_game_no), new DialogInterface.OnClickListener() {
	      public void onClick(DialogInterface dialog, int id) {
	           dialog.cancel();
	      }
	    });
	    // With cancelable off, the back key and taps outside do not close the dialog; only the two
	    // buttons do.
	    builder.setCancelable(false);
	    builder.create();
	    builder.show();
	}
}

/*
 * Draws a menu label itself, centred horizontally, with a paint set up once at construction. Every
 * constructor calls init, which picks the font by the device language. The label comes only from
 * setTextDisplay, not from the TextView's own text, and must be set before the first draw.
 */
package privetro.sudokufree3.gamesmenu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import privetro.sudokufree3.R;

/**
 * View component with the text field for creality interface choice Sudoku fields 
**/
public class GamesMenuItemView extends TextView {
	// Parameters
	private Typeface mFace;
	private Paint mFont;
	private Resources mResources;
	private String mTextDisplay;
	
	public GamesMenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}
	public GamesMenuItemView(Context context) {
		super(context);
		init();
	}
	public GamesMenuItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Method for initialization text field  
	 */
	private void init(){
		mResources = getResources();
		mFont = new Paint(Paint.ANTI_ALIAS_FLAG);
	    mFont.setTextSize(mResources.getDimension(R.dimen.games_menu_item));
	    mFont.setColor(mResources.getColor(R.color.games_menu_item_text));
	    // Get language locale
        final String language = getContext().getResources().getConfiguration().locale.getLanguage();
        // Check locale for Poland and Spanish
        if((language.equalsIgnoreCase("pl")) || (language.equalsIgnoreCase("es"))){
        	// For Polish and Spanish the default typeface is made bold by a paint flag; other
        	// languages load a custom font from the app's assets, and createFromAsset fails if
        	// that file is absent.
        	mFont.setFlags(mFont.getFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        } else {
        	String customFont = "fonts/SkazkaForSerge Medium.ttf";
  		    mFace = Typeface.createFromAsset(getContext().getAssets(), customFont); 
  		    mFont.setTypeface(mFace);
        }
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		canvas.drawColor(Color.TRANSPARENT);
		int height = getMeasuredHeight();
		int width = getMeasuredWidth();
		int px = width / 2;
		int py = height / 2;
		float textWidth = mFont.measureText(mTextDisplay);
    	// x centres the text: a width of 400 and a text width of 120 give 200 - 60 = 140. y is the
    	// baseline, so with a height of 100 the letters sit above the line at 50 rather than being
    	// centred on it.
    	canvas.drawText(mTextDisplay, px - textWidth / 2.0f, py, mFont);
		// super.onDraw then also draws any text set through the TextView itself, on top of the
		// label.
		super.onDraw(canvas);
	}
	/**
	 * Method for set text for display on the screen
	 * @param textDisplay is text messages
	 */
	public void setTextDisplay(String textDisplay) {
		mTextDisplay = textDisplay;
	}	
}

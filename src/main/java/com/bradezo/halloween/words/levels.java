package com.bradezo.halloween.words;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bradezo.halloween.words.data.ConfigData;
import com.bradezo.halloween.words.json.JsonProcessor;

import java.util.LinkedList;

/**
 * Implements the level choose screen.
 */
public class levels extends Activity implements AppConstants {
	
	// Holds the user preferences.
	private SharedPreferences settings;

	// True, if a level is choose.
    private boolean isLevelChoosed;

	// Parsed container with all details about the levels.
	private ConfigData config;

	// Provides views for the levels grid.
	private ImageAdapter adapter;

	// Provides a view for a particular level image view.
	private ImageView imageView;

	// Provides the level view-container.
	private GridView gridView;

	// True, if another level is selected.
	private static boolean isLevelChanged = false;

	// Loads the unlocked level image.
	private Bitmap unlockBitmap;

	// Loads the locked level image.
	private Bitmap lockBitmap;

	// Used to create the level image views.
	private LinkedList<Bitmap> numberedBitmaps;

	/**
	 * Called when the activity is first created.
	 */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.choose_book);

		// Restore preferences
		settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

		// Gets the list of all levels.
		config = JsonProcessor.readConfig(this);

		// No level is chosen yet.
		isLevelChoosed = false;

		// Configures the level container.
		gridView = (GridView) findViewById(R.id.gridview);
		adapter = new ImageAdapter(this);
		gridView.setAdapter(adapter);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Handle the click on level image.
                if (!isLevelChoosed) {
                    // Only levels up to the stored last unlocked index, inclusive, start a game;
                    // taps on locked cells do nothing. isLevelChoosed stops a second tap from
                    // starting another game before finish() takes effect.
                    if (position <= getLevel()) {
                        isLevelChoosed = true;
                        // The chosen level is passed through a static field, not an intent extra,
                        // so it is set before the activity is started.
                        SceneActivity.CurLevel = position;
                        Intent intentGame = new Intent(levels.this, SceneActivity.class);
                        intentGame.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intentGame);
                        finish();
                    }
                }
			}
		});
		
		// Calculate the size of a level icon.
		DisplayMetrics display = GetScreenResolution.GetDispMetrics(getWindowManager());
		// Icons are a quarter of the screen width, e.g. 1080 px gives 270 px squares. getView uses
		// the same formula, so the bitmaps match the cell size.
		int size = display.widthPixels / 4;

		// Set the level background images.
		unlockBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.unlock), size, size, true);
		lockBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.lock), size, size, true);
		// Keeps the numbered copies shown by getView so onDestroy can recycle them.
		numberedBitmaps = new LinkedList<>();
    }

	/**
	 * Handles the click Back button while in the levels choose screen.
	 */
	@Override
	public void onBackPressed() {
		// Back always opens the main menu explicitly and closes this screen.
		Intent mainMenuIntent = new Intent(this, MainActivity.class);
		startActivity(mainMenuIntent);
		finish();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		
	}

	/**
	 * Called when this Activity returns from onPause.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Allows a level to be picked again after this screen comes back to the front.
		isLevelChoosed = false;
		// The flag is static, so it is shared by all instances. When it is set, the grid is
		// rebound so lock states follow the stored progress.
		if (isLevelChanged)	{
			isLevelChanged = false;
			adapter.notifyDataSetChanged();
			gridView.setAdapter(adapter);
		}
	}

	/**
	 * Called when this Activity is destroyed.
	 */
	@Override
	public void onDestroy() {		
		super.onDestroy();
		// Clean up.
		adapter = null;
		imageView = null;
		// After recycle() these bitmaps must never be drawn again.
		lockBitmap.recycle();
		lockBitmap = null;
		unlockBitmap.recycle();
		unlockBitmap = null;
		// Each numbered copy is recycled before the list is dropped.
		while (!numberedBitmaps.isEmpty())	{
			Bitmap b = numberedBitmaps.removeLast();
			b.recycle();
		}
		numberedBitmaps.clear();
		numberedBitmaps = null;
		GridView gridView = (GridView) findViewById(R.id.gridview);
		int count = gridView.getCount();
		// getCount can exceed the number of attached children, and getChildAt returns null past
		// them, hence the null check. Clearing callbacks and drawables drops the views' references
		// to the recycled bitmaps.
		for (int i = 0; i < count; i++) {
			ImageView v = (ImageView) gridView.getChildAt(i);
			if (v != null && v.getDrawable() != null) {
				v.getDrawable().setCallback(null);
				v.setImageDrawable(null);
			}
		}
	}

	/**
	 * Gets the maximum available level.
	 * @return  maximum level index
	 */
	private int getLevel() {
		int levelIndex;

		// Each language keeps its own progress key, and any unknown language value falls back to
		// English. A missing key yields 0, so the first level is always open.
		switch (MainActivity.Language) {
			case FRENCH:
				levelIndex = settings.getInt(LEVEL_FR, 0);
				break;
			case ITALIAN:
				levelIndex = settings.getInt(LEVEL_IT, 0);
				break;
			case SPANISH:
				levelIndex = settings.getInt(LEVEL_ES, 0);
				break;
			case GERMAN:
				levelIndex = settings.getInt(LEVEL_DE, 0);
				break;
			case PORTUGUESE:
				levelIndex = settings.getInt(LEVEL_PT, 0);
				break;
			default:
				levelIndex = settings.getInt(LEVEL_EN, 0);
				break;
		}

		return levelIndex;
	}

	// Provides the level image views for the grid.
	public class ImageAdapter extends BaseAdapter {

		private final Context context;

		// Constructor
		public ImageAdapter(Context c) {
			context = c;
		}

		// Gets the number of available levels.
		public int getCount() {
			return config.getNoLevels();
		}

		// Gets the item of a particular level (its position).
		public Object getItem(int position) {
			return position;
		}

		// Gets the item ID of a particular level.
		public long getItemId(int position) {
			return position;
		}

		// Creates a new ImageView for each level.
		public View getView(int position, View convertView, ViewGroup parent) {
			// Calculate the size of each level icon.
			DisplayMetrics display = GetScreenResolution.GetDispMetrics(getWindowManager());
			int size = display.widthPixels / 4;

			// Recycled views keep their size, scale type and padding; only the drawable is
			// replaced below.
			if (convertView == null) 	{
				// If it's not recycled, initialize (configure) some values.
				imageView = new ImageView(context);
				imageView.setLayoutParams(new GridView.LayoutParams(size, size));
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView.setPadding(2, 2, 2, 2);
			} 	else {
			    imageView = (ImageView) convertView;
				// Its numbered copy is replaced below, so it is recycled now instead of at onDestroy.
				Bitmap old = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
				if (numberedBitmaps.remove(old))
					old.recycle();
			}
			
			// Get the last open level.
			int LastOpenLevel = getLevel();

			if (position <= LastOpenLevel) 	{
				// This is an un-locked level.
    		    numberedBitmaps.add(unlockBitmap.copy(Bitmap.Config.ARGB_8888, true));
    		    Canvas canvas = new Canvas(numberedBitmaps.getLast());
    			Paint paint = new Paint();
    			paint.setColor(Color.BLUE);
    			paint.setAntiAlias(true);
    			// Text size is 9/30 of the icon in integer math, e.g. 270 * 9 / 30 = 81 px.
    			paint.setTextSize(size * 9 / 30);
    			paint.setStrokeWidth(20);
    			paint.setTextAlign(Paint.Align.CENTER);
    			// Draw the level number on the image.
				canvas.drawText(String.valueOf(position + 1), size / 3, size * 3 / 4, paint);
    			// Set the image.
    			imageView.setImageDrawable(new BitmapDrawable(imageView.getContext().getResources(), numberedBitmaps.getLast()));
			}	else {
				// Set up locked level image.
			    imageView.setImageDrawable(new BitmapDrawable(imageView.getContext().getResources(), lockBitmap));
			}

			return imageView;
		}
	}
}

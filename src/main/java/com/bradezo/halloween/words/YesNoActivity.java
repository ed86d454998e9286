/*
 * Runs a yes/no round game in which each round shows an asset image and a word drawn from the
 * config levels. The player taps yes when both come from the same level index and no otherwise.
 * onCreate sizes the layout, draws the first pair and starts a countdown. A right answer goes to
 * NextWord, which raises the score, shortens the time and draws a new pair; a wrong answer or an
 * expired timer goes to Fail. Fail ends the screen, first asking for a name and posting the score
 * on a background thread when the score beats the entry at index 19 of MainActivity.scores. The
 * countdown is shared state, so each exit path cancels it.
 */
package com.bradezo.halloween.words;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradezo.halloween.words.data.ConfigData;
import com.bradezo.halloween.words.data.LevelData;
import com.bradezo.halloween.words.json.JsonProcessor;
import com.plattysoft.leonids.ParticleSystem;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class YesNoActivity extends Activity implements AppConstants{
	//...............................................................................
    public static final int BANNER_AD_WIDTH    = 320;
    public static final int BANNER_AD_HEIGHT   = 50;
    public static final int IAB_LEADERBOARD_WIDTH    = 728;
    public static final int IAB_LEADERBOARD_HEIGHT   = 90;
    public static final int MED_BANNER_WIDTH = 480;
    public static final int MED_BANNER_HEIGHT = 60;
	//...............................................................................
    private Random random;
	private int screenHeight;
	private int screenWidth;
	public static int CurLevel;
	/**
	 * Milliseconds each round's countdown runs; it starts at 5000 and NextWord lowers it.
	 */
	int TimeToThink;
	CountDownTimer countDownTimer;
	private ProgressBar mProgress;
	private TextView tWord;
	/**
	 * Progress value fed to mProgress; it is reset to 0 at each new round.
	 */
	private int mProgressStatus = 0;
	private Handler mProgressHandler = new Handler();
	private float screenDensity;
	String image;
	/**
	 * imageInd and wordInd index the config levels for the shown image and word; equal values mean
	 * the right answer is yes.
	 */
	int imageInd;
	int wordInd;
	/**
	 * Correct answers in this game; it is static and reset to 0 in onCreate.
	 */
	static int score;
	int text_size;
	int button_size;
	ImageView imageView;
	private String[] Words;	
	private ParticleSystem particleSystem;
	private static final int WORD_SPACE = 2;
	 private static boolean isHomePress;
	 ConfigData config;
	 String word;
	 /**
	  * Count of onTick calls in the current round, used to scale the progress to the round's
	  * length.
	  */
	 int  ticks;
//...............................................................................
  

	public static boolean canFit( int adWidth,
		    Resources resources ) {
		    // Converts the dp width to pixels for this display; at density 2.0, 728 dp is 1456 px,
		    // which fails on a 1440 px wide screen.
		    int adWidthPx  = (int) TypedValue.applyDimension( 
		                   TypedValue.COMPLEX_UNIT_DIP,
		                   adWidth,
		                   resources.getDisplayMetrics() );
		    DisplayMetrics metrics = resources.getDisplayMetrics();
		    return ( metrics.widthPixels >= adWidthPx );
		}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yes_no_scene);
		setVolumeControlStream(
				   AudioManager.STREAM_MUSIC);
		// settings must be set before setLevelsNumbers, which reads it.
		AnalyticsMainApp.settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		config= JsonProcessor.readConfig(this);

		// Stores the config's level count when it is larger than the saved one; the returned value
		// is not kept here.
		setLevelsNumbers(config.getNoLevels());
		// Words holds each level's word at that level's index, so wordInd indexes both Words and
		// the level list.
		Words = new String[config.getLevels().size()];
		
		for(int i=0;i<config.getLevels().size();i++)
			Words[i] = config.getLevels().get(i).getWord();
		imageView = (ImageView)findViewById(R.id.image_view);
		score = 0;
		
		readScreenSize();
		random = new Random();
		// Button size is 50 dp by default, 90 dp where a 728 dp width fits, else 60 dp where 480
		// dp fits. At density 2.0 on a 1440 px screen, 728 dp (1456 px) fails and 480 dp (960 px)
		// fits, giving 120 px.
		int adHeight = (int)TypedValue.applyDimension( 
                TypedValue.COMPLEX_UNIT_DIP,
                BANNER_AD_HEIGHT,
                getResources().getDisplayMetrics() );
		  if( canFit( IAB_LEADERBOARD_WIDTH, getResources() ) ) {
		   adHeight = (int)TypedValue.applyDimension( 
		                TypedValue.COMPLEX_UNIT_DIP,
		                IAB_LEADERBOARD_HEIGHT,
		                getResources().getDisplayMetrics() );
		  }
		  else if( canFit( MED_BANNER_WIDTH, getResources() ) ) {
			   adHeight = (int)TypedValue.applyDimension( 
			                TypedValue.COMPLEX_UNIT_DIP,
			                MED_BANNER_HEIGHT,
			                getResources().getDisplayMetrics() );
			  }
		  button_size = adHeight;
		  // Text size is two thirds of the button height, converted back by density: 120 px at
		  // density 2.0 gives (120 - 40) / 2 = 40.
		  text_size = (int) ((button_size - button_size/3) / screenDensity);
			
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.layout_image);
		Animation image_down = AnimationUtils.loadAnimation( this, R.anim.slide_down);
        layout.startAnimation(image_down);
		ViewGroup.LayoutParams imageParams=layout.getLayoutParams();
	 	// The picture gets the screen height left over after four button heights.
	 	imageParams.height =  screenHeight - (4*button_size);
	 	 // About half the rounds show a matching pair; the rest draw two different indexes.
	 	 if (random.nextBoolean())
	 	 {//word matches the picture
	 		imageInd = random.nextInt(Words.length);
	 		wordInd = imageInd;
	 		image = config.getLevels().get(wordInd).getImage();
	 		word = config.getLevels().get(wordInd).getImage();
	 	 }
	 	 else
	 	 {
	 		 // Repeats until the indexes differ, so the level list needs at least two entries for
	 		 // this loop to end.
	 		 do {
	 		wordInd = random.nextInt(Words.length);
	 		imageInd = random.nextInt(Words.length);
	 		}
	 		 while(wordInd == imageInd);
	 		image = config.getLevels().get(imageInd).getImage();
	 		word = config.getLevels().get(wordInd).getImage();	 		 
	 	 }
	 	Bitmap bitmap;
	 	try {
	 		// Image names are trimmed and read from the images folder of the assets.
	 		bitmap = getBitmapFromAsset("images" + File.separator + image.trim());
			imageView.setImageBitmap(bitmap);
	 	} 
	 	catch (IOException e) {
			// missing image: keep the current picture
	 	}
	 	
	 	
			
		RelativeLayout progressLayout = (RelativeLayout)findViewById(R.id.layout_progress);
		 	ViewGroup.LayoutParams progressParams=progressLayout.getLayoutParams();
		 	progressParams.height =  button_size/2;
			mProgress = (ProgressBar) findViewById(R.id.play_process);
			mProgress.setProgress(mProgressStatus);
			// The first countdown runs 5000 ms with a tick every 100 ms; adding 2 per tick brings
			// the progress to about 100 by the end.
			TimeToThink = 5000;
			countDownTimer = new CountDownTimer(TimeToThink, 100)
			{
			    public void onTick(long millisUntilFinished) {
			       mProgressStatus = mProgressStatus+2;
			       mProgress.setProgress(mProgressStatus);
			    }
			    public void onFinish() {
			        // Running out of time counts as a wrong answer.
			        Fail();
			    }
			}.start();
						
		 	layout =(RelativeLayout) findViewById(R.id.wordlayout);
		 	 tWord = (TextView) findViewById(R.id.wordtext);
		 	 tWord.setText(Words[wordInd]);
		 	 tWord.setTextSize(text_size);
		 	 tWord.setTypeface(MainActivity.tf,Typeface.BOLD);
		 	 tWord.setPadding(0, 0, 0, 0);
		 	 ViewGroup.LayoutParams rowParams=layout.getLayoutParams();
		 	 rowParams.height =  button_size;
		 	 layout =(RelativeLayout) findViewById(R.id.poollayout);
			  	 rowParams=layout.getLayoutParams();
			 	 rowParams.height =  button_size;
			Button b= (Button)findViewById(R.id.btn_yes);
			ViewGroup.LayoutParams params=b.getLayoutParams();
	    	// Both buttons are square, button_size on each side.
	    	params.width = params.height =  button_size;
	    	b.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Yes is right only when the image and word indexes are equal.
					if (imageInd == wordInd){
						NextWord();}
					else 
						Fail();
					
				}
			});
	    	
			
			b= (Button)findViewById(R.id.btn_no);
			params=b.getLayoutParams();
	    	params.width = params.height =  button_size;
	    	b.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// No is right only when the indexes differ.
					if (imageInd == wordInd)
					{
						Fail();
					}
					else{						
						NextWord();
					}
				}
			});
			
			
	}
	
	void PostScores(String name, int score)throws URISyntaxException
	{
		// An empty name is sent as None.
		if ("".equals(name)) name="None";
		final String name_final = name;
		
		// The request runs on its own thread because Android does not allow network access on the
		// main thread.
		Thread thread = new Thread(new Runnable() {
			
			@Override
			public void run() {
				// The MD5 of the name, the score and a fixed string joined together is sent as the
				// hash parameter.
				String hash = md5(name_final + score + "SECRET_KEY_PLACEHOLDER");
				

				URL url = null;
				try {
					// The name is URL-encoded; the score and hash are appended as plain query
					// parameters.
					url = new URL(LeaderBoardSetUrl + "name="+Uri.encode(name_final)+"&score="+
							score+"&hash="+hash);
				} catch (MalformedURLException e2) {
					e2.printStackTrace();
				}
				     HttpURLConnection urlConnection = null;
				try {
					urlConnection = (HttpURLConnection) url.openConnection();
				} catch (IOException e1) {
					e1.printStackTrace();
				}

				     try {
				       urlConnection.setDoOutput(true);
				       urlConnection.setChunkedStreamingMode(0);
				       // getInputStream sends the request; the response body is not read.
				       urlConnection.getInputStream();
				       OutputStream out = new BufferedOutputStream(urlConnection.getOutputStream());
				       out.flush();
				     } catch (IOException e) {
				    	 e.printStackTrace();
				     }
				finally {
				       // disconnect sits in finally, so it runs after success or after a caught
				       // IOException.
				       urlConnection.disconnect();
				     }
			}
		});
		thread.start();
	}
	
	public static String md5(String s) {
	    try {
	        // Create MD5 Hash
	        MessageDigest digest = MessageDigest.getInstance("MD5");
	        digest.update(s.getBytes());
	        byte messageDigest[] = digest.digest();
	 
	        // Create Hex String
	        BigInteger bigInt = new BigInteger(1, messageDigest);
	        String h = bigInt.toString(16);
	        while (h.length() < 32)
	            h = "0" + h;
	        return h;
	    } catch (NoSuchAlgorithmException e) {
	        Log.e("MD5", e.getLocalizedMessage());
	    }
	    // Returns null only when the MD5 algorithm is unavailable.
	    return null;
	}
	
	/**
	 * Asks for a name in a dialog. OK posts the score with the typed text, and both buttons then
	 * call Open.ShowInterstitial and close the screen.
	 */
	public  void getUserName(){
	    AlertDialog.Builder alert = new AlertDialog.Builder(this);

	    final EditText input = new EditText(getApplicationContext());
	    input.setText("");
	    alert.setTitle("");
	    alert.setMessage(null);
	    alert.setView(input);

	    alert.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int whichButton) {

	        	try {
					PostScores(input.getText().toString(),score);
				} catch (URISyntaxException e) {
					e.printStackTrace();
				}
	        	Open.ShowInterstitial();
	        	YesNoActivity.this.finish();
	        }
	    });

	    alert.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int whichButton) {
	        	Open.ShowInterstitial();
	        	YesNoActivity.this.finish();
	        }
	    });
	    AlertDialog dialog = alert.create();
	    dialog.show();
	}
	
		
	void Fail()
	{
		// Cancelling first means the timer cannot call Fail again after a button press has already
		// done so.
		countDownTimer.cancel();
		try
		{
		// Asks for a name only when the score is strictly greater than the entry at index 19; a
		// non-number there skips the prompt and ends the screen.
		if (  Integer.parseInt(MainActivity.scores[19])< score){	
			getUserName();
		}
		else{
	    	Open.ShowInterstitial();
	    	finish();
	    }
		}
		
		catch(NumberFormatException e)
		{
			e.printStackTrace();			
			Open.ShowInterstitial();
	    	finish();
	    
		}
	}
	
	
	void NextWord()
	{
		// The old timer is cancelled and dropped so its onFinish cannot end the new round.
		countDownTimer.cancel();
		countDownTimer = null;
		score++;
		// Each right answer cuts 200 ms, and values under 2000 go back to 5000. So 5000 falls to
		// 2000 over 15 answers, and the 16th resets it.
		TimeToThink = TimeToThink - 200;
		if (TimeToThink < 2000) TimeToThink = 5000;
		
		if (random.nextBoolean())
	 	 {//word matches the picture
	 		imageInd = random.nextInt(Words.length);
	 		wordInd = imageInd;
	 		image = config.getLevels().get(wordInd).getImage();
	 		word = config.getLevels().get(wordInd).getImage();
	 	 }
	 	 else
	 	 {
	 		 do {
	 		wordInd = random.nextInt(Words.length);
	 		imageInd = random.nextInt(Words.length);
	 		}
	 		 while(wordInd == imageInd);
	 		image = config.getLevels().get(imageInd).getImage();
	 		word = config.getLevels().get(wordInd).getImage();	 		 
	 	 }
	 	Bitmap bitmap;
	 	try {
	 		bitmap = getBitmapFromAsset("images" + File.separator + image.trim());
			imageView.setImageBitmap(bitmap);
	 	} 
	 	catch (IOException e) {
			// missing image: keep the current picture
	 	}
	 

	 	tWord = (TextView) findViewById(R.id.wordtext);
	 	tWord.setText(Words[wordInd]);
	 	tWord.setTextSize(text_size);
	 	tWord.setTypeface(MainActivity.tf,Typeface.BOLD);
		// Progress restarts at 0 for the new round.
		mProgressStatus = 0;
		mProgress.setProgress(mProgressStatus);
		
		ticks = 0;
		
		countDownTimer = new CountDownTimer(TimeToThink, 100)
		{
			   public void onTick(long millisUntilFinished) {
			       ticks++;
			       // Progress scales with the round's length: at 100 ms per tick, a 4000 ms round
			       // has about 40 ticks, and 40 * 10000 / 4000 = 100.
			       mProgressStatus = ticks * 10000 / TimeToThink;
			       mProgress.setProgress(mProgressStatus);
			    }
			    public void onFinish() {
			    	Fail();
			    }
		}.start();
	}

/**
 * Throws IOException when the asset can't be opened; both callers catch it and keep the current
 * picture.
 */
private Bitmap getBitmapFromAsset(String strName) throws IOException{
	AssetManager assetManager = getAssets();
	InputStream istr = assetManager.open(strName);
	Bitmap bitmap = BitmapFactory.decodeStream(istr);
	istr.close();
    return bitmap;
}
	
	
	
	private void readScreenSize() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// From API 13 the metrics fill all three values; the older branch reads width and height
		// from the Display and leaves screenDensity as it was.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			screenHeight = metrics.heightPixels;
			screenWidth = metrics.widthPixels;
			screenDensity = metrics.density;
		} else {
			Display d = getWindowManager().getDefaultDisplay();
			screenWidth = d.getWidth();
			screenHeight = d.getHeight();
		}
	} 

	private YesNoActivity getContext() {
		return this;
	}
	
	@Override
	protected void onDestroy() {
		// The round's timer ends with this screen, so it calls no Fail on a destroyed window.
		countDownTimer.cancel();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Cancelling stops the timer from calling Fail after the screen is left.
		countDownTimer.cancel();
	   Open.ShowInterstitial();
	   isHomePress = false;
	   finish();
	}
	private int setLevelsNumbers(int levNo)
	{
		// Keeps the larger of the saved count and levNo. It writes levNo only when that is larger
		// or nothing is saved (-1), and returns the kept value.
		int noLevels = AnalyticsMainApp.settings.getInt(NO_LEVELS, -1);
		if (noLevels < 0 || noLevels < levNo)
		{
			noLevels = levNo;
			AnalyticsMainApp.editor.putInt(NO_LEVELS, levNo);
			AnalyticsMainApp.editor.commit();
		}
		
		return noLevels;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Picks one of five star colours for each new touch.
			int i = random.nextInt(5);
			switch(i)
			{case 0: particleSystem = new ParticleSystem(this, 100, R.drawable.star_pink, 800);
			break;
			case 1: particleSystem = new ParticleSystem(this, 100, R.drawable.star_red, 800);
			break;
			case 2: particleSystem = new ParticleSystem(this, 100, R.drawable.star_blue, 800);
			break;
			case 3: particleSystem = new ParticleSystem(this, 100, R.drawable.star_green, 800);
			break;
			case 4: particleSystem = new ParticleSystem(this, 100, R.drawable.star_yellow, 800);
			break;
			case 5: particleSystem = new ParticleSystem(this, 100, R.drawable.star_white, 800);
			break;
			}		
			particleSystem.setScaleRange(0.7f, 1.3f);
			particleSystem.setSpeedRange(0.05f, 0.1f);
			particleSystem.setRotationSpeedRange(90, 180);
			particleSystem.setFadeOut(200, new AccelerateInterpolator());
			// Starts emitting at the touch point, 40 particles per second.
			particleSystem.emit((int) event.getX(), (int) event.getY(), 40);

			break;
		case MotionEvent.ACTION_UP:
			// Lifting the finger stops emitting, and moving shifts the emitter to follow the
			// finger.
			particleSystem.stopEmitting();
			break;
		case MotionEvent.ACTION_MOVE:
			particleSystem.updateEmitPoint((int) event.getX(), (int) event.getY());
			break;
		default:
			break;
		}
		// Returning true consumes the gesture, so the later move and up events also arrive here.
		return true;
	}


}

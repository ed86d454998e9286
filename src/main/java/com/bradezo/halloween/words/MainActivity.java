/*
 * Runs the start menu. Its buttons open the spelling levels, the yes/no game, the font choice and
 * the leaderboard, and one button toggles the sound flag in AnalyticsMainApp's shared preferences.
 * On create and on every resume it starts a background thread that fetches the leaderboard and
 * fills the static scores array, which LeaderboardActivity reads directly. A back press sets
 * Open.isMainFinished before finishing so that Open can react when it resumes. On destroy it
 * detaches drawable callbacks and empties every view group under the root layout.
 */
package com.bradezo.halloween.words;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.codechimp.apprater.AmazonMarket;
import org.codechimp.apprater.AppRater;

public class MainActivity extends Activity implements AppConstants {
	
	private Button startSpell, startYesNo, musicButton;
	/**
	 * Index of the chosen language, loaded from the key "Language" with a default of 0 and
	 * replaced by ChooseLang.
	 */
	public static int Language;
	private boolean isChooseLang=false;
	/**
	 * Editor for the same file as AnalyticsMainApp.editor, created separately in onCreate.
	 * ChooseLang relies on onCreate having set it.
	 */
	private static SharedPreferences.Editor editor;
	View.OnClickListener listener;
    public static   Typeface tf;
    /**
     * Flat name and score pairs: slot 2k holds the k-th name and slot 2k+1 its score. Written from
     * worker threads by readScores and read by LeaderboardActivity. Each fetch writes from slot 0
     * without clearing, so a shorter list leaves older entries in the slots after it.
     */
    static String [] scores = new String[20];

    @Override
	protected void onResume() {
		super.onResume();
            (new Thread(new Runnable() {
                @Override public void run() {

                    // Android does not allow network connections on the main thread, so the fetch
                    // runs on a new thread.
                    URL url = null;
                    try {
                        url = new URL(LeaderBoardGetUrl);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    HttpURLConnection urlConnection = null;
                    try {
                        urlConnection = (HttpURLConnection) url.openConnection();
                    } catch (IOException e) {
                        e.printStackTrace();
                   }
                    try {
                        // readScores closes the stream itself, and disconnect then releases the
                        // connection whether reading succeeded or threw.
                        readScores(urlConnection.getInputStream());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }finally {
                        urlConnection.disconnect();
                    }

                }


			})).start();
		
	}

    /**
     * Fills scores from the stream and always closes the stream.
     */
    private static void readScores(InputStream is) {
        // Decodes with the platform default charset.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        try {
            try {
                String line = null;
                int n=0;
                // each line holds a name and a score separated by a tab
                while((line = reader.readLine()) != null && n + 1 < scores.length) {
                    String [] arr= line.split("\t");
                    // Lines without a tab use no slot. Fields after the second are dropped, so
                    // "Ann\t40\tx" stores Ann and 40, while "Ann\t" splits to one field and is
                    // skipped.
                    if (arr.length < 2) {
                        continue;
                    }
                    scores[n++]=arr[0];
                    scores[n++]=arr[1];
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } finally {
            try {
                is.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
        }
    }

    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

        startSpell = (Button) findViewById(R.id.play_button1);
		listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// CLEAR_TOP removes activities above an existing levels instance. The menu then
				// finishes, so going back from levels does not reach this instance.
				Intent intent = new Intent(getContext(), levels.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
		};
		startSpell.setOnClickListener(listener);

        startYesNo = (Button) findViewById(R.id.play_button2);
        listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), YesNoActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Unlike the spelling button, this one leaves the menu open beneath the yes/no
                // game.
                startActivity(intent);
            }
        };
        startYesNo.setOnClickListener(listener);
        ChangeBackImage();

		SharedPreferences settings=getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		editor = settings.edit();
		
		// Read through the local settings object, which refers to the same file as
		// AnalyticsMainApp.settings.
		Language= settings.getInt("Language",0);    

		final Button fontButton = (Button) findViewById(R.id.font);

        fontButton.setBackgroundResource(R.drawable.button_shape_font);

		fontButton.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent i = new Intent(getContext(), choose_font.class);
						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(i);
						finish();
					}
				});

        final Button leaderButton = (Button) findViewById(R.id.show_leaderboard);
        leaderButton.setBackgroundResource(R.drawable.button_shape_leader);
        leaderButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getContext(), LeaderboardActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    }
                });

		musicButton = (Button) findViewById(R.id.music);
		if (AnalyticsMainApp.settings.getBoolean(SOUND_SETTING, true))
			musicButton.setBackgroundResource(R.drawable.button_shape_sound_on);
		else
			musicButton.setBackgroundResource(R.drawable.button_shape_sound_off);
		musicButton.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
				// Toggles from the stored flag, not from the button's look. commit writes
				// synchronously, so the next click reads the new value.
				if (AnalyticsMainApp.settings.getBoolean(SOUND_SETTING, true)) {
						musicButton.setBackgroundResource(R.drawable.button_shape_sound_off);
						AnalyticsMainApp.editor.putBoolean(SOUND_SETTING, false);
						AnalyticsMainApp.editor.commit();
				}
				else {
						musicButton.setBackgroundResource(R.drawable.button_shape_sound_on);
						AnalyticsMainApp.editor.putBoolean(SOUND_SETTING, true);
						AnalyticsMainApp.editor.commit();
					}
			}			
		});

		// All three corner buttons are squares of one eighth of the screen width. setX and setY run
		// before layout, so they shift each button from its place in the layout (font right of
		// music, leaderboard below it): 1080 px gives sz 135, music at (45, 45), font at (180, 45),
		// leaderboard at (45, 180).
		final int sz = GetScreenResolution.GetDispMetrics(getWindowManager()).widthPixels / 8;
    	ViewGroup.LayoutParams params = musicButton.getLayoutParams();
    	params.width = sz;
    	params.height = sz;
    	musicButton.setX(sz / 3);
    	musicButton.setY(sz / 3);
        params = fontButton.getLayoutParams();
        params.width =  sz;
        params.height = sz;
        fontButton.setX(2*sz /3);
        fontButton.setY(sz / 3);
        params = leaderButton.getLayoutParams();
        params.width =  sz;
        params.height = sz;
        leaderButton.setX(sz / 3);
        leaderButton.setY(2*sz / 3);

        if("NoLink".equals("Amazon"))
		{
		    AppRater.setMarket(new AmazonMarket());
		}
		if("NoLink".equals("Samsung"))
		{
		    AppRater.setMarket(new SamsungMarket());
		}
		if(!"NoLink".equals("NoLink"))
		{
			AppRater.app_launched(this,3,7);
			AppRater.setVersionCodeCheckEnabled(true);
			AppRater.setDontRemindButtonVisible(true);
		}

        (new Thread(new Runnable() {
            @Override public void run() {

                // Same fetch as in onResume. Since onResume follows onCreate, a fresh start runs
                // two fetches that both write scores from slot 0.
                URL url = null;
                try {
                    url = new URL(LeaderBoardGetUrl);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                HttpURLConnection urlConnection = null;
                try {
                    urlConnection = (HttpURLConnection) url.openConnection();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    readScores(urlConnection.getInputStream());
                } catch (IOException e) {
                    e.printStackTrace();
                }finally {
                    urlConnection.disconnect();
                }

            }


        })).start();
	}

    private void ChangeBackImage(){
    }

	/**
	 * isChooseLang stops a second dialog from opening while one is shown, and is cleared on a pick
	 * or a cancel. The picked list position becomes Language and is committed under "Language".
	 */
	private void ChooseLang() {
	if (!isChooseLang)	{
		isChooseLang=true;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setItems(R.array.language, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialoginterface, int i) {
					Language=i;
					editor.putInt("Language",i);
					editor.commit();
					isChooseLang=false;
					ChangeBackImage();
				}
			});
		builder.setOnCancelListener( new DialogInterface.OnCancelListener()  {
				public void onCancel(DialogInterface dialog) {
					isChooseLang=false;
				}
			
		});
		builder.show();
		}
	}

	private void end() {
        // Set before finish so that Open, resumed once the menu closes, shows a loaded
        // interstitial or finishes itself.
        Open.isMainFinished=true;
		finish();
	}
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back ends the menu through end and still passes the key to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
     	   end();
        }
        return super.onKeyDown(keyCode, event);
    }

	private MainActivity getContext() {
		return this;
	}

    @Override
    protected void onDestroy() {
    	listener = null;

        super.onDestroy();
        unbindDrawables(findViewById(R.id.myLayout));
        System.gc();
    }
    
    /**
     * Works depth first: every child is visited before its parent's children are removed, and each
     * background drawable loses its callback so it no longer points at its view.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
        	view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }
}

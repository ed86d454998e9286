/*
 * Builds and runs one word-guessing screen. onCreate picks a level from the JSON config using the
 * static CurLevel, shows the level's image, and lays out a row of empty word tiles above rows of
 * letter tiles from the level's character pool. Tapping a pool tile fills the leftmost empty word
 * tile and hides the pool tile, recording the pair in mapping, so that tapping the filled word
 * tile empties it and brings the pool tile back. When the last empty tile is filled, checkSuccess
 * compares the attempt with the word: a match opens SuccessActivity after 500 ms, a miss shakes
 * the tiles and image. Touching the background emits star particles.
 */
package com.bradezo.halloween.words;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bradezo.halloween.words.data.ConfigData;
import com.bradezo.halloween.words.data.LevelData;
import com.bradezo.halloween.words.json.JsonProcessor;
import com.plattysoft.leonids.ParticleSystem;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

/**
 * Scene Manager
 *
 */

public class SceneActivity extends Activity implements AppConstants {

    // strings
    private String[] attempt;

    // controls
    private Button[] bWord;
    /**
     * Holds one tile per character of the pool, indexed like the pool array; the tile's tag is
     * this index.
     */
    private Button[] bPool;

    // layout
    private static final int WORD_SPACE=2;

    // data related
    public static int CurLevel;
    /**
     * The level being played, chosen once in onCreate and read again by checkSuccess for the
     * processed word.
     */
    private LevelData ld;
    private SharedPreferences settings;

    // screen size
    private int screenWidth;
    private int screenHeight;
    /**
     * Set only on the newer-SDK branch of readScreenSize; onCreate divides by it to get the tile
     * text size.
     */
    private float screenDensity;

    /**
     * Maps a word-slot index to the index of the pool tile whose letter fills that slot, so the
     * pool tile can be shown again when the slot is cleared.
     */
    private final SparseIntArray mapping = new SparseIntArray();

    // id counter
    private int idCount=1000;

    // random number generator
    private Random r;

    // particle system
    private ParticleSystem ps;

    private final Handler mHandler = new Handler();
    /**
     * Posted by onPoolPressed after a correct word and removed by onBackPressed, so leaving the
     * scene within the delay does not open the success screen.
     */
    private final Runnable mLaunchTask = new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent(getContext(), SuccessActivity.class);
            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene);

        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

        // read the level from json based on the Chosen Level
        ConfigData config = JsonProcessor.readConfig(this);

        // Makes sure the stored level count is at least the configured count before it is used as
        // the upper clamp below.
        int lvlNumber = setLevelsNumbers(config.getNoLevels());
        int lvl = CurLevel;

        // A level above the stored level count is clamped to the count. A level past the
        // configured list, the count included, wraps to index 0.
        if (lvl>lvlNumber)
            lvl=lvlNumber;
        if (lvl>=config.getNoLevels())
            lvl=0;

        // get() needs an index below the list size; the two checks above keep lvl in 0 to
        // getNoLevels()-1.
        ld = config.getLevels().get(lvl);

        // get layout and set png
        ImageView imageView = (ImageView) findViewById(R.id.image_view);

        // read the screen size
        readScreenSize();

        // random number to addColor
        r = new Random();

        // Tiles start at 60dp and shrink below so a word fits across the screen: (screenWidth -
        // 18) / tilesAcross.
        int param_height = (int)TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());

        // longer than 8 -> take longer word
        int tilesAcross;
        if (ld.getWord().length()>8)
            tilesAcross = ld.getWord().length()+1;
        else
            tilesAcross = 8;

        // Example: a 1080 px wide screen at density 3 makes 60dp equal to 180 px; a 10-letter word
        // gives tilesAcross 11, so the tile shrinks to (1080 - 18) / 11 = 96 px.
        if (param_height > (screenWidth - 18)/tilesAcross)
            param_height = (screenWidth - 18)/tilesAcross;

        // get the text width
        float textWidth = (param_height - param_height/3)/screenDensity;

        RelativeLayout il = (RelativeLayout)findViewById(R.id.layout_image);

        // animation for the picture
        Animation image_down = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        il.startAnimation(image_down);
        ViewGroup.LayoutParams l_param = il.getLayoutParams();
        // The image area gets whatever height is left after reserving four tile heights, covering
        // the one-tile word row and the two-tile pool area set below.
        l_param.height = screenHeight - param_height*4;

        // create the pointers
        attempt = new String[ld.getWord().length()];
        bWord = new Button[ld.getWord().length()];
        // bPool is sized from a separate getCharPool call; the loop below calls it again and
        // relies on both calls giving arrays of the same length.
        bPool = new Button[ld.getCharPool(config.getAlphabet()).length];

        // set the image
        String image = ld.getImage();

        try {
            Bitmap bit = getBitmapFromAsset("images" + File.separator + image.trim());
            imageView.setImageBitmap(bit);
        } catch (IOException e) {
        } catch (OutOfMemoryError e) {
            // A single retry after asking for garbage collection; if that also fails the image
            // view is left without a bitmap.
            try {
                System.gc();
                Bitmap bit = getBitmapFromAsset("images" + File.separator + image.trim());
                imageView.setImageBitmap(bit);
            } catch (Exception ex) {
                ex.printStackTrace();
            } catch (OutOfMemoryError ex){
                ex.printStackTrace();
            }
        }

        RelativeLayout wordLayout = (RelativeLayout)findViewById(R.id.wordlayout);
        ViewGroup.LayoutParams w_param = wordLayout.getLayoutParams();
        w_param.height = param_height;

        RelativeLayout tl = (RelativeLayout)findViewById(R.id.poollayout);
        ViewGroup.LayoutParams t_param = tl.getLayoutParams();
        // Two tile heights, matching the two rows of eight that the pool loop lays out.
        t_param.height = param_height*2;

        // create word access
        String[] word = ld.getProcessedWord();

        // Each word tile is placed right of the tile with the previous id, so ids must be assigned
        // in index order for the row to chain left to right.
        for (int i=0;i<word.length;i++) {

            // 32 is the space character
            if (word[i].getBytes()[0]==32){

                Button temp = new Button(this);
                temp.setText(" ");
                // Word tile ids are 2000 + index with the starting idCount of 1000, e.g. slot 3
                // gets id 2003, which the next tile's RIGHT_OF rule refers to.
                temp.setId(idCount*WORD_SPACE+i);
                temp.setTag(i);
                temp.setBackgroundResource(R.drawable.button_shape_space);
                RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(param_height, param_height);
                if (i>0)
                    p.addRule(RelativeLayout.RIGHT_OF, idCount*WORD_SPACE+i-1);
                else {
                    p.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    p.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                }
                p.setMargins(3, -2, 3, 2);
                temp.setLayoutParams(p);

                // Space tiles get no click listener and their text is never empty, so
                // onPoolPressed skips them and onWordPressed never sees their index.
                bWord[i] = temp;
                wordLayout.addView(temp);

            } else {

                Button temp = new Button(this);
                temp.setText("");
                temp.setTypeface(MainActivity.tf, Typeface.BOLD);
                temp.setTextSize(textWidth);
                temp.setIncludeFontPadding(false);
                temp.setId(idCount*WORD_SPACE+i);
                temp.setTag(i);
                temp.setBackgroundResource(R.drawable.button_shape_letter);
                RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(param_height, param_height);
                if (i>0)
                    p.addRule(RelativeLayout.RIGHT_OF, idCount*WORD_SPACE+i-1);
                else {
                    p.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    p.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                }
                p.setMargins(3, -2, 3, 2);
                temp.setLayoutParams(p);

                // set button in the array
                bWord[i] = temp;

                // handle clicks on the word letter
                temp.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The tag is the slot index, which also indexes bWord, attempt and the
                        // keys of mapping.
                        onWordPressed((Integer)v.getTag());
                    }
                });

                wordLayout.addView(temp);
            }
        }

        // update the counter for id creation
        idCount = tl.getId()+1000;

        // get char pool
        String[] pool = ld.getCharPool(config.getAlphabet());

        // place button for the char pool
        for (int i=0;i<pool.length;i++){
            // Pool ids start at the pool layout's id plus 1000, e.g. tile i gets that base + i,
            // and the placement rules below refer to those ids.
            Button temp = new Button(this);
            temp.setText(pool[i]);
            temp.setTypeface(MainActivity.tf, Typeface.BOLD);

            temp.setTextSize(textWidth);
            temp.setIncludeFontPadding(false);
            temp.setBackgroundResource(R.drawable.button_shape_letter);
            temp.setId(idCount+i);
            temp.setTag(i);
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(param_height, param_height);
            // Tiles 0 to 7 form the first row; tile i from 8 on is placed below tile i % 8, so
            // tile 9 sits below tile 1 and right of tile 8, while tile 8 has no RIGHT_OF rule and
            // starts at the left edge.
            if (i>7){
                p.addRule(RelativeLayout.BELOW,idCount+i%8);
                if (i%8>0) { // exception for the first one on a new line
                    p.addRule(RelativeLayout.RIGHT_OF,idCount+i-1);
                }
            } else {
                if (i>0)
                    p.addRule(RelativeLayout.RIGHT_OF,idCount+i-1);
                else{
                    p.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    p.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                }
            }
            p.setMargins(2, 2, 2, 2);
            temp.setLayoutParams(p);

            temp.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    onPoolPressed((Integer)v.getTag());
                }
            });

            bPool[i] = temp;
            tl.addView(temp);
        }
    }

    /**
     * The stream is closed in the finally block whether decoding succeeds or throws, and the
     * IOException from open reaches the caller.
     */
    private Bitmap getBitmapFromAsset(String strName) throws IOException {
        AssetManager assetManager = getAssets();
        InputStream istr = assetManager.open(strName);
        try {
            return BitmapFactory.decodeStream(istr);
        } finally {
            istr.close();
        }
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    private void readScreenSize(){

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // On the older path only width and height come from the Display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) { //SDK_INT 13
            screenHeight = metrics.heightPixels;
            screenWidth = metrics.widthPixels;
            screenDensity = metrics.density;
        }
        else {
            Display display = getWindowManager().getDefaultDisplay();
            screenWidth = display.getWidth();
            screenHeight = display.getHeight();
        }
    }

    /**
     * Handles a tap on pool tile bNumber: fills the leftmost empty word slot with its letter,
     * hides the tile, and runs the word check only if that slot was the last empty one.
     */
    private void onPoolPressed(Integer bNumber){

        boolean buttonset = false;
        String chosen = bPool[bNumber].getText().toString();

        // search for the next button from left to right, set text and exit
        for (int i=0;i<bWord.length;i++){
            // Slots before the first empty one already hold letters, so finding a second empty
            // slot after filling one proves the word is incomplete and the check is skipped.
            if (bWord[i].getText().length()==0) {
                // another empty slot remains, the word is not complete yet
                if (buttonset)
                    return;
                bWord[i].setText(chosen);
                bWord[i].setBackgroundResource(R.drawable.button_shape_attempt);
                attempt[i] = chosen;
                // Records which pool tile now sits in this slot; onWordPressed reads and deletes
                // it.
                mapping.put((Integer)bWord[i].getTag(), bNumber);
                buttonset=true;
                bPool[bNumber].setVisibility(View.INVISIBLE);
            }
        }

        // determine if the word is the same or buttons are full
        if (buttonset){
            // Reached only when every letter slot holds a letter, so every attempt entry that
            // checkSuccess reads for a non-space slot is set.
            if (checkSuccess()){
                // The delay leaves time for the success sound and lets onBackPressed cancel the
                // launch.
                mHandler.postDelayed(mLaunchTask, 500);
            }
            else {

                // shake on fail
                Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);

                for (Button aBWord : bWord) {
                    aBWord.startAnimation(shake);
                }

                // image shaking
                RelativeLayout il = (RelativeLayout)findViewById(R.id.layout_image);

                // animation for the picture
                Animation image_down = AnimationUtils.loadAnimation(this, R.anim.shake);
                il.startAnimation(image_down);
            }
        }
    }

    /**
     * Clears word slot bNumber and shows its pool tile again; an already empty slot has no mapping
     * entry, get returns -1 and no pool tile changes.
     */
    private void onWordPressed(Integer bNumber){

        // replace button letter
        bWord[bNumber].setText("");
        bWord[bNumber].setBackgroundResource(R.drawable.button_shape_letter);
        // The -1 default stands for no pool tile placed in this slot.
        Integer poolButton = mapping.get(bNumber, -1);
        mapping.delete(bNumber);

        // make visible related button from the pool
        if (poolButton>=0)
            bPool[poolButton].setVisibility(View.VISIBLE);

        // no longer part of attempted
        attempt[bNumber]="";
    }

    /**
     * Compares slot by slot, ignoring case and skipping spaces. Space slots never get an attempt
     * entry, so skipping them avoids reading a null. The fail sound plays once, at the first
     * mismatch. Sound is on unless SOUND_SETTING is stored false. Each player releases itself
     * when it completes.
     */
    private boolean checkSuccess(){

        boolean result = true;

        // test words are the same
        for (int i=0;i<ld.getProcessedWord().length;i++){
            if (ld.getProcessedWord()[i].getBytes()[0]==32)
                continue;

            if (!attempt[i].equalsIgnoreCase(ld.getProcessedWord()[i])) {
                result=false;
                if (settings.getBoolean(SOUND_SETTING, true)){
                    MediaPlayer mp = MediaPlayer.create(this, R.raw.fail);
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    mp.start();
                }

                break;
            }
        }

        if (result) {
            if (settings.getBoolean(SOUND_SETTING, true)) {
                MediaPlayer mp = MediaPlayer.create(this, R.raw.success);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mp.start();
            }
        }

        return result;
    }

    private SceneActivity getContext(){
        return this;
    }

    /**
     * Back leaves the scene for MainActivity and finishes it, instead of returning to whatever
     * screen came before. A success screen still waiting to open is dropped.
     */
    @Override
    public void onBackPressed() {

        mHandler.removeCallbacks(mLaunchTask);
        Intent main = new Intent(this, MainActivity.class);
        startActivity(main);
        finish();
    }

    /**
     * Keeps the stored count at the larger of the stored value and nolvl and returns it: stored 20
     * with nolvl 25 writes and returns 25, stored 30 with nolvl 25 returns 30 unchanged.
     */
    @SuppressLint("CommitPrefEdits")
    private int setLevelsNumbers(int nolvl) {

        int levels = settings.getInt(NO_LEVELS, -1);
        // A missing key reads as -1, which is also below any count of zero or more, so a first run
        // always stores nolvl.
        if (levels < 0 || levels < nolvl) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt(NO_LEVELS, nolvl);
            editor.commit();
            levels = nolvl;
        }

        return levels;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        try {

            switch(event.getAction()) {

                case MotionEvent.ACTION_DOWN:

                    // Picks a star colour from values 0 to 4, so the first five cases are the ones
                    // used.
                    int c = r.nextInt(5);
                    switch (c) {
                        case 0:
                            ps = new ParticleSystem(this, 100, R.drawable.star_pink, 800);
                            break;
                        case 1:
                            ps = new ParticleSystem(this, 100, R.drawable.star_red, 800);
                            break;
                        case 2:
                            ps = new ParticleSystem(this, 100, R.drawable.star_blue, 800);
                            break;
                        case 3:
                            ps = new ParticleSystem(this, 100, R.drawable.star_green, 800);
                            break;
                        case 4:
                            ps = new ParticleSystem(this, 100, R.drawable.star_yellow, 800);
                            break;
                        case 5:
                            ps = new ParticleSystem(this, 100, R.drawable.star_white, 800);
                            break;
                    }

                    ps.setScaleRange(0.7f, 1.3f);
                    ps.setSpeedRange(0.05f, 0.1f);
                    ps.setRotationSpeedRange(90, 180);
                    ps.setFadeOut(200, new AccelerateInterpolator());
                    // The emitter starts at the touch point; ACTION_MOVE moves it and ACTION_UP
                    // stops emission for the most recently created system.
                    ps.emit((int)event.getX(), (int)event.getY(), 40);

                    break;

                // Without a prior ACTION_DOWN there is no system yet, hence the null checks.
                case MotionEvent.ACTION_UP:
                    if (ps != null)
                        ps.stopEmitting();
                    break;

                case MotionEvent.ACTION_MOVE:

                    if (ps != null)
                        ps.updateEmitPoint((int) event.getX(), (int) event.getY());
                    break;
            }
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }

        // Returning true consumes every touch event that reaches the activity.
        return true;
    }
}

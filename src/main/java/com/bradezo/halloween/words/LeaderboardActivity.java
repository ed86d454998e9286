/*
 * Shows the scores that MainActivity downloads into its static scores array as a full-screen
 * numbered list, and closes on a tap of any row. The adapter reads that array on each call instead
 * of keeping a copy. Rows bound later therefore show entries that arrived in the meantime, and
 * slots never filled give empty text.
 */
package com.bradezo.halloween.words;

import android.app.ListActivity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class LeaderboardActivity extends ListActivity {
	private static boolean isHomePress;

	ScoreAdapter adapter;
	private Configuration PortraitConfig;
	private long mLastClickTime=0;

	String TAG = "PURCHASE:::";
	
    @Override
    public void onConfigurationChanged(Configuration newConfig){
        // Passes the base class the configuration captured in onCreate, not newConfig.
        super.onConfigurationChanged(PortraitConfig);
    }
    
    protected void onCreate(Bundle savedInstanceState){	
        super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

        PortraitConfig = getResources().getConfiguration();

        setContentView(R.layout.sample_main);
		try
		{
            ListView listView = (ListView) findViewById(android.R.id.list);
            adapter = new ScoreAdapter();
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	            @Override
	            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Ignores taps within 1000 ms of the last accepted tap, so a quick double tap
                    // cannot call finish twice.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
					isHomePress=false;
					finish();
	            }
	        });
		}
        catch(NullPointerException e)
        {
        	// A missing list view closes the screen instead of crashing it.
        	e.printStackTrace();
        	isHomePress=false;
        	finish();
        }
	}
    private class ScoreAdapter extends BaseAdapter {


        /**
         * Twenty slots always give 10 rows, whether or not the download has filled them.
         */
        public int getCount() {
            // Each entry takes a name and a score.
            return  MainActivity.scores.length/2;
        }
        @Override
        public String getItem(int position) {
            // Returns the name half of a pair, so position 3 reads slot 6.
            return MainActivity.scores[position*2];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            // A row is inflated only when no recycled view is given. All three text fields are
            // rewritten on every call, so reused rows never keep old values.
            if (convertView == null)
                convertView = getLayoutInflater().inflate(R.layout.list_item, container, false);
            TextView num = (TextView) convertView.findViewById(R.id.text_num);
            // Rank is position + 1, so row 0 reads "1.".
            num.setText((position + 1) + ".");
            TextView name = (TextView) convertView.findViewById(R.id.name);
            name.setText(MainActivity.scores[position*2]);
            TextView score = (TextView) convertView.findViewById(R.id.score);
            // The score is the odd slot after the name: position 3 shows slots 6 and 7.
            score.setText(MainActivity.scores[position*2+1]);
            return convertView;
        }
    }
}

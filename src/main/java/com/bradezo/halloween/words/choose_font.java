/*
 * Lists the fonts held in AnalyticsMainApp as a single-choice grid, with each name drawn in its
 * own typeface. Tapping a font sets MainActivity.tf from the matching path and returns to
 * MainActivity, and the back key returns without a change. The name and path lists are read by the
 * same index, so they must stay the same length and order.
 */
package com.bradezo.halloween.words;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.GridView;

public class choose_font extends Activity {

	private static boolean isHomePress;
	AdapterView.OnItemClickListener listener;
	FontAdapter fa;
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // The no-title and fullscreen requests come before setContentView, as Android requires.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
	                         WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    setContentView(R.layout.choose_font);
	    GridView gridview = (GridView) findViewById(R.id.gridview);
	    fa = new FontAdapter(this);
	    gridview.setAdapter(fa);
	    listener = new AdapterView.OnItemClickListener() {
	        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	        	// The position indexes m_fontPaths, so the chosen font matches the name shown in
	        	// that row; a new MainActivity is then started and this screen closes.
	        	MainActivity.tf = Typeface.createFromFile(AnalyticsMainApp.m_fontPaths.get(position));
	        	Intent intent = new Intent(v.getContext(), MainActivity.class);
	        	startActivity(intent);
	        	finish();
	        }

			
	    };
	    
	    gridview.setOnItemClickListener(listener);
	}
	
	@Override
	  public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back opens MainActivity and finishes this screen, then still passes the key on to super.
	    if ((keyCode == KeyEvent.KEYCODE_BACK)) {
	    	Intent intent = new Intent(this, MainActivity.class);
	    	startActivity(intent);
	    	finish();
	    }
	    return super.onKeyDown(keyCode, event);
	  }
	
	
	public class FontAdapter extends BaseAdapter {
		private final Context context;

	    public FontAdapter(Context context) {
	      this.context = context;
	    }

	    public int getCount() {
	        return AnalyticsMainApp.m_fontNames.size();
	    }

	    public Object getItem(int position) {
	        return AnalyticsMainApp.m_fontNames.get(position);
	    }

	    public long getItemId(int position) {
	        return position;
	    }

	    /**
	     * Reuses convertView when given and otherwise inflates the platform single-choice row;
	     * each bind loads the typeface from its file again.
	     */
	    public View getView(int position, View convertView, ViewGroup parent) {
	        View v = convertView;
	      // Create the inflater 
	        if(convertView == null){
		      LayoutInflater inflater = (LayoutInflater) context
		          .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		      // Inflate the layout 
		       v = inflater.inflate(android.R.layout.select_dialog_singlechoice, parent, false);
	        }
	        if (v != null) {
	        	CheckedTextView tv = (CheckedTextView) v.findViewById(android.R.id.text1);
	        	Typeface tface = Typeface.createFromFile( AnalyticsMainApp.m_fontPaths.get(position));
	    		tv.setTypeface(tface);
	    		tv.setTextColor(Color.WHITE);
	    		tv.setText(AnalyticsMainApp.m_fontNames.get(position));
	        }
	        return v;
	}
	
	}
	
	@Override
	protected void onDestroy() 
	{
		// Drops the adapter and listener, then clears the typeface and text of each row before
		// asking for garbage collection. getChildAt returns null past the attached rows, and those
		// are skipped.
		fa = null;
		listener = null;
		GridView gridview = (GridView) findViewById(R.id.gridview);
		int count = gridview.getCount();
		for(int i=0;i<count;i++) {
		   CheckedTextView v = (CheckedTextView)gridview.getChildAt(i);
		   if(v != null) {
		      v.setTypeface(null);
		      v.setText("");
		   }
		}
	   System.gc();

	  super.onDestroy();
	}
	
	
}

/*
 * Main menu screen that creates the shared book data and starts the book list, resume, search and
 * about screens, each for a result. Before the book list, resume or search screen opens, it stores
 * the read button's height in Show.btnh, which Show adds to every scroll target. When a child
 * returns RESULT_CLOSE_ALL, this screen passes that code on and finishes, so the whole stack
 * closes.
 */
package com.sk.bible;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BibleActivity extends Activity {
	
	/**
	 * Every other screen reads this instance through BibleActivity.bk, and it is replaced each
	 * time this activity is created.
	 */
	static Books bk;
		
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // A launch without the start extra (value 0) relaunches this activity with start=1 and
        // finishes. This instance still runs the lines below.
        if (getIntent().getIntExtra("start",0) == 0) {
        	setContentView(R.layout.main);
			Intent intentR = new Intent(this, BibleActivity.class);
			intentR.putExtra("start", 1);		
			startActivityForResult(intentR, 1);
			finish();
        }
        
		bk = new Books();
		setContentView(R.layout.main);
    }
	
    public void read(View view) {
    	Intent intentR = new Intent(this, Chapt.class);
    	Button btn = findViewById(R.id.readb);
    	Show.btnh = btn.getHeight();
		startActivityForResult(intentR, 1);		
    }
    
    public void contRead(View view) {
    	Intent intentR = new Intent(this, Show.class);
    	Matcher mb = null;
    	Matcher mc = null;
    	Matcher mv = null;
    	String fil;
    	// The resume file holds lines written by Show.onPause, and a missing file gives null. In
    	// that case reading opens at book 0, chapter 0.
    	if ((fil = FileR.read_per_file(".bib_file", getApplicationContext())) != null) {
	    	mb = Pattern.compile("(?<=cont_read_bk=)[0-9]+").matcher(fil);
	    	mc = Pattern.compile("(?<=cont_read_ch=)[0-9]+").matcher(fil);
	    	mv = Pattern.compile("(?<=cont_read_vr=)[0-9]+").matcher(fil);
    	}
    	if ((fil != null) && mb.find()) {
    		mc.find();
    		mv.find();
    		// For example, cont_read_bk=3 and cont_read_ch=7 reopen book index 3, chapter index 7,
    		// at verse 1.
    		intentR.putExtra("bknum", Integer.parseInt(mb.group()));
    		intentR.putExtra("chnum", Integer.parseInt(mc.group()));
    		intentR.putExtra("vrsnum", 1);
    	} else {
    		intentR.putExtra("bknum", 0);
    		intentR.putExtra("chnum", 0);
    		intentR.putExtra("vrsnum", 1);
    	}
    	Button btn = findViewById(R.id.readb);
    	Show.btnh = btn.getHeight();
    	intentR.putExtra("cont", true);
		startActivityForResult(intentR, 1);		
    }
    
    public void search(View view) {
    	Intent intentR = new Intent(this, Srchset.class);
    	Button btn = findViewById(R.id.readb);
    	Show.btnh = btn.getHeight();
		startActivityForResult(intentR, 1);
    }
    
    public void about(View view) {
    	Intent intentR = new Intent(this, About.class);
    	    	
		startActivityForResult(intentR, 1);
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
			case Global.RESULT_CLOSE_ALL:
				setResult(Global.RESULT_CLOSE_ALL);
				finish();
			break;
		}		
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void exit(View view) {
		setResult(Global.RESULT_CLOSE_ALL);
		finish();
	}	
}

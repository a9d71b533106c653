/*
 * Search results screen that scans every chapter of books startbk through endbk for the key and
 * lists each hit as book name, chapter, verse number and verse text. Hits go into two parallel
 * arrays: result for navigation and tags for display. tags has an extra leading return entry, so
 * list position n maps to result[n-1]. Tapping a hit opens the reader at that verse, and the
 * return entry opens the search settings and finishes this screen.
 */
package com.sk.bible;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Search extends Activity {

	public ListView listView;

	Intent intent;
	String text;
	SrchResult[] result = {};
	String[] tags = {};
	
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
	
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.test);
		
		intent = getIntent();
		
		listView=findViewById(R.id.Srchlist);
		
		// The return entry is added before search runs, so tags stays exactly one element longer
		// than result.
		tags = addElement(tags, "Návrat");
		search(intent.getStringExtra("key"), intent.getIntExtra("startbk", 0), intent.getIntExtra("endbk", 0));
		
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, tags));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent i;
				if(position == 0) {
					i = new Intent(getApplicationContext(), Srchset.class);
					finish();
				} else {
					i = new Intent(getApplicationContext(), Show.class);
					i.putExtra("bknum", result[position-1].bk);
					i.putExtra("chnum", result[position-1].chap);
					i.putExtra("vrsnum", result[position-1].vrs);
				}			
				startActivityForResult(i, 1);
			}
		});
	}

	public void search(String pattern, int bkstart, int bkend) {
		// One item object is reused for every hit. addElement copies its fields into a new object,
		// so later hits do not overwrite earlier ones.
		SrchResult item = new SrchResult();
		// The key is quoted, so characters like . or ( match as themselves. The match is
		// case-insensitive and captures the verse number when the key appears before the next tag.
		Pattern p = Pattern.compile("[0-9]+(?=[|]</b></font>[^<>]*(?i)" + Pattern.quote(pattern) + ")");
		
		String xvers;
		
		// Both book bounds are inclusive, and chapter indexes run from 0 to chapters-1.
		for(int i = bkstart; i <= bkend; i++) {
			for(int j = 0; j < BibleActivity.bk.bk[i].chapters; j++) {
				text = FileR.readf(getApplicationContext(), BibleActivity.bk.bk[i].chapt[j]);
				Matcher m = p.matcher(text);
			    while (m.find()) {
			    	item.bk = i;
			    	item.chap = j;
			    	item.vrs = Integer.valueOf(m.group());
			    	// getVers reads the chapter resource a second time to fetch the verse text
			    	// shown under the reference.
			    	xvers = getVers(i, j, item.vrs);
			    	result = addElement(result, item);
			    	tags = addElement(tags, BibleActivity.bk.bk[i].name + " " +
			    			Integer.toString(j+1) + ", " +
			    			m.group() + "\n" +
			    			xvers);
			    }
			}
		}
	}
	
	SrchResult[] addElement(SrchResult[] org, SrchResult added) {
	    SrchResult[] result = new SrchResult[org.length + 1];
	    
	    for (int i = 0; i < org.length; i++) {
	    	result[i] = new SrchResult();
	    	result[i].bk = org[i].bk;
	    	result[i].chap = org[i].chap;
	    	result[i].vrs = org[i].vrs;
	    }
	    result[org.length] = new SrchResult();
	    result[org.length].bk = added.bk;
	    result[org.length].chap = added.chap;
	    result[org.length].vrs = added.vrs;
	    
	    return result;
	}
	
	String[] addElement(String[] org, String added) {
		String[] result = Arrays.copyOf(org, org.length + 1);
		result[org.length] = added;
		return result;
	}
	
	String getVers(int bk, int chap, int vrs) {
		String tex = FileR.readf(getApplicationContext(), BibleActivity.bk.bk[bk].chapt[chap]);
		// For verse 3 this takes the text after 3|</b></font> up to the next <. When nothing
		// matches, an empty string is returned.
		Pattern pa = Pattern.compile("(?<=" + Integer.toString(vrs) + "[|]</b></font>)[^<]*");
		Matcher ma = pa.matcher(tex);
		String verse;
		if(ma.find()) verse = ma.group();
		else verse = "";
		return verse;
	}
}

/*
 * Shows a search field above a list of scopes: the whole Bible, the Old or New Testament, or one
 * book. Tapping a scope starts Search with the typed text plus a first and last book index, while
 * the top item opens BibleActivity instead. A close-all result from either child is passed back up
 * and ends this screen.
 */
package com.sk.bible;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

public class Srchset extends Activity{
	    /**
	     * The order sets the book ranges in onItemClick: four fixed items, then 39 Old Testament
	     * books (indices 0–38) and 27 New Testament books (39–65), so "Matúš" at position 43 maps
	     * to book 39.
	     */
	    String[] menu = {"Návrat",
				"Celá Biblia", 
				"Stará zmluva", 
				"Nová zmluva", 
				"Genesis (1M)", 
				"Exodus (2M)",
				"Leviticus (3M)",
				"Numeri (4M)", 
				"Deuteronomium (5M)", 
				"Józua", 
				"Sudcov",
				"Rút",
				"1. Samuelova",
				"2. Samuelova",
				"1. Kráľov",
				"2. Kráľov",
				"1. Kronická",
				"2. Kronická",
				"Ezdráš",
				"Nehemiáš",
				"Ester",
				"Jób",
				"Žalmy",
				"Príslovia",
				"Kazateľ",
				"Veľpieseň",
				"Izaiáš",
				"Jeremiáš",
				"Žalospevy",
				"Ezechiel",
				"Daniel",
				"Ozeáš",
				"Joel",
				"Ámos", 
				"Abdiáš",
				"Jonáš",
				"Micheáš",
				"Nahum", 
				"Abakuk", 
				"Sofoniáš",
				"Aggeus", 
				"Zachariáš", 
				"Malachiáš",
				"Matúš",
				"Marek",
				"Lukáš",
				"Ján",
				"Skutky apoštolov",
				"Rímskym",
				"1. Korintským",
				"2. Korintským",
				"Galatským",
				"Efezským",
				"Filipským",
				"Kolosenským",
				"1. Tesalonickým",
				"2. Tesalonickým",
				"1. Timoteovi",
				"2. Timoteovi",
				"Títovi",
				"Filemonovi",
				"Židom",
				"Jakuba",
				"1. Petra",
				"2. Petra",
				"1. Jána",
				"2. Jána",
				"3. Jána",
				"Júdu",
				"Zjavenie Jána"
		};
	    
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {

// RESULT_CLOSE_ALL is passed on to this activity's own caller before finishing, so the same code
// travels back up the chain.
switch(resultCode) {
case Global.RESULT_CLOSE_ALL:
	setResult(Global.RESULT_CLOSE_ALL);
	finish();    	
	break;
}

super.onActivityResult(requestCode, resultCode, data);
}

@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.srch);
	final EditText srctxt = findViewById(R.id.Srch_message);
	ListView listview = findViewById(R.id.Srchlist);
	listview.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, menu));

	listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int which,
				long id) {
			boolean patset = true;

			String pattern = srctxt.getText().toString();
			// Only an exactly empty string blocks the search; text made only of spaces is not
			// trimmed and still counts as a pattern.
			if (pattern.compareTo("") == 0)
				patset = false;
			
			// Items from index 4 on are single books; book index = position - 4
			Intent intent;			
			switch (which){
			case 0:
				// The top item starts BibleActivity here, whether or not a pattern was typed.
				intent = new Intent(getApplicationContext(), BibleActivity.class);
				intent.putExtra("start", 1);
				startActivityForResult(intent,1);				
				break;
			case 1:
				intent = new Intent(getApplicationContext(), Search.class);
				intent.putExtra("key", pattern);
				intent.putExtra("startbk", 0);
				// Each pair here uses its last book as the end value, so 0–65 covers all 66 books,
				// and a single book passes the same index twice.
				intent.putExtra("endbk", 65);
				break;
			case 2:
				intent = new Intent(getApplicationContext(), Search.class);
				intent.putExtra("key", pattern);
				intent.putExtra("startbk", 0);
				intent.putExtra("endbk", 38);
				break;
				
			case 3:
				intent = new Intent(getApplicationContext(), Search.class);
				intent.putExtra("key", pattern);
				intent.putExtra("startbk", 39);
				intent.putExtra("endbk", 65);
				break;	
			default:
				intent = new Intent(getApplicationContext(), Search.class);
				intent.putExtra("key", pattern);
				intent.putExtra("startbk", which - 4);
				intent.putExtra("endbk", which - 4);
				break;
			} 

			// Item 0 is left out because it was already started in its own case; otherwise it
			// would open twice.
			if (patset && (which != 0)) 
				startActivityForResult(intent,1);
		}
	});
}
}

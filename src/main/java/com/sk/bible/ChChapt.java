/*
 * Chapter picker for one book, shown as a grid with a back arrow followed by the chapter numbers
 * from 1 up to the book's chapter count. Tapping the arrow reopens the book list. Tapping a number
 * opens the verse picker with a zero-based chapter index. A close-all result from a child is
 * passed up.
 */
package com.sk.bible;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

public class ChChapt extends Activity {

	int bkn;
	public String[] cis;
	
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
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		bkn = intent.getIntExtra("bknum", 0);
		// The extra slot holds the arrow, so a book with 50 chapters gives 51 cells.
		cis = new String[BibleActivity.bk.bk[bkn].chapters+1];
		cis[0] = "←";
		for (int i = 1; i < BibleActivity.bk.bk[bkn].chapters + 1; ++i) { 
			cis[i] = Integer.toString(i);
			}
		setContentView(R.layout.chapt);
		
		TextView textView = findViewById(R.id.chch);
		textView.setTextSize(20);
		GridView gridview = findViewById(R.id.gridview);
		gridview.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, cis));
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent intent;
				
				if (position == 0) { 
					intent = new Intent(getApplicationContext(), Chapt.class);
					intent.putExtra("bknum", bkn);
				} else {
					intent = new Intent(getApplicationContext(), ChVers.class);
					intent.putExtra("bknum", bkn);
					// Positions are offset by the arrow, so position 1 becomes chapter index 0.
					intent.putExtra("chnum", position - 1);
				}
				startActivityForResult(intent, 1);
			}
		});
	}
	
}

/*
 * Verse picker for one chapter, shown as a grid with a back arrow followed by verse numbers 1
 * through that chapter's verse count from the shared book data. The arrow reopens the chapter
 * picker for the same book, and a verse cell opens the reader at that chapter and verse. Close-all
 * results from children are passed up.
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

public class ChVers extends Activity {

	int bkn;
	int chn;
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
		chn = intent.getIntExtra("chnum", 0);
		// chnum is a zero-based index into the per-chapter verse counts, and the extra slot is for
		// the arrow.
		cis = new String[BibleActivity.bk.bk[bkn].verses[chn]+1];
		cis[0] = "←";
		for (int i = 1; i < BibleActivity.bk.bk[bkn].verses[chn] + 1; ++i) { 
			cis[i] = Integer.toString(i);
			}
		setContentView(R.layout.chapt);
		
		TextView textView = findViewById(R.id.chch);
		textView.setTextSize(20);
		textView.setText("Výber veršov");
		GridView gridview = findViewById(R.id.gridview);
		gridview.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, cis));
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent intent;
				
				if (position == 0) {
					intent = new Intent(getApplicationContext(), ChChapt.class);
					intent.putExtra("bknum", bkn);
				} else {
					intent = new Intent(getApplicationContext(), Show.class);
					intent.putExtra("bknum", bkn);
					intent.putExtra("chnum", chn);
					// Unlike the chapter, the verse is passed as the position itself, so position
					// 3 means verse 3, which is the number the reader looks for in the text.
					intent.putExtra("vrsnum", position);
				}
				startActivityForResult(intent, 1);
			}
		});
	}
	
}

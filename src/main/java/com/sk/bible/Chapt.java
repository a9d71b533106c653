/*
 * List of books in the order the shared book data indexes them, led by a return entry. Choosing a
 * book opens the chapter picker with the list position minus one as the book index. The first
 * entry starts the main menu again with start=1, so the menu does not relaunch itself. A close-all
 * result from any screen opened here is passed back and this list finishes.
 */
package com.sk.bible;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

public class Chapt extends ListActivity {
	
	/**
	 * Index 0 is the return entry, so Genesis at position 1 maps to book index 0 and the last book
	 * at position 66 maps to index 65, the bound Show uses when wrapping. The 66 names must stay
	 * in the same order as the book data.
	 */
	public String[] books = {			
			"Návrat"			,     
			"Genesis (1M)"		,
			"Exodus (2M)"		,
			"Leviticus (3M)"	,
			"Numeri (4M)"		,
			"Deuteronomium (5M)",
			"Józua"				,
			"Sudcov"			,
			"Rút"				,
			"1. Samuelova"		,
			"2. Samuelova"		,
			"1. Kráľov"			,
			"2. Kráľov"			,
			"1. Kronická"		,
			"2. Kronická"		,
			"Ezdráš"			,
			"Nehemiáš"			,
			"Ester"				,
			"Jób"				,
			"Žalmy"				,
			"Príslovia"			,
			"Kazateľ"			,
			"Veľpieseň"			,
			"Izaiáš"			,
			"Jeremiáš"			,
			"Žalospevy"			,
			"Ezechiel"			,
			"Daniel"			,
			"Ozeáš"				,
			"Joel"				,
			"Ámos"				,
			"Abdiáš"			,
			"Jonáš"				,
			"Micheáš"			,
			"Nahum"				,
			"Abakuk"			,
			"Sofoniáš"			,
			"Aggeus"			,
			"Zachariáš"			,
			"Malachiáš"			,
			"Matúš"				,
			"Marek"				,
			"Lukáš"				,
			"Ján" 				,
			"Skutky apoštolov"	,
			"Rímskym"			,
			"1. Korintským"		,
			"2. Korintským"		,
			"Galatským"			,
			"Efezským"			,
			"Filipským"			,
			"Kolosenským"		,
			"1. Tesalonickým"	,
			"2. Tesalonickým"	,
			"1. Timoteovi"		,
			"2. Timoteovi"		,
			"Títovi"			,
			"Filemonovi"		,
			"Židom"				,
			"Jakuba"			,
			"1. Petra"			,
			"2. Petra"			,
			"1. Jána"			,
			"2. Jána"			,
			"3. Jána"			,
			"Júdu"				,
			"Zjavenie Jána"
	};
	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        ListAdapter adapter = new ArrayAdapter<String>(this, 
        		android.R.layout.simple_list_item_1, books);
        
        setListAdapter(adapter);
		ListView lv = getListView();
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent i;
				if (position == 0) {
					i = new Intent(getApplicationContext(), BibleActivity.class);
					i.putExtra("start", 1);		
				} else {
					i = new Intent(getApplicationContext(), ChChapt.class);
					i.putExtra("bknum", position - 1);
				}
				startActivityForResult(i, 1);
			}
		});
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
}

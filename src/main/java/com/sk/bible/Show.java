/*
 * Chapter reader that loads the chapter given by the bknum and chnum extras from its raw resource,
 * renders it as HTML and, once the layout is idle, scrolls to the line holding the verse marker.
 * The next and previous buttons open new reader screens, wrapping between book index 65 and book
 * 0, and other buttons return to the chapter picker or the main menu. onPause writes the book and
 * chapter to the resume file that BibleActivity.contRead parses.
 */
package com.sk.bible;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.Html;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.regex.Pattern;

public class Show extends Activity {
	
	public TextView textView;
	public TextView panel;
	/**
	 * Set by the main menu and added to every scroll target.
	 */
	public static int btnh;

	Intent i;
	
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
	protected void onPause() {
		super.onPause();
		// Only book and chapter are written, as key=value lines matching contRead's patterns.
		String bk = "cont_read_bk=";
		bk += Integer.toString(i.getIntExtra("bknum", 0));
		bk += "\n";
		bk += "cont_read_ch=";
		bk += Integer.toString(i.getIntExtra("chnum", 0));
		bk += "\n";
		FileR.write_per_file(bk, ".bib_file", getApplicationContext());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.read);
		i = getIntent();
		
		textView = findViewById(R.id.txt);	
		textView.setTextSize(20);
		panel = findViewById(R.id.readed);
		
		panel.setText(BibleActivity.bk.bk[i.getIntExtra("bknum", 0)].name + ", " + 
				Integer.toString(i.getIntExtra("chnum", 0)+1));
		
		String tex = FileR.readf(getApplicationContext(), 
				BibleActivity.bk.bk[i.getIntExtra("bknum", 0)].chapt[i.getIntExtra("chnum", 0)]);
		
		textView.setText(Html.fromHtml(tex));
		
		// scroll to the requested verse once the text has been laid out
		Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
			public boolean queueIdle() {
				// For example, vrsnum 5 builds .*5[|].*. A result of 0 means no scroll, which also
				// covers a match on the first line.
				int ln = findline(".*" + Integer.toString(i.getIntExtra("vrsnum", 0)) + "[|].*");
				if (ln != 0) toline(ln);
				// Returning false removes the handler after this single run.
				return false;
			} 
		} );		
	}
	
	/**
	 * Stores book, chapter and the ScrollView's offset in the ContRead preferences, and commit
	 * writes them synchronously.
	 */
	public void save() {
		SharedPreferences settings = getSharedPreferences("ContRead", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("Book", i.getIntExtra("bknum", 0));
		editor.putInt("Chapter", i.getIntExtra("chnum", 0));
		editor.putInt("Verse", findViewById(R.id.svr).getScrollY());

		// Commit the edits!
		editor.commit();
	}
	
	public String getln(int index) {
		int start = textView.getLayout().getLineStart(index);
	    int end = textView.getLayout().getLineEnd(index);
		String line = textView.getText().subSequence(start, end).toString();
		return line;
	}
	
	/**
	 * Scans down from line 0 and returns the first matching line, or 0 when no line matches. A
	 * line's closing newline counts as part of it.
	 */
	public int findline(String ptrn) {
		boolean mtch;
		int index=0;
		Pattern p = Pattern.compile(ptrn, Pattern.DOTALL);
		do {
			mtch = p.matcher(getln(index)).matches();
			index++;
		} while(!mtch && index < textView.getLineCount());
		// The loop steps past the line it tested, so the index is moved back to the matching line.
		index--;
		return mtch ? index : 0;
	}
	
	public void toline(final int line) {
	final ScrollView sv = findViewById(R.id.svr);
	sv.post(new Runnable()
	{
	    @Override
	    public void run()
	    {
	    	int y = textView.getLayout().getLineTop(line);
	        // For example, a line top of 400 with btnh 120 scrolls to 520.
	        sv.scrollTo(0, btnh+y);
	    }
	});
	}
	
	public void ret(View view) {
		Intent i2 = new Intent(this, BibleActivity.class);
		i2.putExtra("start", 1);		
		startActivityForResult(i2, 1);
	}
	
	public void next(View view) {
		Intent i2 = new Intent(this, Show.class);
	    	
		// At a book's last chapter the next book starts at chapter 0, and after book index 65 it
		// wraps to book 0.
		if (i.getIntExtra("chnum", 0) + 1 >= BibleActivity.bk.bk[i.getIntExtra("bknum", 0)].chapters) {
			if ( i.getIntExtra("bknum", 0) + 1 <= 65) {
				i2.putExtra("bknum", i.getIntExtra("bknum", 0) + 1 );
				i2.putExtra("chnum", 0);
			} else {
				i2.putExtra("bknum", 0);
				i2.putExtra("chnum", 0);
			}
		} else {
			i2.putExtra("bknum", i.getIntExtra("bknum", 0) );
			i2.putExtra("chnum", i.getIntExtra("chnum", 0) + 1 );
		}
		
		i2.putExtra("vrsnum", 1);
		startActivityForResult(i2, 1);
	}
	
	public void prev(View view) {
		Intent i2 = new Intent(this, Show.class);
	    	
		if (i.getIntExtra("chnum", 0) - 1 < 0) {
			// Before chapter 0 the previous book's last chapter is chosen, and before book 0 it
			// wraps to the last chapter of book 65.
			if ( i.getIntExtra("bknum", 0) - 1 >= 0) {
				i2.putExtra("bknum", i.getIntExtra("bknum", 0) - 1 );
				i2.putExtra("chnum", BibleActivity.bk.bk[i.getIntExtra("bknum", 0)-1].chapters -1 );
			} else {
				i2.putExtra("bknum", 65 );
				i2.putExtra("chnum", BibleActivity.bk.bk[65].chapters -1 );
			}
		} else {
			i2.putExtra("bknum", i.getIntExtra("bknum", 0) );
			i2.putExtra("chnum", i.getIntExtra("chnum", 0) - 1 );
		}
		
		i2.putExtra("vrsnum", 1);
		startActivityForResult(i2, 1);
	}
	
	public void retx(View view) {
		// ChChapt reads only bknum, so the chapter extra has no effect there.
		Intent i2 = new Intent(this, ChChapt.class);
	    
		i2.putExtra("bknum", i.getIntExtra("bknum", 0));
		i2.putExtra("chnum", i.getIntExtra("chnum", 0));
		startActivityForResult(i2, 1);
	}
}

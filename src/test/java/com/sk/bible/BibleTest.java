/*
 * Drives the reader's screens under Robolectric and checks the intents they start. It covers the
 * book, chapter and verse pickers, chapter paging and scrolling, continue, search and exit. Each
 * test builds a screen and clicks or presses in it. It then reads the next started intent as a
 * sorted string, or builds that screen from it with open. Books and chapters travel as zero-based
 * bknum and chnum extras, and most lists keep position 0 for going back.
 */
package com.sk.bible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BibleTest {

	/**
	 * Rebuilt before every test with start=1, so it shows the menu instead of relaunching itself.
	 */
	BibleActivity menu;

	@Before
	public void openMenu() {
		menu = start(BibleActivity.class, new Intent().putExtra("start", 1));
	}

	/**
	 * setup() runs create, start and resume and makes the activity visible, so its views exist and
	 * are laid out on return.
	 */
	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static Intent at(int bk, int ch, int vrs) {
		return new Intent().putExtra("bknum", bk).putExtra("chnum", ch).putExtra("vrsnum", vrs);
	}

	/** The next activity that a screen started, as ".Class key=value …" with the keys sorted. */
	static String started(Activity from) {
		// getNextStartedActivity removes the intent it returns, so each call reports the following
		// start, and null once none remain.
		Intent intent = shadowOf(from).getNextStartedActivity();
		String s = intent.getComponent().getShortClassName();
		if (intent.getExtras() != null) {
			// Sorted keys keep the expected strings stable, for example bknum, chnum, vrsnum in
			// that order.
			for (String key : new TreeSet<>(intent.getExtras().keySet())) {
				s += " " + key + "=" + intent.getExtras().get(key);
			}
		}
		return s;
	}

	/** Builds the screen that from started last, as the host would. */
	static <T extends Activity> T open(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails early if something else was started, then builds the screen from that same intent
		// so it receives the same extras.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return start(screen, intent);
	}

	static void click(AdapterView<?> view, int position) {
		view.performItemClick(null, position, position);
	}

	/** Presses the button at index k of the row that holds view. */
	static void press(View inRow, int k) {
		((ViewGroup) inRow.getParent()).getChildAt(k).performClick();
	}

	/** Presses button k of Show's row (prev, ret, retx, next) and tells what it started. */
	static String pressInShow(int bk, int ch, int k) {
		Show show = start(Show.class, at(bk, ch, 1));
		// The first child of textView's parent holds the button row; press then takes the k-th
		// sibling of that row's first button.
		press(((ViewGroup) ((ViewGroup) show.textView.getParent()).getChildAt(0)).getChildAt(0), k);
		return started(show);
	}

	@Test
	public void launchRelaunchesItselfWithStartOne() {
		// Without the start extra the menu finishes at once and relaunches itself with start=1.
		BibleActivity first = Robolectric.buildActivity(BibleActivity.class).setup().get();
		assertTrue(first.isFinishing());
		assertEquals(".BibleActivity start=1", started(first));
		assertFalse(menu.isFinishing());
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertTrue(menu.findViewById(R.id.readb).isShown());
	}

	@Test
	public void readingGoesFromBookListToTheVerse() {
		menu.findViewById(R.id.readb).performClick();
		Chapt books = open(menu, Chapt.class);
		// Position 0 goes back to the menu; position 1 is book 0, Genesis.
		click(books.getListView(), 0);
		assertEquals(".BibleActivity start=1", started(books));
		click(books.getListView(), 1);
		ChChapt chapters = open(books, ChChapt.class);
		GridView grid = chapters.findViewById(R.id.gridview);
		// Genesis has two chapters plus a back cell at position 0, giving 3 cells; cell 2 is
		// chapter index 1.
		assertEquals(3, grid.getCount());
		click(grid, 0);
		assertEquals(".Chapt bknum=0", started(chapters));
		click(grid, 2);
		ChVers verses = open(chapters, ChVers.class);
		grid = verses.findViewById(R.id.gridview);
		// Chapter index 1 has 25 verses, so there are 26 cells, and cell 5 opens verse 5.
		assertEquals(26, grid.getCount());
		click(grid, 0);
		assertEquals(".ChChapt bknum=0", started(verses));
		click(grid, 5);
		assertEquals(".Show bknum=0 chnum=1 vrsnum=5", started(verses));
		Show show = start(Show.class, at(0, 1, 5));
		assertEquals("Genesis (1M), 2", ((TextView) show.findViewById(R.id.readed)).getText().toString());
		assertTrue(show.textView.getText().toString().contains(" 5|Genesis (1M) 2,5 6|"));
	}

	@Test
	public void showScrollsTheVerseBelowTheButtonRow() {
		menu.findViewById(R.id.readb).performClick();
		assertTrue(Show.btnh > 0);
		Show show = start(Show.class, at(0, 0, 7));
		shadowOf(Looper.getMainLooper()).idle();
		Layout layout = show.textView.getLayout();
		int line = layout.getLineForOffset(show.textView.getText().toString().indexOf("7|"));
		assertTrue(line > 0);
		// The expected scroll is btnh plus the top of the line holding 7|. For example, with btnh
		// 40 and a line top of 90, the view scrolls to 130.
		assertEquals(Show.btnh + layout.getLineTop(line), show.findViewById(R.id.svr).getScrollY());
		show = start(Show.class, at(1, 0, 9));
		shadowOf(Looper.getMainLooper()).idle();
		// Exodus chapter 0 is counted at three verses, so verse 9 is not found and the view stays
		// at the top.
		assertEquals(0, show.findViewById(R.id.svr).getScrollY());
		show.textView.setText("1|a\n2|b\n3|c");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, show.findline(".*2[|].*"));
	}

	@Test
	public void nextAndPrevMoveThroughChaptersAndWrap() {
		// Button 3 moves to the next chapter, into the next book after a last chapter, and from
		// book 65 back to book 0. Button 0 does the reverse, landing on the last chapter of the
		// previous book. Buttons 1 and 2 return to the menu and to the chapter grid.
		assertEquals(".Show bknum=0 chnum=1 vrsnum=1", pressInShow(0, 0, 3));
		assertEquals(".Show bknum=1 chnum=0 vrsnum=1", pressInShow(0, 1, 3));
		assertEquals(".Show bknum=0 chnum=0 vrsnum=1", pressInShow(65, 0, 3));
		assertEquals(".Show bknum=0 chnum=0 vrsnum=1", pressInShow(0, 1, 0));
		assertEquals(".Show bknum=0 chnum=1 vrsnum=1", pressInShow(1, 0, 0));
		assertEquals(".Show bknum=65 chnum=0 vrsnum=1", pressInShow(0, 0, 0));
		assertEquals(".BibleActivity start=1", pressInShow(0, 1, 1));
		assertEquals(".ChChapt bknum=0 chnum=1", pressInShow(0, 1, 2));
	}

	@Test
	public void continueReadingOpensWhereShowWasLeft() {
		View readb = menu.findViewById(R.id.readb);
		press(readb, 1);
		assertEquals(".Show bknum=0 chnum=0 cont=true vrsnum=1", started(menu));
		// Pausing a Show records its book and chapter for continue, but not the verse, which stays
		// 1.
		Robolectric.buildActivity(Show.class, at(0, 1, 7)).setup().pause();
		press(readb, 1);
		assertEquals(".Show bknum=0 chnum=1 cont=true vrsnum=1", started(menu));
		Robolectric.buildActivity(Show.class, at(65, 0, 2)).setup().pause();
		press(readb, 1);
		assertEquals(".Show bknum=65 chnum=0 cont=true vrsnum=1", started(menu));
	}

	@Test
	public void searchSetStartsSearchOverTheChosenRange() {
		press(menu.findViewById(R.id.readb), 2);
		Srchset set = open(menu, Srchset.class);
		ListView list = set.findViewById(R.id.Srchlist);
		click(list, 1);
		assertNull(shadowOf(set).getNextStartedActivity());
		((EditText) set.findViewById(R.id.Srch_message)).setText("Jána");
		click(list, 1);
		// Position 1 spans all books, 2 spans 0 to 38 and 3 spans 39 to 65. From 4 on, position p
		// is the single book p - 4, so 69 is book 65.
		assertEquals(".Search endbk=65 key=Jána startbk=0", started(set));
		click(list, 2);
		assertEquals(".Search endbk=38 key=Jána startbk=0", started(set));
		click(list, 3);
		assertEquals(".Search endbk=65 key=Jána startbk=39", started(set));
		click(list, 4);
		assertEquals(".Search endbk=0 key=Jána startbk=0", started(set));
		click(list, 69);
		assertEquals(".Search endbk=65 key=Jána startbk=65", started(set));
		click(list, 0);
		assertEquals(".BibleActivity start=1", started(set));
	}

	@Test
	public void searchListsTheHitsOfItsRangeAndOpensOne() {
		Search search = start(Search.class,
				new Intent().putExtra("key", "jána").putExtra("startbk", 62).putExtra("endbk", 65));
		// Row 0 is a back row, leaving nine hits in books 62 to 65, and the lowercase key still
		// finds the capitalised name.
		assertEquals(10, search.listView.getCount());
		assertEquals("2. Jána 1, 1\n2. Jána 1,1 ", search.listView.getItemAtPosition(1));
		assertEquals("Zjavenie Jána 1, 3\nZjavenie Jána 1,3", search.listView.getItemAtPosition(9));
		click(search.listView, 8);
		assertEquals(".Show bknum=65 chnum=0 vrsnum=2", started(search));
		click(search.listView, 0);
		assertTrue(search.isFinishing());
		assertEquals(".Srchset", started(search));
		search = start(Search.class,
				new Intent().putExtra("key", "1M) 1,31").putExtra("startbk", 0).putExtra("endbk", 0));
		assertEquals(2, search.listView.getCount());
	}

	@Test
	public void aboutShowsItsText() {
		press(menu.findViewById(R.id.readb), 3);
		About about = open(menu, About.class);
		TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(about.getString(R.string.about_text), text.getText().toString());
	}

	@Test
	public void exitIsPassedOnByEveryScreen() {
		press(menu.findViewById(R.id.readb), 4);
		assertTrue(menu.isFinishing());
		assertEquals(Global.RESULT_CLOSE_ALL, shadowOf(menu).getResultCode());
		Activity[] screens = {start(BibleActivity.class, new Intent().putExtra("start", 1)),
				start(Chapt.class, new Intent()), start(ChChapt.class, at(0, 0, 1)),
				start(ChVers.class, at(0, 0, 1)), start(Show.class, at(0, 0, 1)),
				start(Srchset.class, new Intent()), start(Search.class, new Intent().putExtra("key", "x"))};
		for (Activity screen : screens) {
			// A cancelled result leaves each screen open. RESULT_CLOSE_ALL makes it finish and
			// pass the same code back, so one exit unwinds the whole chain.
			shadowOf(screen).callOnActivityResult(1, Activity.RESULT_CANCELED, null);
			assertFalse(screen.isFinishing());
			shadowOf(screen).callOnActivityResult(1, Global.RESULT_CLOSE_ALL, null);
			assertTrue(screen.isFinishing());
			assertEquals(Global.RESULT_CLOSE_ALL, shadowOf(screen).getResultCode());
		}
	}
}

/*
 * Builds a fixed table of 66 books. book() makes each entry from a display name, a verse count per
 * chapter and one raw resource id per chapter. Callers index bk by zero-based book number, so
 * bk[0] is Genesis and bk[65] the last entry. They take a chapter's verse count and its text from
 * the same chapter index.
 */
package com.sk.bible;

/**
 * The book table behind BibleActivity.bk, in the order of Chapt.books: position - 1 there is the
 * index here. verses[j] is the verse count of chapter j and chapt[j] its text under res/raw, one
 * file a chapter.
 */
public class Books {

	/**
	 * The position of an entry is its book number. Inserting or reordering entries therefore
	 * renumbers every later book, including ranges such as 0 to 38 and 39 to 65. Genesis has two
	 * chapters here; every other book has one chapter counted at three verses.
	 */
	public Book[] bk = {
		book("Genesis (1M)", new int[] {31, 25}, R.raw.b1_1, R.raw.b1_2),
		book("Exodus (2M)", new int[] {3}, R.raw.b2_1),
		book("Leviticus (3M)", new int[] {3}, R.raw.b3_1),
		book("Numeri (4M)", new int[] {3}, R.raw.b4_1),
		book("Deuteronomium (5M)", new int[] {3}, R.raw.b5_1),
		book("Józua", new int[] {3}, R.raw.b6_1),
		book("Sudcov", new int[] {3}, R.raw.b7_1),
		book("Rút", new int[] {3}, R.raw.b8_1),
		book("1. Samuelova", new int[] {3}, R.raw.b9_1),
		book("2. Samuelova", new int[] {3}, R.raw.b10_1),
		book("1. Kráľov", new int[] {3}, R.raw.b11_1),
		book("2. Kráľov", new int[] {3}, R.raw.b12_1),
		book("1. Kronická", new int[] {3}, R.raw.b13_1),
		book("2. Kronická", new int[] {3}, R.raw.b14_1),
		book("Ezdráš", new int[] {3}, R.raw.b15_1),
		book("Nehemiáš", new int[] {3}, R.raw.b16_1),
		book("Ester", new int[] {3}, R.raw.b17_1),
		book("Jób", new int[] {3}, R.raw.b18_1),
		book("Žalmy", new int[] {3}, R.raw.b19_1),
		book("Príslovia", new int[] {3}, R.raw.b20_1),
		book("Kazateľ", new int[] {3}, R.raw.b21_1),
		book("Veľpieseň", new int[] {3}, R.raw.b22_1),
		book("Izaiáš", new int[] {3}, R.raw.b23_1),
		book("Jeremiáš", new int[] {3}, R.raw.b24_1),
		book("Žalospevy", new int[] {3}, R.raw.b25_1),
		book("Ezechiel", new int[] {3}, R.raw.b26_1),
		book("Daniel", new int[] {3}, R.raw.b27_1),
		book("Ozeáš", new int[] {3}, R.raw.b28_1),
		book("Joel", new int[] {3}, R.raw.b29_1),
		book("Ámos", new int[] {3}, R.raw.b30_1),
		book("Abdiáš", new int[] {3}, R.raw.b31_1),
		book("Jonáš", new int[] {3}, R.raw.b32_1),
		book("Micheáš", new int[] {3}, R.raw.b33_1),
		book("Nahum", new int[] {3}, R.raw.b34_1),
		book("Abakuk", new int[] {3}, R.raw.b35_1),
		book("Sofoniáš", new int[] {3}, R.raw.b36_1),
		book("Aggeus", new int[] {3}, R.raw.b37_1),
		book("Zachariáš", new int[] {3}, R.raw.b38_1),
		book("Malachiáš", new int[] {3}, R.raw.b39_1),
		book("Matúš", new int[] {3}, R.raw.b40_1),
		book("Marek", new int[] {3}, R.raw.b41_1),
		book("Lukáš", new int[] {3}, R.raw.b42_1),
		book("Ján", new int[] {3}, R.raw.b43_1),
		book("Skutky apoštolov", new int[] {3}, R.raw.b44_1),
		book("Rímskym", new int[] {3}, R.raw.b45_1),
		book("1. Korintským", new int[] {3}, R.raw.b46_1),
		book("2. Korintským", new int[] {3}, R.raw.b47_1),
		book("Galatským", new int[] {3}, R.raw.b48_1),
		book("Efezským", new int[] {3}, R.raw.b49_1),
		book("Filipským", new int[] {3}, R.raw.b50_1),
		book("Kolosenským", new int[] {3}, R.raw.b51_1),
		book("1. Tesalonickým", new int[] {3}, R.raw.b52_1),
		book("2. Tesalonickým", new int[] {3}, R.raw.b53_1),
		book("1. Timoteovi", new int[] {3}, R.raw.b54_1),
		book("2. Timoteovi", new int[] {3}, R.raw.b55_1),
		book("Títovi", new int[] {3}, R.raw.b56_1),
		book("Filemonovi", new int[] {3}, R.raw.b57_1),
		book("Židom", new int[] {3}, R.raw.b58_1),
		book("Jakuba", new int[] {3}, R.raw.b59_1),
		book("1. Petra", new int[] {3}, R.raw.b60_1),
		book("2. Petra", new int[] {3}, R.raw.b61_1),
		book("1. Jána", new int[] {3}, R.raw.b62_1),
		book("2. Jána", new int[] {3}, R.raw.b63_1),
		book("3. Jána", new int[] {3}, R.raw.b64_1),
		book("Júdu", new int[] {3}, R.raw.b65_1),
		book("Zjavenie Jána", new int[] {3}, R.raw.b66_1)
	};

	/**
	 * Packs the arguments into a new Book. The varargs resource ids set the chapter count, so one
	 * more id means one more chapter.
	 */
	static Book book(String name, int[] verses, int... chapt) {
		Book b = new Book();
		b.name = name;
		// chapters comes from the resource ids, not from verses, and the two lengths are never
		// compared. Each call must give exactly one verse count per id.
		b.chapters = chapt.length;
		// Both arrays are stored as passed rather than copied, so the Book holds the very arrays
		// written in bk.
		b.verses = verses;
		b.chapt = chapt;
		return b;
	}
}

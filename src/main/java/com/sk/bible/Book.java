/*
 * Per-book data: name, chapter count, verse counts, chapter resource ids.
 */
package com.sk.bible;

public class Book {
     public int chapters;
     public int[] verses;
     public int[] chapt;
     public String name;
     public int file;
}

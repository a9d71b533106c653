/*
 * One search hit: zero-based book and chapter indexes, verse number.
 */
package com.sk.bible;

public class SrchResult {
	int bk;
	int chap;
	int vrs;
}

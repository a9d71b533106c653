/*
 * Result code that screens here pass upward to close the whole stack.
 */
package com.sk.bible;

public class Global {
	public static final int RESULT_CLOSE_ALL = 1000;
}

package com.sk.bible;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

package com.rennero.cavemanrun;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

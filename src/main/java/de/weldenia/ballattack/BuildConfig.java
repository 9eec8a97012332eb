package de.weldenia.ballattack;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
